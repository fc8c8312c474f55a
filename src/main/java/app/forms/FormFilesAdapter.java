/*
 * Shows one file-upload field as a RecyclerView list: a header row, one row per attached file, and
 * a footer row with an add button. Each call to getFileEntries reads the file list again from the
 * view model, using the field id in its files-list model. Item count, view types and binding all
 * come from that live list, so it must match what the adapter last reported. File rows show status
 * through icon, tint, text and colour; remove, retry and add actions go to the callbacks passed to
 * the constructor, through the view holders.
 */
package app.forms;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.support2.ActionClickListener;
import app.ui.events.ClickListener;
import app.ui.handlers.DispatchingClickListener;
import kotlin.Unit;
import bindings.FormFilesFileItemBinding;
import bindings.FormFilesFooterItemBinding;
import bindings.FormFilesHeaderItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import androidx.core.content.ContextCompat;
import com.belsaro.R;
import com.belsaro.ui.components.BelsaroTextView;
import forms.FormField;
import forms.FormFile;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class FormFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final FormViewModel viewModel;
  public final Function0<Unit> onAddFile;
  public final Function1<FormFile, Unit> onFileRemove;
  public final Function1<FormFile, Unit> onFileRetry;
  /**
   * These three view-type ids are the only values getItemViewType returns; onCreateViewHolder maps
   * file to a file row and any other id except header to a footer.
   */
  public final int viewTypeHeader = 1;
  public final int viewTypeFile = 2;
  public final int viewTypeFooter = 3;

  public FormFilesAdapter(
      FormViewModel viewModel,
      Function0<Unit> onAddFile,
      Function1<? super FormFile, Unit> onFileRemove,
      Function1<? super FormFile, Unit> onFileRetry) {
    this.viewModel = viewModel;
    this.onAddFile = onAddFile;
    this.onFileRemove = (Function1<FormFile, Unit>) onFileRemove;
    this.onFileRetry = (Function1<FormFile, Unit>) onFileRetry;
  }

  /**
   * Looks up the current field in the view model's field states by the files-list field id and
   * returns its files, or an empty list when the field or its files are missing.
   */
  public final List<FormFile> getFileEntries() {
    FormField formField = viewModel.getFieldStates().get(viewModel.getFilesListModel().fieldId);
    if (formField != null) {
      List<FormFile> files = formField.files;
      if (files != null) {
        return files;
      }
    }
    return EmptyList.INSTANCE;
  }

  @Override
  public int getItemViewType(int position) {
    // Position 0 is always the header and the last position the footer; with 3 files there are 5
    // rows, so 0 is the header, 1 to 3 are files and 4 is the footer.
    return position == 0 ? viewTypeHeader : position == getItemCount() - 1 ? viewTypeFooter : viewTypeFile;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    int type = getItemViewType(position);
    if (type == viewTypeHeader) {
      String title = viewModel.getFilesListModel().title;
      String subtitle = viewModel.getFilesListModel().subtitle;
      // The header count shows how many files are in the list at bind time, whatever their upload
      // status.
      String count = String.valueOf(getFileEntries().size());
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(subtitle, "subtitle");
      Intrinsics.checkNotNullParameter(count, "count");
      FormFilesHeaderItemBinding headerBinding = ((HeaderViewHolder) holder).binding;
      headerBinding.title.setText(title);
      headerBinding.subtitle.setText(subtitle);
      headerBinding.count.setText(count);
      return;
    }
    if (type == viewTypeFile) {
      // File rows start at position 1, so position - 1 gives the index into the file list.
      FormFile entry = getFileEntries().get(position - 1);
      String fileConstraintSizeText = viewModel.getMaxFileSizeLabel();

      FileViewHolder body = (FileViewHolder) holder;
      Intrinsics.checkNotNullParameter(entry, "entry");
      Intrinsics.checkNotNullParameter(fileConstraintSizeText, "fileConstraintSizeText");
      FormFilesFileItemBinding body2 = body.binding;
      // While a file is NotAvailable or Uploading the row shows the progress indicator on a plain
      // background; every other status gets the item background, tinted red for the four
      // error-like statuses and untinted otherwise.
      switch (entry.status) {
        case NotAvailable:
        case Uploading:
          body2.progressIndicator.setVisibility(View.VISIBLE);
          body2.container.setBackgroundResource(0);
          break;
        default:
          body2.progressIndicator.setVisibility(View.GONE);
          body2.container.setBackgroundResource(R.drawable.arg_connection_item_bg);

          switch (entry.status) {
            case ErrorDuplicate:
            case ErrorSizeExceeded:
            case ErrorFailedUploading:
            case Rejected:
              body2.container.getBackground().setColorFilter(
                  ContextCompat.getColor(body.binding.root.getContext(), R.color.arg_colorRed),
                  PorterDuff.Mode.SRC_ATOP);
              break;
            default:
              body2.container.getBackground().clearColorFilter();
          }
      }

      AppCompatImageView icon = body2.icon;
      // Duplicate, processing and retry statuses have their own icons; every other status uses the
      // default file icon.
      switch (entry.status) {
        case ErrorDuplicate:
          icon.setImageResource(R.drawable.arg_ic_form_file_duplicate);
          break;
        case NotAvailable:
          icon.setImageResource(R.drawable.arg_ic_form_file_processing);
          break;
        case ErrorFailedUploading:
          icon.setImageResource(R.drawable.arg_ic_form_file_retry);
          break;
        default:
          icon.setImageResource(R.drawable.arg_ic_form_file_field);
      }

      AppCompatImageView icon2 = body2.icon;

      // The icon tint is green for Available and red for Rejected or ErrorSizeExceeded, and
      // cleared for all other statuses so a recycled row does not keep an earlier tint.
      switch (entry.status) {
        case Available:
          icon2.setColorFilter(ContextCompat.getColor(
              body.binding.root.getContext(), R.color.arg_colorGreen), PorterDuff.Mode.SRC_ATOP);
          break;
        case Rejected:
        case ErrorSizeExceeded:
          icon2.setColorFilter(
              ContextCompat.getColor(body.binding.root.getContext(), R.color.arg_colorRed),
              PorterDuff.Mode.SRC_ATOP);
          break;
        default:
          body2.icon.clearColorFilter();
      }

      body2.fileNameText.setText(entry.name);
      BelsaroTextView statusText = body2.statusText;
      String str;
      // For the size error the limit text comes from the view model, for example "File size
      // exceeds " followed by its max-size label; any status not listed shows "...".
      switch (entry.status) {
        case ErrorSizeExceeded:
          str = "File size exceeds ".concat(fileConstraintSizeText);
          break;
        case Uploading:
          str = "Uploading...";
          break;
        case NotAvailable:
          str = "Processing...";
          break;
        case ErrorFailedUploading:
          str = "Upload failed. Try again.";
          break;
        case ErrorDuplicate:
          str = "Duplicate";
          break;
        case Rejected:
          str = "Upload failed";
          break;
        case Available:
          str = "Uploaded";
          break;
        default:
          str = "...";
      }
      statusText.setText(str);
      BelsaroTextView statusTextView = body2.statusText;
      int colorRes;
      // Status text is green when uploaded, red for the four error statuses and grey for the rest,
      // matching the container tint.
      switch (entry.status) {
        case Available:
          colorRes = R.color.arg_colorGreen;
          break;
        case ErrorDuplicate:
        case Rejected:
        case ErrorFailedUploading:
        case ErrorSizeExceeded:
          colorRes = R.color.arg_colorRed;
          break;
        default:
          colorRes = R.color.arg_colorGrey600;
      }
      statusTextView.setTextColor(
          ContextCompat.getColor(body.binding.root.getContext(), colorRes));

      // Listeners are set again on every bind so they hold the entry now shown in this recycled
      // row, not the one it showed before.
      body2.removeButton.setOnClickListener(new ClickListener(body, entry, 3));
      body2.root.setOnClickListener(new ActionClickListener(entry, body, 1));
    } else if (type == viewTypeFooter) {
      boolean maxReached = false;
      // A null maxItems means there is no limit; otherwise the footer counts as full once the
      // number of files reaches or passes it.
      Number maxFiles = viewModel.getFilesListModel().maxItems;
      if (maxFiles != null) {
        if (getFileEntries().size() >= maxFiles.intValue()) {
          maxReached = true;
        }
      }

      String newFileUploadText;
      // With files present the label is the add-another title or "Add another document"; with none
      // it is the add-first title, which must not be null because the check below throws on null.
      if (!getFileEntries().isEmpty()) {
        newFileUploadText = viewModel.getFilesListModel().addAnotherButtonTitle;
        if (newFileUploadText == null) {
          newFileUploadText = "Add another document";
        }
      } else {
        newFileUploadText = viewModel.getFilesListModel().addFirstButtonTitle;
      }

      Intrinsics.checkNotNullParameter(newFileUploadText, "newFileUploadText");
      FormFilesFooterItemBinding footerBinding = ((FooterViewHolder) holder).binding;
      // At the limit the add button is hidden and the max-reached view shown; otherwise the
      // reverse, and a new click listener is set on the button.
      if (maxReached) {
        footerBinding.maxReachedView.setVisibility(View.VISIBLE);
        footerBinding.newFileUploadButton.setVisibility(View.GONE);
      } else {
        footerBinding.newFileUploadLabel.setText(newFileUploadText);
        footerBinding.maxReachedView.setVisibility(View.GONE);
        footerBinding.newFileUploadButton.setVisibility(View.VISIBLE);
        footerBinding.newFileUploadButton.setOnClickListener(new DispatchingClickListener(holder, 4));
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // The header and footer bindings are built by hand from the inflated layout, checking each
    // required child in turn; id always holds the child being looked up, so a missing view is
    // reported by its resource name.
    if (viewType == viewTypeHeader) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.arg_forms_files_header_item, parent, false);
      int id = R.id.formFilesGroupCountView;
      BelsaroTextView count = (BelsaroTextView) ViewBindings.findChildViewById(view, id);
      if (count != null) {
        id = R.id.formFilesGroupSubtitleView;
        BelsaroTextView subtitle = (BelsaroTextView) ViewBindings.findChildViewById(view, id);
        if (subtitle != null) {
          id = R.id.formFilesGroupTitleView;
          BelsaroTextView title = (BelsaroTextView) ViewBindings.findChildViewById(view, id);
          if (title != null) {
            FormFilesHeaderItemBinding headerBinding = new FormFilesHeaderItemBinding(
                (ConstraintLayout) view, count, subtitle, title);
            return new HeaderViewHolder(headerBinding);
          }
        }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    // Any view type other than header or file falls through to the footer layout.
    if (viewType != viewTypeFile) {
      View bodyBinding = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.arg_forms_files_footer_item, parent, false);
      int id = R.id.formFilesFooterMaxReachedView;
      BelsaroTextView bodyBinding2 = (BelsaroTextView) ViewBindings.findChildViewById(bodyBinding, id);
      if (bodyBinding2 != null) {
        id = R.id.newFileUploadButton;
        ConstraintLayout newFileUploadButton = (ConstraintLayout) ViewBindings.findChildViewById(bodyBinding, id);
        if (newFileUploadButton != null) {
          id = R.id.newFileUploadIconViewBg;
          if ((ConstraintLayout) ViewBindings.findChildViewById(bodyBinding, id) != null) {
            id = R.id.newFileUploadLabel;
            BelsaroTextView newFileUploadLabel = (BelsaroTextView) ViewBindings.findChildViewById(bodyBinding, id);
            if (newFileUploadLabel != null) {
              FormFilesFooterItemBinding footerBinding = new FormFilesFooterItemBinding(
                  (ConstraintLayout) bodyBinding, bodyBinding2,
                  newFileUploadButton, newFileUploadLabel);
              return new FooterViewHolder(footerBinding, onAddFile);
            }
          }
        }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(bodyBinding.getResources().getResourceName(id)));
    } else {
      // File rows use the generated binding, and the holder gets both callbacks so its listeners
      // can report retry or removal.
      FormFilesFileItemBinding fileBinding = FormFilesFileItemBinding.inflate(
          LayoutInflater.from(parent.getContext()), parent);
      return new FileViewHolder(fileBinding, onFileRetry, onFileRemove);
    }
  }

  @Override
  public int getItemCount() {
    // One header plus one footer around the files, so an empty list still shows 2 rows.
    int count = 1;
    return getFileEntries().size() + count + count;
  }

  /**
   * Holds the file-row binding together with the remove and retry callbacks that the row's click
   * listeners use.
   */
  public static final class FileViewHolder extends RecyclerView.ViewHolder {
    public final FormFilesFileItemBinding binding;
    public final Function1<FormFile, Unit> onFileRemove;
    public final Function1<FormFile, Unit> onFileRetry;

    public FileViewHolder(FormFilesFileItemBinding binding,
        Function1<? super FormFile, Unit> onFileRetry,
        Function1<? super FormFile, Unit> onFileRemove) {
      super(binding.root);
      Intrinsics.checkNotNullParameter(onFileRetry, "onFileRetry");
      Intrinsics.checkNotNullParameter(onFileRemove, "onFileRemove");
      this.binding = binding;
      this.onFileRetry = (Function1<FormFile, Unit>) onFileRetry;
      this.onFileRemove = (Function1<FormFile, Unit>) onFileRemove;
    }
  }

  /**
   * Holds the footer binding and the callback to run when the user asks to add a file.
   */
  public static final class FooterViewHolder extends RecyclerView.ViewHolder {
    public final FormFilesFooterItemBinding binding;
    public final Function0<Unit> onFilePick;

    public FooterViewHolder(FormFilesFooterItemBinding binding, Function0<Unit> onFilePick) {
      super(binding.root);
      Intrinsics.checkNotNullParameter(onFilePick, "onFilePick");
      this.binding = binding;
      this.onFilePick = onFilePick;
    }
  }

  public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final FormFilesHeaderItemBinding binding;

    public HeaderViewHolder(FormFilesHeaderItemBinding binding) {
      super(binding.root);
      this.binding = binding;
    }
  }
}
