/*
 * Feeds a fixed list of image sources (take photo, use last photo, gallery) to a list, one row per
 * ImageSource constant in declaration order. getCount, getItem and getItemId all index
 * ImageSource.values(), so a position maps directly to a constant and its ordinal. getView
 * inflates or reuses a row and fills its tinted icon and its label from that constant's resource
 * ids. The data never changes, so observers are ignored and ids are stable.
 */
package app.chat.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.heapanalytics.android.internal.HeapInternal;
import com.salesforce.android.service.common.ui.views.SalesforceTextView;
import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.internal.Intrinsics;

import chat.CoroutineResult;

import java.util.Objects;

public final class ImageSourceAdapter implements ListAdapter {
  public final LayoutInflater inflater;
  /**
   * Only null-checked inside getView; a null passed here makes every getView call throw
   * NullPointerException.
   */
  public final CoroutineResult sourceProvider;

  public ImageSourceAdapter(@NonNull Context context, @NonNull LayoutInflater inflater, CoroutineResult sourceProvider) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    this.inflater = inflater;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public int getItemViewType(int position) {
    return 0;
  }

  @NonNull
  @Override
  public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
    // Reuses a recycled row when the list supplies one; inflating with attachToRoot false leaves
    // adding the view to the parent.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.chat_dialog_select_image_source, parent, false);
    }
    CoroutineResult sourceProvider = this.sourceProvider;
    Intrinsics.checkNotNullExpressionValue(convertView, "view");
    Objects.requireNonNull(sourceProvider);
    // The position indexes the enum directly, e.g. position 2 gives Gallery; a position of 3 or
    // more throws ArrayIndexOutOfBoundsException.
    final ImageSource source = ImageSource.values()[position];
    Intrinsics.checkNotNullParameter(source, "source");

    final Drawable imageIcon = ContextCompat.getDrawable(convertView.getContext(), source.getImage());
    final int tint = ContextCompat.getColor(convertView.getContext(), R.color.salesforce_contrast_secondary);
    final String label = convertView.getContext().getString(source.getLabel());
    ((AppCompatImageView) convertView.findViewById(R.id.chat_image_source_icon)).setImageDrawable(imageIcon);
    final AppCompatImageView chat_image_source_icon = (AppCompatImageView) convertView.findViewById(R.id.chat_image_source_icon);
    Intrinsics.checkNotNullExpressionValue(chat_image_source_icon, "view.chat_image_source_icon");
    // The icon gets a single tint color for every state, applied after the drawable is set.
    chat_image_source_icon.setImageTintList(ColorStateList.valueOf(tint));
    final SalesforceTextView chat_image_source_label =  (SalesforceTextView) convertView.findViewById(R.id.chat_image_source_label);
    Intrinsics.checkNotNullExpressionValue(chat_image_source_label, "view.chat_image_source_label");
    // The label text is applied through HeapInternal's setText wrapper rather than directly on the
    // view.
    HeapInternal.suppress_android_widget_TextView_setText(chat_image_source_label, label);
    return convertView;
  }

  @Override
  public int getViewTypeCount() {
    return 1;
  }

  @Override
  public boolean areAllItemsEnabled() {
    return true;
  }

  @Override
  public boolean isEnabled(int position) {
    // Every position below the count, 0 to 2 here, is enabled, matching areAllItemsEnabled.
    return position < ImageSource.values().length;
  }

  @Override
  public int getCount() {
    return ImageSource.values().length;
  }

  @NonNull
  @Override
  public Object getItem(int position) {
    return ImageSource.values()[position];
  }

  @Override
  public long getItemId(int position) {
    // Ids equal the ordinal, e.g. UseLastPhoto gives 1, which keeps them stable as hasStableIds
    // promises.
    return ImageSource.values()[position].ordinal();
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }

  @Override
  public boolean isEmpty() {
    return ImageSource.values().length == 0;
  }

  /**
   * No observers are kept because the items come from the enum and never change.
   */
  @Override
  public void registerDataSetObserver(DataSetObserver observer) {
    // Nop
  }

  @Override
  public void unregisterDataSetObserver(DataSetObserver observer) {
    // Nop
  }

  /**
   * Each constant pairs a drawable resource for the row icon with a string resource for its label;
   * reordering the constants reorders the rows and their ids.
   */
  public enum ImageSource {
    TakePhoto(
        R.drawable.salesforce_ic_camera,
        R.string.chat_dialog_select_image_source_camera
    ),
    UseLastPhoto(
        R.drawable.chat_ic_last_photo,
        R.string.chat_dialog_select_image_source_last_photo
    ),
    Gallery(
        R.drawable.chat_ic_photo_gallery,
        R.string.chat_dialog_select_image_source_choose
    );

    private final int image;
    private final int label;

    ImageSource(int image, int label) {
      this.image = image;
      this.label = label;
    }

    public int getImage() {
      return image;
    }

    public int getLabel() {
      return label;
    }
  }
}
