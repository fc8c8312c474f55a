package app.forms2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Image target that rounds loaded bitmaps and reports success or failure through optional
 * callbacks.
 */
public final class BitmapTarget extends v7.b_2 {
   public final ImageView imageView;
   public final Function0<Unit> onSuccess;
   public final Function0<Unit> onFailure;
   public final float radius;
   public final int cornerMode;

   public BitmapTarget(ImageView imageView, Function0 onSuccess, Function0 onFailure, float radius, int cornerMode) {
      super(imageView);
      this.imageView = imageView;
      this.onSuccess = onSuccess;
      this.onFailure = onFailure;
      this.radius = radius;
      this.cornerMode = cornerMode;
   }

   @Override
   public final void a(Object resource) {
      // The bitmap is displayed before onSuccess runs, so the callback sees it in place.
      this.l((Bitmap)resource);
      Function0<Unit> onSuccess = this.onSuccess;
      if (onSuccess != null) {
         onSuccess.invoke();
      }

   }

   @Override
   public final void h(Drawable drawable) {
      // The base failure handling runs first, then onFailure.
      super.h(drawable);
      Function0<Unit> onFailure = this.onFailure;
      if (onFailure != null) {
         onFailure.invoke();
      }

   }

   @Override
   public final void k(Bitmap bitmap) {
      ImageView imageView = this.imageView;
      BitmapDrawable drawable = null;
      if (bitmap != null) {
         float radius = this.radius;
         int cornerMode = this.cornerMode;
         // A null bitmap clears the image instead of building a drawable.
         drawable = new BitmapDrawable(imageView.getResources(), RoundedBitmaps.create(bitmap, radius, null, cornerMode));
      }

      imageView.setImageDrawable(drawable);
   }
}
