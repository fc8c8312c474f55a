/*
 * Shows one row per AuthFieldHolder in fields and picks one of three holder layouts by the field's
 * type. The layout resource id also serves as the view type. Each holder gets bound function
 * references such as TextValueSetter and PhoneBlurHandler. These route input back into setValueFor
 * and handleBlur, which update the LoginFormViewModel's textValues and fieldErrors and return the
 * field state used to redraw error text. A selector click loads that field's options into the
 * image picker. Every bind reads the field's state from the view model, so a recycled row shows
 * the state of the field at its new position.
 */
package app.belsaro.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belsaro.R;
import com.belsaro.analytics.TrackEvents;
import com.belsaro.ui.components.BelsaroFloatingHintEditText;
import com.belsaro.ui.components.BelsaroPhoneNumEditText;
import com.belsaro.ui.components.BelsaroSelectorInput;

import a11y.AccessibilityText;
import app.analytics3.AnalyticsTracker;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import locale.LocaleButtonClickListener;
import app.mfa.ImageListAdapter;
import app.mfa.ImageListViewModel;
import app.ixlatec.FieldType;
import app.ixlatec.LinkItemSearchResponse.LinkItem;
import accountui.AccountModel;
import accountui.AppModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * A RecyclerView.Adapter rendering the auth fields of a login form.
 */
public final class AuthFormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by PasswordDisplayListener to attach the current account id to the show-password event.
     */
    public final AccountModel accountModel;
    /**
     * Read by PasswordDisplayListener for the link item id sent with the show-password event.
     */
    public final AppModel appModel;

    /**
     * Holds the form state this adapter reads on bind and writes through setValueFor and
     * handleBlur: entered text, field errors, selected options and revealed passwords.
     */
    public final LoginFormViewModel viewModel;

    /**
     * Parsed auth fields and their configurations.
     */
    public List<AuthFieldHolder> fields = EmptyList.INSTANCE;

    /**
     * The country id handed to the phone number inputs.
     */
    public String phoneCountryId;

    /**
     * Invoked when the phone number input flag button gets clicked.
     */
    public final Function0<Unit> onFlagClick;

    /**
     * Invoked after the image picker has been handed its items.
     */
    public Function0<Unit> onPickerClosed;


    /**
     * A view model responsible for providing a generic list of pickable image items.
     */
    public final ImageListViewModel imagePicker;


    /**
     * Only accountModel and appModel are null-checked here; the other arguments are stored as
     * given.
     */
    public AuthFormAdapter(LoginFormViewModel viewModel,
                           AccountModel accountModel,
                           AppModel appModel,
                           ImageListViewModel imagePicker,
                           String phoneCountryId,
                           Function0<Unit> onFlagClick,
                           Function0<Unit> onPickerClosed) {
        Intrinsics.checkNotNullParameter(accountModel, "accountModel");
        Intrinsics.checkNotNullParameter(appModel, "appModel");

        this.viewModel = viewModel;
        this.accountModel = accountModel;
        this.appModel = appModel;
        this.imagePicker = imagePicker;
        this.phoneCountryId = phoneCountryId;
        this.onFlagClick = onFlagClick;
        this.onPickerClosed = onPickerClosed;
    }

    /**
     * Marks a pending field error as displayed and tracks the matching error event.
     *
     * @param fieldId The auth field which lost focus.
     * @return The current state of the field.
     */
    public static final AuthTextFieldData handleBlur(AuthFormAdapter adapter, String fieldId) {
        LinkItem.AuthField config;
        Object obj;
        LoginFormViewModel vm = adapter.viewModel;
        Intrinsics.checkNotNullParameter(fieldId, "fieldId");
        AuthFieldError errorObj = vm.fieldErrors.get(fieldId);
        // Only an error that exists and is READY or DISPLAYED is marked DISPLAYED. With no error,
        // or an IDLE one, the map is left alone and the call just returns the current state.
        if (errorObj != null && errorObj.status != AuthFieldError.FieldStatus.IDLE) {
            vm.fieldErrors.put(fieldId, new AuthFieldError(errorObj.text, AuthFieldError.FieldStatus.DISPLAYED));
            // Finds the first holder in the view model's fields whose key matches, to learn the
            // field's type. With no match the search ends with null and no event is tracked.
            Iterator<AuthFieldHolder> it = vm.fields.iterator();
            while (true) {
                if (it.hasNext()) {
                    obj = it.next();
                    if (Intrinsics.areEqual(((AuthFieldHolder) obj).key, fieldId)) {
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            AuthFieldHolder holder1 = (AuthFieldHolder) obj;
            FieldType fieldType = (holder1 == null || (config = holder1.config) == null) ? null : config.getType();
            // The type goes through the view model's own switch table. Code 1 tracks EMAIL_ERROR
            // and code 2 tracks PHONE_NUMBER_ERROR; a null type (-1) or any other code tracks
            // nothing.
            int mapped = fieldType == null ? -1 : LoginFormViewModel.WhenMappings.$EnumSwitchMapping$0[fieldType.ordinal()];
            TrackEvents trEvent = mapped == 1 ? TrackEvents.EMAIL_ERROR : mapped == 2 ? TrackEvents.PHONE_NUMBER_ERROR : null;
            if (trEvent != null) {
                AnalyticsTracker segment = vm.segment;
                // Tracking is skipped when the view model has no tracker, but the status change
                // above still stands.
                if (segment != null) {
                    segment.track(trEvent, null, null);
                }
            }
        }
        // Read after the status change, so the caller gets a state that includes it.
        return adapter.viewModel.fieldStateFor(fieldId);
    }

    /**
     * Stores a field's new text and updates its validation error.
     * @return The current state of the field.
     */
    public static final AuthTextFieldData setValueFor(AuthFormAdapter adapter, String fieldKey, String text) {
        LoginFormViewModel vm = adapter.viewModel;
        Intrinsics.checkNotNullParameter(fieldKey, "fieldId");
        Intrinsics.checkNotNullParameter(text, "value");
        TopLevelError authRf = vm.topLevelError;
        // Every value change stops the top-level error, when there is one, from blocking validity.
        if (authRf != null) {
            authRf.isBlockingValidity = false;
        }
        // The text is stored before validateField runs, because that call receives only the key.
        vm.textValues.put(fieldKey, text);
        String error = vm.validateField(fieldKey);
        if (error != null) {
            AuthFieldError errorObj = vm.fieldErrors.get(fieldKey);
            AuthFieldError.FieldStatus status;
            if (errorObj != null) {
                // A first error, or one that was IDLE, becomes READY; READY and DISPLAYED are kept
                // while the message is replaced. For example, a DISPLAYED field that is still
                // invalid after typing stays DISPLAYED with the new message.
                switch (errorObj.status) {
                    case IDLE:
                        status = AuthFieldError.FieldStatus.READY;
                        break;
                    case READY:
                    case DISPLAYED:
                        status = errorObj.status;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else {
                status = AuthFieldError.FieldStatus.READY;
            }
            vm.fieldErrors.put(fieldKey, new AuthFieldError(error, status));
        } else {
            // A valid value drops the entry entirely, so the field's next error starts again at
            // READY.
            vm.fieldErrors.remove(fieldKey);
        }

        // Form-wide state is refreshed only after this field's entry is settled; then the field's
        // own state is returned.
        vm.updateFormState();
        return adapter.viewModel.fieldStateFor(fieldKey);
    }

    @Override
    public final int getItemViewType(int pos) {
        // The view type is the layout resource id itself, which lets onCreateViewHolder inflate it
        // directly.
        FieldType type = this.fields.get(pos).config.getType();
        // Uses AuthFieldHolder's table: PHONE gives 1 and SELECT gives 2. Other types give 0 and a
        // null type gives -1, and both take the text layout.
        int mapped = type == null ? -1 : AuthFieldHolder.WhenMappings.$EnumSwitchMapping$0[type.ordinal()];
        int layId;
        switch (mapped) {
            case 1:
                PhoneInputViewHolder companion2 = PhoneInputViewHolder.companion;
                layId = PhoneInputViewHolder.layoutId;
                break;
            case 2:
                SelectorViewHolder companion3 = SelectorViewHolder.companion;
                layId = SelectorViewHolder.layoutId;
                break;
            default:
                TextInputViewHolder companion = TextInputViewHolder.companion;
                layId = TextInputViewHolder.layoutId;
                break;
        }
        return layId;
    }

    @Override
    public final int getItemCount() {
        return this.fields.size();
    }

    /**
     * Constructs a new view holder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // viewType is a layout resource id from getItemViewType, so it is inflated as is and not
        // attached to the parent, as RecyclerView expects.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup, false);
        SelectorViewHolder companion = SelectorViewHolder.companion;
        if (viewType == SelectorViewHolder.layoutId) {
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // A selector click opens the image picker for the clicked field through a reference
            // bound to this adapter.
            Function1<AuthFieldHolder, Unit> onItemClick = new MfaImagePickerReference(this);
            holder = new SelectorViewHolder(itemView, onItemClick);
        } else {
            PhoneInputViewHolder companion2 = PhoneInputViewHolder.companion;
            if (viewType == PhoneInputViewHolder.layoutId) {
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                // The country is copied into the holder now, so later changes to phoneCountryId
                // reach only holders created after them.
                String str = this.phoneCountryId;
                // Value changes go to setValueFor and focus loss goes to handleBlur on this
                // adapter.
                PhoneValueSetter onPhoneChanged = new PhoneValueSetter(this);
                PhoneBlurHandler onBlur = new PhoneBlurHandler(this);
                Function0<Unit> onFlagClick = this.onFlagClick;
                holder = new PhoneInputViewHolder(itemView, str, onPhoneChanged, onBlur, onFlagClick);
            } else {
                TextInputViewHolder companion3 = TextInputViewHolder.companion;
                if (viewType != TextInputViewHolder.layoutId) {
                    // Reached only for a view type outside the three layouts.
                    throw new IllegalStateException(("Could not create view holder for type `" + viewType + '`').toString());
                }
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                // Each callback is bound to this adapter: text changes go to setValueFor, focus
                // loss to handleBlur, and reveal toggles to PasswordDisplayListener.
                TextValueSetter onValueChanged = new TextValueSetter(this);
                TextBlurHandler onBlur3 = new TextBlurHandler(this);
                PasswordDisplayListener onPasswordDisplayChanged = new PasswordDisplayListener(this);
                holder = new TextInputViewHolder(itemView, onValueChanged, onBlur3, onPasswordDisplayChanged);
            }
        }
        return holder;
    }

    /**
     * Binds the holder with the appropriate data depending on its type.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AuthFieldHolder item = this.fields.get(pos);
        String fieldKey = item.key;
        // The view type is recomputed for this position, so the casts below match the holder that
        // onCreateViewHolder built for it.
        int viewType = getItemViewType(pos);
        SelectorViewHolder companion = SelectorViewHolder.companion;
        if (viewType == SelectorViewHolder.layoutId) {
            SelectorViewHolder viewHolder1 = (SelectorViewHolder) holder;
            // A selector shows the title of the item stored under its key in selectedOptions. With no
            // entry, the value text is null.
            ImageListAdapter.ImageItem selecteOpt = this.viewModel.selectedOptions.get(fieldKey);
            String selectedOptTitle = selecteOpt != null ? selecteOpt.title : null;

            BelsaroSelectorInput targetView = (BelsaroSelectorInput) viewHolder1.itemView.findViewById(R.id.selectorInput);
            // Each input kind uses the field key as its accessibility description.
            targetView.setContentDescription(AccessibilityText.toContentDescription(item.key));
            targetView.setHint(item.config.getLabel());
            targetView.setValueText(selectedOptTitle);
            // A new listener on each bind captures the field now shown, so a recycled view opens
            // the picker for the right field.
            targetView.setOnClickListener(new SelectorClickListener(viewHolder1, item));
        } else {
            PhoneInputViewHolder companion2 = PhoneInputViewHolder.companion;
            if (viewType == PhoneInputViewHolder.layoutId) {
                PhoneInputViewHolder viewHolder2 = (PhoneInputViewHolder) holder;
                // Text and error are read from the view model on every bind, so a recycled row
                // shows the state of its new field.
                AuthTextFieldData valueState = this.viewModel.fieldStateFor(fieldKey);
                String phoneKey = item.key;
                LinkItem.AuthField phoneConfig = item.config;

                BelsaroPhoneNumEditText targetView2 = (BelsaroPhoneNumEditText) viewHolder2.itemView.findViewById(R.id.phoneInput);
                targetView2.setInputContentDescription(AccessibilityText.toContentDescription(item.key));
                // Uses the country stored in the holder, not the adapter's current value.
                targetView2.setCountry(viewHolder2.phoneCountryId);
                targetView2.setHint(phoneConfig.getLabel());
                targetView2.setText(valueState.text);
                targetView2.setValidationErrorText(valueState.error);
                // Listeners are replaced on each bind with the current key; blur and value changes
                // write the returned error back to this view.
                targetView2.setOnBlurListener(new PhoneBlurErrorUpdater(targetView2, viewHolder2, phoneKey));
                targetView2.setValueChangeListener(new ValidationErrorUpdater(targetView2, viewHolder2, phoneKey));
                targetView2.setLocaleButtonClickListener(new LocaleButtonClickListener(viewHolder2));
            } else {
                TextInputViewHolder companion3 = TextInputViewHolder.companion;
                if (viewType == TextInputViewHolder.layoutId) {
                    TextInputViewHolder viewHolder3 = (TextInputViewHolder) holder;
                    // A key in touchedFields means that password was revealed; it is read here to
                    // restore the reveal state after a rebind.
                    boolean isPasswordDisplayed = this.viewModel.touchedFields.contains(fieldKey);
                    AuthTextFieldData valueState2 = this.viewModel.fieldStateFor(fieldKey);
                    String textKey = item.key;
                    LinkItem.AuthField textFieldConfig = item.config;

                    BelsaroFloatingHintEditText field2 = (BelsaroFloatingHintEditText) viewHolder3.itemView.findViewById(R.id.textInput);
                    field2.setInputContentDescription(AccessibilityText.toContentDescription(item.key));
                    field2.setHint(textFieldConfig.getLabel());

                    FieldType fieldType = textFieldConfig.getType();
                    int mapped = fieldType == null ? -1 : TextInputViewHolder.WhenMappings.$EnumSwitchMapping$0[fieldType.ordinal()];
                    // email -> 32, number -> 2, password -> 128, anything else -> 1 (plain text)
                    field2.setInputType(mapped == 1 ? 32 : mapped == 2 ? 2 : mapped == 3 ? 128 : 1);

                    field2.setErrorText(valueState2.error);
                    field2.setText(valueState2.text);
                    // Listeners take the key of the field now bound, so events from a recycled
                    // view update the right entry.
                    field2.setValueChangeListener(new FieldErrorBinder(viewHolder3, textKey));
                    field2.setOnBlurListener(new FieldErrorClearer(viewHolder3, textKey));

                    // Reveal state and its listener are set only for PASSWORD fields; other text
                    // fields leave them untouched.
                    if (textFieldConfig.getType() == FieldType.PASSWORD) {
                        field2.setPasswordRevealed(isPasswordDisplayed);
                        field2.setPasswordDisplayChangeListener(new ConsentToggleSetter(viewHolder3, textKey));
                    }
                }
            }
        }
    }

}
