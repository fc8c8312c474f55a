/*
 * Shows a RecyclerView list of image items, each row with a title and, when a URL is present, a
 * bitmap loaded with Glide behind a progress bar. The adapter owns the full items list. The search
 * watcher sets filter and fills filteredItems, and a non-null filter makes both the row count and
 * the bound item come from filteredItems. Each bind wires the row's click to onItemClick through a
 * ClickDispatcher.
 */
package app.mfa;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.heapanalytics.android.internal.HeapInternal;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.forms2.RoundedImageTarget;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

public final class ImageListAdapter extends RecyclerView.Adapter {
  public final boolean selectable;
  public final Function1<ImageItem, Unit> onItemClick;
  public ArrayList<ImageItem> items;
  /**
   * Null means no search is active. When it is non-null, filteredItems is the list on screen.
   */
  public String filter;
  public ArrayList<ImageItem> filteredItems;

  public ImageListAdapter(boolean selectable, Function1<? super ImageItem, Unit> onItemClick) {
    this.selectable = selectable;
    this.onItemClick = (Function1<ImageItem, Unit>) onItemClick;
    this.items = new ArrayList<>();
    this.filteredItems = new ArrayList<>();
  }

  @Override
  public int getItemCount() {
    // Example: with 10 items, a filter of "car" and 3 matches, the list shows 3 rows.
    return filter == null ? items.size() : filteredItems.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
    Intrinsics.checkNotNullParameter(imageViewHolder, "holder");
    // The item is boxed in an ObjectRef so the click listener built at the end sees the element
    // chosen below, filtered or not.
    ObjectRef item = new ObjectRef();
    // Starts from the full list. The filtered element replaces it below while a search is active.
    Object current = items.get(position);
    Intrinsics.checkNotNullExpressionValue(current, "items[position]");
    item.element = current;
    if (filter != null) {
      Object filtered = filteredItems.get(position);
      Intrinsics.checkNotNullExpressionValue(filtered, "filteredItems[position]");
      item.element = filtered;
    }
    HeapInternal.suppress_android_widget_TextView_setText(imageViewHolder.titleView,
        ((ImageItem) item.element).title);
    Objects.requireNonNull((ImageItem) item.element);
    View subtitle = imageViewHolder.subtitleView;
    // The subtitle view is hidden on every bind, so the item's subtitle is not shown.
    if (subtitle != null) subtitle.setVisibility(View.GONE);
    String url = ((ImageItem) item.element).imageUrl;
    Unit loaded = null;
    if (url != null) {
      // Xor with true negates isBlank, so a URL such as "   " becomes null and takes the hidden
      // path below.
      String url2 = StringsKt.isBlank(url) ^ true ? url : null;
      if (url2 != null) {
        AppCompatImageView image2 = imageViewHolder.image;
        Intrinsics.checkNotNullExpressionValue(image2, "holder.image");
        image2.setVisibility(View.VISIBLE);
        // The image and the progress bar are made visible before the request starts. The actions
        // given to the target can later hide the progress bar.
        imageViewHolder.progressBar.setVisibility(View.VISIBLE);
        boolean selectable = this.selectable;
        HideImageProgressAction progressAction = new HideImageProgressAction(imageViewHolder);
        HideSubtitleAction subtitleAction = new HideSubtitleAction(imageViewHolder);
        // Glide loads the URL as a Bitmap using the image view's context. The result goes to a
        // RoundedImageTarget, which also gets the selectable flag.
        RequestBuilder<Bitmap> request = Glide.with(image2.getContext()).asBitmap().load(url2);
        request.into(new RoundedImageTarget(image2, progressAction, subtitleAction, selectable));
        // Set only when a load starts, so a blank URL is handled like a null one.
        loaded = Unit.INSTANCE;
      }
    }

    // A null or blank URL hides the image and the progress bar.
    if (loaded == null) {
      // Both views are hidden explicitly because a recycled holder may still show them from an
      // earlier row.
      imageViewHolder.progressBar.setVisibility(View.GONE);
      imageViewHolder.image.setVisibility(View.GONE);
    }
    imageViewHolder.itemView.setOnClickListener(
        new ClickDispatcher(this, item, 0));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    Object layoutInflater = LayoutInflater.from(parent.getContext());
    Object itemView = ((LayoutInflater)layoutInflater).inflate(R.layout.arg_image_list_item, parent, false);
    Intrinsics.checkNotNullExpressionValue(itemView, "layoutInflater.inflate(R\u2026list_item, parent, false)");
    return new ImageViewHolder((View)itemView);
  }

  /**
   * An item of the image list.
   */
  public static final class ImageItem {
    public final String id;
    public final String title;
    public final String subtitle;
    public final String imageUrl;

    /**
     * The url parameter comes before subtitle. id and title must be non-null, while url and
     * subtitle may be null.
     */
    public ImageItem(String id, String title, String url, String subtitle) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(title, "title");

      this.id = id;
      this.title = title;
      this.imageUrl = url;
      this.subtitle = subtitle;
    }
  }

  /**
   * Holds the views of one list item.
   */
  public static final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView image;
    public final BelsaroTextView titleView;
    public final BelsaroTextView subtitleView;
    public final ProgressBar progressBar;

    public ImageViewHolder(View view) {
      super(view);
      image = (AppCompatImageView) view.findViewById(R.id.imageListImage);
      titleView = (BelsaroTextView)view.findViewById(R.id.imageListTitle);
      subtitleView = (BelsaroTextView)view.findViewById(R.id.imageListSubtitle);
      progressBar = (ProgressBar) view.findViewById(R.id.imageProgress);
    }
  }
}
