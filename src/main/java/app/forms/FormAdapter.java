/*
 * Adapts a list of form rows to a RecyclerView, where each FormItem in items is a header, a
 * selector, a text input or a file-upload field. getItemViewType maps an item's subtype to a
 * view-type code, onCreateViewHolder inflates the layout and holder for that code, and
 * onBindViewHolder casts the holder back and fills its views from the row's FormField. Clicks and
 * edits are routed to listener objects built at bind time from the two view models and the two
 * callbacks held here. title, description and items start empty and are public, so they are filled
 * from outside.
 */
package app.forms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.forms2.ImageUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.mfa.ImageListViewModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.text.StringBuilders;
import app.ui.picker.FilePickerClickListener;
import app.ui.picker.FilePickerViewHolder;
import app.ui.picker.ImagePickerViewHolder;
import app.ui.picker.ItemViewHolder;
import app.ui.picker.SelectorClickListener;
import app.ui.picker.SelectorViewHolder;
import app.ui.picker.FilePickerCallback;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroFloatingHintEditText;
import com.belsaro.ui.components.BelsaroSelectorInput;
import com.belsaro.ui.components.BelsaroTextView;
import com.heapanalytics.android.internal.HeapInternal;

import forms.FileUploadUiSchema;
import forms.FormField;

import java.util.ArrayList;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

public final class FormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed into each SelectorClickListener as rows bind; the field is reassignable, and a new
     * value reaches only rows bound after the change, because each listener was given the value
     * current at its bind.
     */
    public Function0<Unit> handleSelectorClick;
    /**
     * Same role for file rows: handed to each FilePickerClickListener at bind time; it takes a
     * Boolean argument.
     */
    public Function1<? super Boolean, Unit> handleFilePickerClick;
    public final FormViewModel viewModel;
    public final ImageListViewModel imageListModel;
    /**
     * Header texts; an empty description also hides the description view when the header binds.
     */
    public String title;
    public String description;
    /**
     * Rows in display order; RecyclerView positions index straight into this list, so changes to
     * it must be followed by the matching adapter notifications before the next layout.
     */
    public ArrayList<FormItem> items;
    /**
     * View-type codes: getItemViewType returns them, and onCreateViewHolder compares against 1, 4
     * and 2, with every other code, 5 included, falling to the text-input layout.
     */
    public final int headerViewType = 1;
    public final int selectionViewType = 2;
    public final int fileFieldViewType = 4;
    public final int textInputViewType = 5;

    /**
     * Only viewModel is null-checked; imageListViewModel and both callbacks may be null and are
     * handed to listeners unchanged.
     */
    public FormAdapter(FormViewModel formViewModel, ImageListViewModel imageListViewModel, Function0<Unit> function0, Function1<? super Boolean, Unit> broadcastFunction) {
        super();
        Intrinsics.checkNotNullParameter(formViewModel, "viewModel");
        this.viewModel = formViewModel;
        this.imageListModel = imageListViewModel;
        this.handleSelectorClick = function0;
        this.handleFilePickerClick = broadcastFunction;
        this.title = "";
        this.description = "";
        this.items = new ArrayList();
    }

    @Override
    public int getItemViewType(int i) {
        FormItem formItem = items.get(i);
        // Picks the code by the item's runtime subtype; an item of any other FormItem subclass
        // throws NoWhenBranchMatchedException.
        if (formItem instanceof FormItem.Header) {
            return headerViewType;
        }
        if (formItem instanceof FormItem.SelectionItem) {
            return selectionViewType;
        }
        if (formItem instanceof FormItem.TextInputItem) {
            return textInputViewType;
        }
        if (formItem instanceof FormItem.FileFieldItem) {
            return fileFieldViewType;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Rebinds a possibly recycled holder to the item at position i; every branch looks its views
     * up by id on each call, and the cast of the holder holds only because onCreateViewHolder
     * built it for the view type that getItemViewType returned for the same item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Object obj = items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "items[position]");
        FormItem formItem = (FormItem) obj;
        // stays null when the optional value of a branch was absent
        Unit applied = null;
        if (formItem instanceof FormItem.Header) {
            ImagePickerViewHolder holder = (ImagePickerViewHolder) viewHolder;
            // A null link item leaves applied null, which the following check turns into hiding
            // the icon view.
            String linkItem = this.viewModel.getLinkItem();
            if (linkItem != null) {
                AppCompatImageView iconView = (AppCompatImageView) holder.itemView.findViewById(R.id.iconImageView);
                // The view model holds the link item's name only, so its initials stand for the logo.
                ImageUtils.loadItemLogo(iconView, null, linkItem, null, null);
                applied = Unit.INSTANCE;
            }
            if (applied == null) {
                ((AppCompatImageView) holder.itemView.findViewById(R.id.iconImageView)).setVisibility(View.GONE);
            }
            // The title goes to its text view every time; the description view is hidden when
            // description is empty, e.g. "" gives GONE and "Fill in" gives VISIBLE, and its text
            // is applied in both cases.
            HeapInternal.suppress_android_widget_TextView_setText((BelsaroTextView) holder.itemView.findViewById(R.id.formTitleTextView),
                    this.title);
            ((BelsaroTextView) holder.itemView.findViewById(R.id.formDescriptionTextView))
                    .setVisibility(this.description.length() != 0 ? View.VISIBLE : View.GONE);
            HeapInternal.suppress_android_widget_TextView_setText((BelsaroTextView) holder.itemView.findViewById(R.id.formDescriptionTextView),
                    this.description);
        } else if (formItem instanceof FormItem.SelectionItem) {
            SelectorViewHolder holder = (SelectorViewHolder) viewHolder;
            FormItem.SelectionItem selectionItem = (FormItem.SelectionItem) formItem;
            Map.Entry<String, FormField> entry = selectionItem.entry;
            FormField field = entry.getValue();
            BelsaroSelectorInput input = (BelsaroSelectorInput) holder.itemView.findViewById(R.id.selectorInput);
            // field.value must be non-null here. A non-empty value is shown with the title as
            // hint; an empty one clears the shown value and then displays the error if there is
            // one, else the title as hint, e.g. value "" with error "Required" shows "Required"
            // and leaves the hint untouched.
            if (field.value.length() > 0) {
                input.setHint(field.title);
                input.setValueText(field.value);
            } else {
                input.setValueText(null);
                String error = field.error;
                if (error != null) {
                    ((BelsaroSelectorInput) holder.itemView.findViewById(R.id.selectorInput)).setErrorText(error);
                    applied = Unit.INSTANCE;
                }
                if (applied == null) {
                    ((BelsaroSelectorInput) holder.itemView.findViewById(R.id.selectorInput)).setHint(field.title);
                }
            }
            // A new listener is attached on every bind, holding this row's entry and field, so a
            // recycled view never keeps the previous row's click target.
            input.setOnClickListener(new SelectorClickListener(entry, field, this.imageListModel, this.handleSelectorClick));
        } else if (formItem instanceof FormItem.TextInputItem) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            FormItem.TextInputItem textInputItem = (FormItem.TextInputItem) formItem;
            Map.Entry<String, FormField> entry = textInputItem.entry;
            FormField field = entry.getValue();
            String key = entry.getKey();
            // An error goes to the input's error text and the help text is skipped; without an
            // error, the help view gets the help string as its hint and is made visible, but only
            // when help is non-null.
            String error = field.error;
            if (error != null) {
                ((BelsaroFloatingHintEditText) holder.itemView.findViewById(R.id.textInput)).setErrorText(error);
            } else {
                String helpText = field.help;
                if (helpText != null) {
                    ((BelsaroTextView) holder.itemView.findViewById(R.id.helpText)).setHint(helpText);
                    ((BelsaroTextView) holder.itemView.findViewById(R.id.helpText)).setVisibility(View.VISIBLE);
                }
            }
            BelsaroFloatingHintEditText textInput = (BelsaroFloatingHintEditText) holder.itemView.findViewById(R.id.textInput);
            textInput.setHint(field.title);
            textInput.setText(field.value);
            // Tags the input with its field key, e.g. key "email" gives the content description
            // "form-field-email".
            textInput.setContentDescription("form-field-" + key);
            // A value-change listener built from the view model and this row's key is set on each
            // bind.
            textInput.setValueChangeListener(new FilePickerCallback(this.viewModel, key));
        } else if (formItem instanceof FormItem.FileFieldItem) {
            FilePickerViewHolder holder = (FilePickerViewHolder) viewHolder;
            FormItem.FileFieldItem fileFieldItem = (FormItem.FileFieldItem) formItem;
            Map.Entry<String, FormField> entry = fileFieldItem.entry;
            FormField field = entry.getValue();
            // The top separator is hidden when isPreviousFileField is true, so in a run of file
            // rows only the first one shows it.
            holder.itemView.findViewById(R.id.fileFieldTopSeparator).setVisibility(fileFieldItem.isPreviousFileField ? View.GONE : View.VISIBLE);
            HeapInternal.suppress_android_widget_TextView_setText((BelsaroTextView) holder.itemView.findViewById(R.id.fileFieldTitleTextView),
                    field.title);
            String error = field.error;
            // errorShown records whether the error styling ran; null sends control to the normal
            // styling below.
            Unit errorShown;
            // With an error, the row gets the error icon, the error as a visible subtitle, and a
            // red subtitle and count.
            if (error != null) {
                ((AppCompatImageView) holder.itemView.findViewById(R.id.fileFieldIconView))
                        .setImageResource(R.drawable.arg_ic_form_file_field_error);
                HeapInternal.suppress_android_widget_TextView_setText((BelsaroTextView) holder.itemView.findViewById(R.id.fileFieldSubtitleView),
                        error);
                ((BelsaroTextView) holder.itemView.findViewById(R.id.fileFieldSubtitleView)).setVisibility(View.VISIBLE);
                TextView subtitleView = (BelsaroTextView) holder.itemView.findViewById(R.id.fileFieldSubtitleView);
                Context context = holder.itemView.getContext();
                subtitleView.setTextColor(ContextCompat.getColor(context, R.color.arg_colorRed));
                ((BelsaroTextView) holder.itemView.findViewById(R.id.fileFieldCountView))
                        .setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.arg_colorRed));
                errorShown = Unit.INSTANCE;
            } else {
                errorShown = null;
            }
            if (errorShown == null) {
                // The success icon needs at least one file even when minItems is 0 or below; e.g.
                // minItems 3 with 2 files keeps the plain icon and 3 files shows success, while
                // minItems 0 with 1 file shows success.
                int required = Math.max(field.minItems, 1);
                ((AppCompatImageView) holder.itemView.findViewById(R.id.fileFieldIconView))
                        .setImageResource(field.files.size() >= required ? R.drawable.arg_ic_form_file_field_success
                        : R.drawable.arg_ic_form_file_field);
                // The subtitle shows the upload UI's description in grey only when both the schema
                // and its description exist; otherwise applied stays null and the subtitle is
                // hidden. The count is set back to grey here, undoing red left by an earlier error
                // bind.
                FileUploadUiSchema uiSchema = field.fileUploadUi;
                if (uiSchema != null) {
                    String subtitle = uiSchema.description;
                    if (subtitle != null) {
                        HeapInternal.suppress_android_widget_TextView_setText((BelsaroTextView) holder.itemView.findViewById(R.id.fileFieldSubtitleView),
                                subtitle);
                        ((BelsaroTextView) holder.itemView.findViewById(R.id.fileFieldSubtitleView))
                                .setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.arg_colorGrey40));
                        ((BelsaroTextView) holder.itemView.findViewById(R.id.fileFieldSubtitleView)).setVisibility(View.VISIBLE);
                        applied = Unit.INSTANCE;
                    }
                }
                if (applied == null) {
                    ((BelsaroTextView) holder.itemView.findViewById(R.id.fileFieldSubtitleView)).setVisibility(View.GONE);
                }
                ((BelsaroTextView) holder.itemView.findViewById(R.id.fileFieldCountView))
                        .setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.arg_colorGrey40));
            }
            // Count text: with no files it is "0" when minItems is above 0 and "Optional"
            // otherwise; with files it is their number, e.g. 2 files gives "2".
            HeapInternal.suppress_android_widget_TextView_setText((BelsaroTextView) holder.itemView.findViewById(R.id.fileFieldCountView),
                    field.files.isEmpty() ? field.minItems > 0 ? "0" : "Optional" : String.valueOf(field.files.size()));
            // The whole row is the click target; its listener gets the view model, entry,
            // file-picker callback and field of this bind.
            holder.itemView.setOnClickListener(new FilePickerClickListener(this.viewModel, entry, this.handleFilePickerClick, field));
        }
    }

    /**
     * Builds the holder class that onBindViewHolder casts to for each code; each layout is
     * inflated against parent for its layout params but with attachToRoot false, since
     * RecyclerView attaches the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        if (i == headerViewType) {
            View inflate = layoutInflater.inflate(R.layout.arg_forms_header_item, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R…ader_item, parent, false)");
            return new ImagePickerViewHolder(inflate);
        } else if (i == fileFieldViewType) {
            View inflate2 = layoutInflater.inflate(R.layout.arg_forms_file_field, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate2, "layoutInflater.inflate(R…ile_field, parent, false)");
            return new FilePickerViewHolder(inflate2);
        } else if (i == selectionViewType) {
            View inflate3 = layoutInflater.inflate(R.layout.arg_forms_selection_item, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate3, "layoutInflater.inflate(R…tion_item, parent, false)");
            return new SelectorViewHolder(inflate3);
        } else {
            // Every code not matched above lands here, including textInputViewType.
            View inflate4 = layoutInflater.inflate(R.layout.arg_forms_text_input_item, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate4, "layoutInflater.inflate(R…nput_item, parent, false)");
            return new ItemViewHolder(inflate4);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Row kinds for items. The three field rows wrap a map entry from field key to FormField and
     * compare by that entry; Header carries no data.
     */
    public static abstract class FormItem {

        /**
         * File-upload row; isPreviousFileField decides in onBindViewHolder whether the top
         * separator is hidden.
         */
        public static final class FileFieldItem extends FormItem {
            public final Map.Entry<String, FormField> entry;
            public final boolean isPreviousFileField;

            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof FileFieldItem) {
                        FileFieldItem fileFieldItem = (FileFieldItem) obj;
                        // Equal when both the entry and the flag match, in step with hashCode.
                        return Intrinsics.areEqual(this.entry, fileFieldItem.entry) && this.isPreviousFileField == fileFieldItem.isPreviousFileField;
                    }
                    return false;
                }
                return true;
            }

            public int hashCode() {
                // Entry hash times 31 plus 1 for a true flag, else 0; e.g. entry hash 10 with the
                // flag set gives 311.
                int hashCode = this.entry.hashCode() * 31;
                int flag = this.isPreviousFileField ? 1 : 0;
                return hashCode + (flag != 0 ? 1 : flag);
            }

            public String toString() {
                StringBuilder builder = StringBuilders.start("FileFieldItem(entry=");
                builder.append(this.entry);
                builder.append(", isPreviousFileField=");
                return builder.append(this.isPreviousFileField).append(')').toString();
            }

            public FileFieldItem(Map.Entry<String, FormField> entry2, boolean z) {
                // Goes through the marker constructor, which only forwards to the no-argument one.
                super(null);
                this.entry = entry2;
                this.isPreviousFileField = z;
            }
        }

        /**
         * Selector row for one field; equality and hash use the entry alone.
         */
        public static final class SelectionItem extends FormItem {
            public final Map.Entry<String, FormField> entry;

            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof SelectionItem) && Intrinsics.areEqual(this.entry, ((SelectionItem) obj).entry);
                }
                return true;
            }

            public int hashCode() {
                return this.entry.hashCode();
            }

            public String toString() {
                StringBuilder builder = StringBuilders.start("SelectionItem(entry=");
                builder.append(this.entry);
                builder.append(')');
                return builder.toString();
            }

            public SelectionItem(Map.Entry<String, FormField> entry2) {
                super(null);
                this.entry = entry2;
            }
        }

        /**
         * Free-text row for one field; equality and hash use the entry alone.
         */
        public static final class TextInputItem extends FormItem {
            public final Map.Entry<String, FormField> entry;

            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof TextInputItem) && Intrinsics.areEqual(this.entry, ((TextInputItem) obj).entry);
                }
                return true;
            }

            public int hashCode() {
                return this.entry.hashCode();
            }

            public String toString() {
                StringBuilder builder = StringBuilders.start("TextInputItem(entry=");
                builder.append(this.entry);
                builder.append(')');
                return builder.toString();
            }

            public TextInputItem(Map.Entry<String, FormField> entry2) {
                super(null);
                this.entry = entry2;
            }
        }

        /**
         * Data-free header row with a shared INSTANCE; equals is the inherited identity check,
         * while getItemViewType matches any Header by type.
         */
        public static final class Header extends FormItem {
            public static final Header INSTANCE = new Header();

            public Header() {
                super(null);
            }
        }

        public FormItem() {
        }

        /**
         * The marker argument is ignored; subclasses pass null and end up in the no-argument
         * constructor.
         */
        public FormItem(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
