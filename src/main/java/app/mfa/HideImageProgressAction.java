/*
 * A no-argument Kotlin function that sets the holder's progress bar to GONE and returns Unit. The
 * image list adapter hands it to the image target.
 */
package app.mfa;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Hides the progress bar of the given holder.
 */
public final class HideImageProgressAction extends Lambda implements Function0 {
  public final ImageListAdapter.ImageViewHolder holder;

  public HideImageProgressAction(ImageListAdapter.ImageViewHolder holder) {
    super(0);
    this.holder = holder;
  }

  @Override
  public final Object invoke() {
    holder.progressBar.setVisibility(View.GONE);
    return Unit.INSTANCE;
  }
}
