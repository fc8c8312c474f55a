/*
 * Glide target that shows a loaded bitmap in an AppCompatImageView, optionally clipped to a
 * rounded shape with a grey border, and then reports the outcome through optional callbacks. Every
 * bitmap passes through setResource, which picks the rounded or the plain branch. onLoadFailed
 * lets the base target handle the failure before calling onFailure.
 */
package app.forms2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public final class RoundedImageTarget extends BitmapImageViewTarget {
  public final AppCompatImageView view;
  public final Function0<Unit> onSuccess;
  public final Function0<Unit> onFailure;
  public final boolean rounded;

  /**
   * Calls setResource directly instead of the base implementation, so the transition argument is
   * not used. onSuccess runs only after the drawable is set.
   */
  @Override
  public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
    setResource(resource);
    Function0<Unit> callback = this.onSuccess;
    if (callback != null) {
      callback.invoke();
    }
  }

  @Override
  public final void onLoadFailed(Drawable drawable) {
    super.onLoadFailed(drawable);
    Function0<Unit> callback = this.onFailure;
    if (callback != null) {
      callback.invoke();
    }
  }

  @Override
  public final void setResource(Bitmap bitmap) {
    BitmapDrawable bitmapDrawable;

    AppCompatImageView appCompatImageView;
    AppCompatImageView targetView = this.view;
    if (bitmap != null) {
      // The rounded branch passes a null radius, so roundCorners uses half the inner width as
      // corner radius. The border is as thick as the line dimension and drawn in grey5.
      if (this.rounded) {
        Resources _resources = targetView.getResources();
        float lineWidth = targetView.getResources().getDimension(com.belsaro.R.dimen.arg_line);
        Context context = targetView.getContext();
        appCompatImageView = targetView;
        bitmapDrawable = new BitmapDrawable(_resources, ImageUtils.roundCorners(bitmap, lineWidth, null, ContextCompat.getColor(context, com.belsaro.R.color.arg_colorGrey5)));
      } else {
        appCompatImageView = targetView;
        bitmapDrawable = new BitmapDrawable(appCompatImageView.getResources(), bitmap);
      }
    } else {
      // A null bitmap clears the view's drawable.
      appCompatImageView = targetView;
      bitmapDrawable = null;
    }
    appCompatImageView.setImageDrawable(bitmapDrawable);
  }

  public RoundedImageTarget(AppCompatImageView imageView, Function0<Unit> onSuccess, Function0<Unit> onFailure, boolean rounded) {
    super(imageView);
    this.view = imageView;
    this.onSuccess = onSuccess;
    this.onFailure = onFailure;
    this.rounded = rounded;
  }
}
