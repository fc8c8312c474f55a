/*
 * Data binding for a card payment form. It copies six LiveData values of a PaymentViewModel into
 * edit texts, a submit button and two progress bars, and copies text typed into the four billing
 * fields back into the view model. A long bit mask records what changed: onFieldChange and
 * setViewModel set bits, requestRebind schedules executeBindings, and executeBindings snapshots
 * and clears the mask. It then re-reads only the sources whose bits are set and updates only the
 * views that depend on them. A submit click builds a card from the view model's inputs and starts
 * an asynchronous token request whose subscription the view model holds.
 */
package app.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvolin.chat.channels.ChannelCallbacks;
import com.stripe.android.model.Card;
import com.lanletor.hyrecarandroid.R;

import adapters.BindingAdapters;
import app.binding2.TextViewBindings;
import payment.cardform.ClearLoadingRunnable;
import payment.cardform.ErrorMessageHandler;
import payment.cardform.PaymentViewModel;
import payment.cardform.ValidatePaymentMethodHandler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;
import app.ui.listeners3.ClickListener;
import app.ui.listeners3.TextChangeListener;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

/**
 * Receives text-change and click callbacks through the listener objects built in the constructor;
 * each listener is created with this binding and an integer id.
 */
public final class CardFormBinding extends DriverLicenseFormBinding implements TextChangeListener.Host, ClickListener.ClickHandler {
    /**
     * Maps layout view ids to fixed slots 8-19 of the bindings array that mapBindings fills; slots
     * 0-7 have no entry here and are read by index in the constructor.
     */
    public static final SparseIntArray viewIndexById;
    public final TextChangeListener cityTextListener;
    public final TextChangeListener addressTextListener;
    public final TextChangeListener zipTextListener;
    public final TextChangeListener nameTextListener;
    public final ClickListener submitClickListener;
    public final ProgressBar progressBar;
    /**
     * Inverse binding for the address line: on each edit it posts the field's text into
     * addressInput, and the edit is dropped if the view model or addressInput is null.
     */
    public InverseBindingListener line1TextWatcher = new InverseBindingListener() {

        @Override
        public final void onChange() {
            // push the edited address line back into the view model
            String textValue = TextViewBindings.getTextString(addressEditText);
            PaymentViewModel item = viewModel;
            if (item != null) {
                MutableLiveData<String> itemAddress = item.addressInput;
                if (itemAddress != null) {
                    // postValue sets the value later on the main thread, so addressInput still
                    // holds the old text until then; once it lands, the observer in slot 1 sets
                    // bit 0x2 and executeBindings writes the text back through setTextIfChanged.
                    itemAddress.postValue(textValue);
                }
            }
        }
    };
    /**
     * Same pattern for the city field, feeding cityInput, which is observed in slot 3 (bit 0x8).
     */
    public InverseBindingListener cityTextWatcher = new InverseBindingListener() {

        @Override
        public final void onChange() {
            // push the edited city back into the view model
            String textValue = TextViewBindings.getTextString(cityEditText);
            PaymentViewModel item = viewModel;
            if (item != null) {
                MutableLiveData<String> itemCity = item.cityInput;
                if (itemCity != null) {
                    itemCity.postValue(textValue);
                }
            }
        }
    };
    /**
     * Same pattern for the holder name, feeding nameInput, observed in slot 5 (bit 0x20).
     */
    public InverseBindingListener nameTextWatcher = new InverseBindingListener() {

        @Override
        public final void onChange() {
            // push the edited card holder name back into the view model
            String textValue = TextViewBindings.getTextString(nameEditText);
            PaymentViewModel item = viewModel;
            if (item != null) {
                MutableLiveData<String> itemName = item.nameInput;
                if (itemName != null) {
                    itemName.postValue(textValue);
                }
            }
        }
    };
    /**
     * Same pattern for the zip field, feeding zipInput, observed in slot 2 (bit 0x4).
     */
    public InverseBindingListener zipTextWatcher = new InverseBindingListener() {

        @Override
        public final void onChange() {
            // push the edited zip code back into the view model
            String textValue = TextViewBindings.getTextString(zipEditText);
            PaymentViewModel item = viewModel;
            if (item != null) {
                MutableLiveData<String> itemAddressZip = item.zipInput;
                if (itemAddressZip != null) {
                    itemAddressZip.postValue(textValue);
                }
            }
        }
    };
    /**
     * Starts with every bit set so the first pending-bindings check reports work before invalidateAll()
     * narrows it to the initial-bind bit.
     */
    public long dirtyFlags = -1L;

    static {
        // mapBindings is given 20 slots: entries here cover 8 to 19 and the constructor reads 0-7
        // by index, so a new bound view needs both a slot and a larger count.
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.input_layout, 8);
        viewIndexById.put(R.id.cardNumberTextLayout, 9);
        viewIndexById.put(R.id.cardNumberEditText, 10);
        viewIndexById.put(R.id.expDateTextLayout, 11);
        viewIndexById.put(R.id.expDateEditText, 12);
        viewIndexById.put(R.id.cvcTextLayout, 13);
        viewIndexById.put(R.id.cvcEditText, 14);
        viewIndexById.put(R.id.nameTextInputLayout, 15);
        viewIndexById.put(R.id.addressTextInputLayout, 16);
        viewIndexById.put(R.id.zipTextInputLayout, 17);
        viewIndexById.put(R.id.cityTextInputLayout, 18);
        viewIndexById.put(R.id.stateTv, 19);
    }

    public CardFormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root once and returns the 20-element view array consumed
        // by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIndexById));
    }

    private CardFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed positionally, so the argument order must match the base constructor's
        // parameters; slot 7 is the only MaterialButton, 6 the only ProgressBar handed up, and 10,
        // 12 and 14 the card number, expiry and CVC fields from the id map.
        super(bindingComponent, root, ((MaterialButton) (bindings[7])), ((TextInputLayout) (bindings[16])), ((TextInputEditText) (bindings[10])), ((TextInputLayout) (bindings[9])), ((TextInputLayout) (bindings[18])), ((TextInputEditText) (bindings[14])), ((TextInputLayout) (bindings[13])), ((TextInputEditText) (bindings[3])), ((TextInputEditText) (bindings[5])), ((TextInputEditText) (bindings[2])), ((TextInputEditText) (bindings[4])), ((TextInputEditText) (bindings[12])), ((TextInputLayout) (bindings[11])), ((TextInputLayout) (bindings[15])), ((ProgressBar) (bindings[6])), ((TextView) (bindings[19])), ((TextInputLayout) (bindings[17])));
        // Clears the tags that mapBindings used to locate these views, leaving the views untagged.
        this.submitButton.setTag(null);
        this.addressEditText.setTag(null);
        this.cityEditText.setTag(null);
        this.nameEditText.setTag(null);
        this.zipEditText.setTag(null);
        ((ScrollView) (bindings[0])).setTag(null);
        // Slot 1 is a second progress bar kept by this class rather than the base; executeBindings
        // toggles it together with formProgressBar.
        this.progressBar = ((ProgressBar) (bindings[1]));
        this.progressBar.setTag(null);
        this.formProgressBar.setTag(null);
        // Stores the binding on the root view under R.id.dataBinding so it can be looked up from
        // that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        cityTextListener = new TextChangeListener(this, 0);
        addressTextListener = new TextChangeListener(this, 1);
        submitClickListener = new ClickListener(this, 5);
        zipTextListener = new TextChangeListener(this, 3);
        nameTextListener = new TextChangeListener(this, 4);
        // Runs last, after every view and listener exists, and sets dirtyFlags to 0x80 so the
        // first executeBindings attaches the listeners and reads every LiveData.
        invalidateAll();
    }

    @Override
    public final void setViewModel(PaymentViewModel ViewModel) {
        // The field is written outside the lock and the 0x40 bit inside it; every per-source mask
        // in executeBindings includes 0x40, so replacing the view model re-registers all six
        // LiveData observers and refreshes every bound view.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        // Tells listeners of this binding that its view model property changed, then schedules the
        // rebind.
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading(((MutableLiveData<Boolean>) object), fieldId);
            case 1 :
                return onChangeViewModelAddressLine1(((MutableLiveData<String>) object), fieldId);
            case 2 :
                return onChangeViewModelAddressZip(((MutableLiveData<String>) object), fieldId);
            case 3 :
                return onChangeViewModelAddressCity(((MutableLiveData<String>) object), fieldId);
            case 4 :
                return onChangeViewModelFormValid(((LiveData<Boolean>) object), fieldId);
            case 5 :
                return onChangeViewModelName(((MutableLiveData<String>) object), fieldId);
        }
        return false;
    }

    /**
     * Each handler sets the bit 1 << slot, here 0x1; a fieldId other than 0 leaves the mask alone
     * and returns false.
     */
    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAddressLine1(MutableLiveData<String> ViewModelAddressLine1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAddressZip(MutableLiveData<String> ViewModelAddressZip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAddressCity(MutableLiveData<String> ViewModelAddressCity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 maps to bit 0x10, which only the submit button's enabled state reads.
     */
    private boolean onChangeViewModelFormValid(LiveData<Boolean> ViewModelFormValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(MutableLiveData<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        PaymentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // copy the billing details from the form into the entered card
            Card enteredCard = viewModel.card.getValue();
            Card paymentCard = null;
            if (enteredCard != null) {
                // Billing fields are read with getValue at click time, so text posted by the
                // inverse listeners but not yet delivered is not included; stateInput is read here
                // although the binding never observes it.
                Card.Builder builder = enteredCard.toBuilder();
                if (builder != null) {
                    builder = builder.name(viewModel.nameInput.getValue());
                }
                if (builder != null) {
                    builder = builder.addressLine1(viewModel.addressInput.getValue());
                }
                if (builder != null) {
                    builder = builder.addressCity(viewModel.cityInput.getValue());
                }
                if (builder != null) {
                    builder = builder.addressZip(viewModel.zipInput.getValue());
                }
                if (builder != null) {
                    builder = builder.addressState(viewModel.stateInput.getValue());
                }
                if (builder != null) {
                    paymentCard = builder.build();
                }
            }
            if (paymentCard != null) {
                // request a token off the main thread, with isLoading set while it runs
                Single tokenRequest = viewModel.repository.createToken(paymentCard)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                // doOnSubscribe runs the ChannelCallbacks action when the request is subscribed,
                // and doFinally runs ClearLoadingRunnable after success, error or disposal;
                // onAssembly applies any installed RxJava assembly hooks to these operators.
                tokenRequest = RxJavaPlugins.onAssembly(new SingleDoOnSubscribe(tokenRequest, new ChannelCallbacks(viewModel, 1)));
                tokenRequest = RxJavaPlugins.onAssembly(new SingleDoFinally(tokenRequest, new ClearLoadingRunnable(viewModel)));
                // Errors go to ErrorMessageHandler, and the token result goes to
                // ValidatePaymentMethodHandler together with the card that was sent.
                Disposable subscription = SubscribersKt.subscribeBy(tokenRequest, new ErrorMessageHandler(viewModel), new ValidatePaymentMethodHandler(viewModel, paymentCard));
                CompositeDisposable compositeDisposable = viewModel.disposables;
                // Adding the subscription to the view model's CompositeDisposable means disposing
                // or clearing that composite cancels a request still in flight.
                compositeDisposable.add(subscription);
            }
        }
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the mask under the lock means a change that arrives mid-bind sets a
        // fresh bit for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // bits 0-5 track the observed LiveData fields, bit 6 the view model, bit 7 the initial bind
        PaymentViewModel viewModel = this.viewModel;
        String viewModelAddressLine1GetValue;
        String viewModelAddressZipGetValue;
        String viewModelAddressCityGetValue;
        String viewModelNameGetValue;
        Boolean viewModelFormValidGetValue;
        Boolean viewModelIsLoadingGetValue;

        // Example: only zipInput changed, so dirtyFlags is 0x4; 0xc4 matches, so zip is
        // re-registered and re-read, while the other five masks miss and their values stay null
        // without being applied below.
        if ((dirtyFlags & 0xffL) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                // read viewModel.isLoading
                LiveData<Boolean> viewModelIsLoading = viewModel != null ? viewModel.isLoading : null;
                // Registers the current LiveData in slot 0 before reading it, so later changes
                // reach onFieldChange; with a null view model, null is registered and the value
                // read is null.
                updateLiveDataRegistration(0, viewModelIsLoading);
                viewModelIsLoadingGetValue = viewModelIsLoading != null ? viewModelIsLoading.getValue() : null;
            } else {
                viewModelIsLoadingGetValue = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                // read viewModel.addressInput
                LiveData<String> viewModelAddressLine1 = viewModel != null ? viewModel.addressInput : null;
                updateLiveDataRegistration(1, viewModelAddressLine1);
                viewModelAddressLine1GetValue = viewModelAddressLine1 != null ? viewModelAddressLine1.getValue() : null;
            } else {
                viewModelAddressLine1GetValue = null;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                // read viewModel.zipInput
                LiveData<String> viewModelAddressZip = viewModel != null ? viewModel.zipInput : null;
                updateLiveDataRegistration(2, viewModelAddressZip);
                viewModelAddressZipGetValue = viewModelAddressZip != null ? viewModelAddressZip.getValue() : null;
            } else {
                viewModelAddressZipGetValue = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                // read viewModel.cityInput
                LiveData<String> viewModelAddressCity = viewModel != null ? viewModel.cityInput : null;
                updateLiveDataRegistration(3, viewModelAddressCity);
                viewModelAddressCityGetValue = viewModelAddressCity != null ? viewModelAddressCity.getValue() : null;
            } else {
                viewModelAddressCityGetValue = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                // read viewModel.formValid
                LiveData<Boolean> viewModelFormValid = viewModel != null ? viewModel.formValid : null;
                updateLiveDataRegistration(4, viewModelFormValid);
                viewModelFormValidGetValue = viewModelFormValid != null ? viewModelFormValid.getValue() : null;
            } else {
                viewModelFormValidGetValue = null;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                // read viewModel.nameInput
                LiveData<String> viewModelName = viewModel != null ? viewModel.nameInput : null;
                updateLiveDataRegistration(5, viewModelName);
                viewModelNameGetValue = viewModelName != null ? viewModelName.getValue() : null;
            } else {
                viewModelNameGetValue = null;
            }
        } else {
            viewModelAddressCityGetValue = null;
            viewModelNameGetValue = null;
            viewModelAddressLine1GetValue = null;
            viewModelAddressZipGetValue = null;
            viewModelFormValidGetValue = null;
            viewModelIsLoadingGetValue = null;
        }

        // Listeners and inverse watchers are attached only on a bind after invalidateAll, not on
        // each data change.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.submitButton.setOnClickListener(submitClickListener);
            TextViewBindings.bindTextWatcher(this.addressEditText, addressTextListener, line1TextWatcher);
            TextViewBindings.bindTextWatcher(this.cityEditText, cityTextListener, cityTextWatcher);
            TextViewBindings.bindTextWatcher(this.nameEditText, nameTextListener, nameTextWatcher);
            TextViewBindings.bindTextWatcher(this.zipEditText, zipTextListener, zipTextWatcher);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            // Enabled state follows formValid; null is passed when the view model or formValid is
            // null.
            BindingAdapters.bindEnabled(this.submitButton, viewModelFormValidGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            // Runs when addressInput changed or on a view-model or full rebind; text posted by the
            // inverse listener returns through here.
            TextViewBindings.setTextIfChanged(this.addressEditText, viewModelAddressLine1GetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            TextViewBindings.setTextIfChanged(this.cityEditText, viewModelAddressCityGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            TextViewBindings.setTextIfChanged(this.nameEditText, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            TextViewBindings.setTextIfChanged(this.zipEditText, viewModelAddressZipGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // Both progress bars take the same isLoading value.
            BindingAdapters.bindVisible(this.progressBar, viewModelIsLoadingGetValue);
            BindingAdapters.bindVisible(this.formProgressBar, viewModelIsLoadingGetValue);
        }
    }
}
