/*
 * A Glide target that puts a loaded bitmap into an ImageView with rounded corners and reports the
 * outcome through optional callbacks. onResourceReady passes the bitmap to setResource, which
 * rounds it with the stored radius and corner mode and wraps it in a BitmapDrawable, then runs
 * onSuccess. onLoadFailed keeps the base behaviour and then runs onFailure.
 */
package app.forms2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BitmapTarget extends BitmapImageViewTarget {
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
   public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
      // setResource is called directly and super is not, so the transition argument is ignored and
      // the image is set without animation.
      this.setResource(resource);
      Function0<Unit> onSuccess = this.onSuccess;
      if (onSuccess != null) {
         onSuccess.invoke();
      }

   }

   @Override
   public final void onLoadFailed(Drawable drawable) {
      super.onLoadFailed(drawable);
      Function0<Unit> onFailure = this.onFailure;
      if (onFailure != null) {
         onFailure.invoke();
      }

   }

   @Override
   protected final void setResource(Bitmap bitmap) {
      ImageView imageView = this.imageView;
      // A null bitmap clears the image view instead of building a drawable.
      BitmapDrawable drawable = null;
      if (bitmap != null) {
         float radius = this.radius;
         int cornerMode = this.cornerMode;
         // A new rounded bitmap and drawable are built for each bitmap delivered.
         drawable = new BitmapDrawable(imageView.getResources(), ImageUtils.roundCorners(bitmap, radius, null, cornerMode));
      }

      imageView.setImageDrawable(drawable);
   }
}
