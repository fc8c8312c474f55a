/*
 * Adapts a list of LocalImage items for a RecyclerView. viewTypeAt decides for each position
 * whether it shows an image (type 1) or the trailing add slot (type 2), and getItemViewType,
 * getItemCount, onCreateViewHolder and onBindViewHolder all follow that choice. Image holders get
 * a delete handler that edits the shared images list, refreshes the whole adapter and reports
 * through optional callbacks. addImages appends and reports through the same onImagesChanged
 * callback.
 */
package app.renrivik;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.claim.RentalActions;
import app.ui.listeners5.ClickHandler;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.mfa.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welvolin.cynodor.data.models.LocalImage;
import com.welvolin.cynodor.data.models.PickSource;
import com.welvolin.cynodor.utils.RectangleImageView;

import java.util.ArrayList;
import java.util.List;

// Lists the picked images and, while there are fewer than ten, an add button after them
public final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Used only by the delete handler, which calls onBack on it before the image is removed.
    */
   public final RentalActions presenter;

   /**
    * Backs positions 0 to size-1. It is passed by reference to onImagesChanged, so a listener that
    * keeps it sees later edits.
    */
   public final ArrayList<LocalImage> images;

   /**
    * This and the two callbacks below are optional and set from outside. Each is checked for null
    * at the moment it would fire.
    */
   public Function1<? super List<LocalImage>, Unit> onImagesChanged;

   /**
    * Receives a file path only when the deleted image's source is CAMERA.
    */
   public Function1<? super String, Unit> onCameraImageDeleted;

   public Function0<Unit> addClickListener;

   public ImageAdapter(RentalActions presenter) {
      super();
      this.presenter = presenter;
      this.images = new ArrayList();
   }

   /**
    * Appends with no cap and then refreshes everything. With 8 images and 5 added the list holds
    * 13, getItemCount returns 13 and no add slot appears.
    */
   public void addImages(List<LocalImage> newImages) {
      this.images.addAll(newImages);
      this.notifyDataSetChanged();
      Function1<? super List<LocalImage>, Unit> listener = this.onImagesChanged;
      if (listener != null) {
         listener.invoke(this.images);
      }
   }

   /**
    * With 3 images, positions 0 to 2 are type 1 and position 3 is type 2. With 10 or more images,
    * every position is type 1.
    */
   public final int viewTypeAt(int position) {
      return this.images.size() < 10 && position == this.images.size() ? 2 : 1;
   }

   /**
    * The instanceof checks leave a holder of the wrong class unbound rather than throwing.
    */
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      if (this.viewTypeAt(position) == 2) {
         AddViewHolder addHolder;
         if (holder instanceof AddViewHolder) {
            addHolder = (AddViewHolder)holder;
         } else {
            addHolder = null;
         }

         // The click listener is built from the holder itself. The lazy addButton lookup runs on
         // the first bind.
         if (addHolder != null) {
            ((RectangleImageView) addHolder.addButton$delegate.getValue()).setOnClickListener(new ClickHandler(addHolder, 3));
         }
      } else {
         ImageViewHolder imageHolder;
         if (holder instanceof ImageViewHolder) {
            imageHolder = (ImageViewHolder)holder;
         } else {
            imageHolder = null;
         }

         if (imageHolder != null) {
            // Safe to index here because type 1 positions are always below images.size().
            LocalImage localImage = this.images.get(position);
            Intrinsics.checkNotNullParameter(localImage, "localImage");
            // Loads the image's file path with Glide, center-cropped into the lazily found image
            // view.
            RequestBuilder<Drawable> request = Glide.with((AppCompatImageView) imageHolder.imageView$delegate.getValue()).load(localImage.getFilePath()).centerCrop();
            request.into((AppCompatImageView) imageHolder.imageView$delegate.getValue());
            ((ImageButton) imageHolder.deleteButton$delegate.getValue()).setOnClickListener(new ClickDispatcher(imageHolder, localImage, 1));
         }
      }
   }

   /**
    * viewType 1 builds an image holder; any other value builds an add holder.
    */
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      RecyclerView.ViewHolder holder;
      View layout;
      if (viewType == 1) {
         // attachToRoot is false because the RecyclerView attaches item views itself.
         layout = LayoutInflater.from(parent.getContext()).inflate(com.lanletor.hyrecarandroid.R.layout.item_upload_image, parent, false);
         Intrinsics.checkNotNullExpressionValue(layout, "from(parent.context).inflate(R.layout.item_upload_image, parent, false)");
         // Built for each image holder created. It receives the LocalImage to delete as its single
         // argument.
         final class ImageDeleteHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
               LocalImage localImage = (LocalImage)obj;
               Intrinsics.checkNotNullParameter(localImage, "it");
               // onBack runs before the list changes.
               ImageAdapter.this.presenter.onBack();
               // Removes the first element equal to localImage. If none is found, the list stays
               // the same but the refresh and callback still run.
               ImageAdapter.this.images.remove(localImage);
               ImageAdapter.this.notifyDataSetChanged();
               Function1<? super List<LocalImage>, Unit> imagesListener = ImageAdapter.this.onImagesChanged;
               if (imagesListener != null) {
                  imagesListener.invoke(ImageAdapter.this.images);
               }

               // Only camera-sourced images report their file path after deletion.
               if (localImage.getSource() == PickSource.CAMERA) {
                  Function1<? super String, Unit> deletedListener = ImageAdapter.this.onCameraImageDeleted;
                  if (deletedListener != null) {
                     deletedListener.invoke(localImage.getFilePath());
                  }
               }

               return Unit.INSTANCE;
            }

            public ImageDeleteHandler() {
               super(1);
            }
         }
         ImageDeleteHandler deleteHandler = new ImageDeleteHandler();
         holder = new ImageViewHolder(layout, deleteHandler);
      } else {
         layout = LayoutInflater.from(parent.getContext()).inflate(com.lanletor.hyrecarandroid.R.layout.item_add_image, parent, false);
         Intrinsics.checkNotNullExpressionValue(layout, "from(parent.context).inflate(R.layout.item_add_image, parent, false)");
         // Reads addClickListener at click time, so a listener set after the holder was created
         // still fires.
         final class AddClickHandler extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
               Function0<Unit> listener = ImageAdapter.this.addClickListener;
               if (listener != null) {
                  listener.invoke();
               }

               return Unit.INSTANCE;
            }

            public AddClickHandler() {
               super(0);
            }
         }
         AddClickHandler addHandler = new AddClickHandler();
         holder = new AddViewHolder(layout, addHandler);
      }

      return holder;
   }

   /**
    * Adds one slot for the add button while there are fewer than ten images. For example, 4 images
    * give 5 items and 10 images give 10.
    */
   @Override
   public int getItemCount() {
      return this.images.size() < 10 ? this.images.size() + 1 : this.images.size();
   }

   @Override
   public int getItemViewType(int position) {
      return this.viewTypeAt(position);
   }

   /**
    * Holds the add slot's callback and a lazily found add button.
    */
   public static final class AddViewHolder extends RecyclerView.ViewHolder {
      public static final int VIEW_TYPE = 0;

      public final Function0<Unit> onAddClick;

      /**
       * The lookup runs on the first getValue call and the result is reused after that.
       */
      public final Lazy addButton$delegate;

      public AddViewHolder(View itemView, Function0<Unit> onAddClick) {
         super(itemView);
         this.onAddClick = onAddClick;
         this.addButton$delegate = LazyKt.lazy(new AddButtonLookup(itemView));
      }
   }

   /**
    * Holds the delete callback plus lazily found image view and delete button.
    */
   public static final class ImageViewHolder extends RecyclerView.ViewHolder {
      public static final int VIEW_TYPE = 0;

      public final Function1<LocalImage, Unit> onDeleteClick;

      public final Lazy imageView$delegate;

      public final Lazy deleteButton$delegate;

      public ImageViewHolder(View itemView, Function1<? super LocalImage, Unit> onDeleteClick) {
         super(itemView);
         // An unchecked narrowing of the wildcard type; it compiles to the same reference.
         this.onDeleteClick = (Function1<LocalImage, Unit>) onDeleteClick;
         this.imageView$delegate = LazyKt.lazy(new ImageViewLookup(itemView));
         this.deleteButton$delegate = LazyKt.lazy(new DeleteButtonLookup(itemView));
      }
   }
}
