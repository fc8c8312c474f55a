/*
 * Bundles the three image-source callbacks with the adapter that lists them; the context is only
 * null-checked and is not stored.
 */
package app.chat.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActions {
  @NonNull
  public Function0<Unit> onTakePhoto;
  @NonNull
  public Function0<Unit> onUseLastPhoto;
  @NonNull
  public Function0<Unit> onGallery;

  @NonNull
  public final ImageSourceAdapter adapter;


  public DialogActions(@NonNull Context context, @NonNull ImageSourceAdapter adapter) {
    Intrinsics.checkNotNullParameter(context, "context");

    this.adapter = adapter;

    // Each callback starts as an Unset placeholder that does nothing and returns Unit, so invoking
    // one before it is assigned has no effect.
    onTakePhoto = UnsetSecondAction.INSTANCE;
    onUseLastPhoto = UnsetThirdAction.INSTANCE;
    onGallery = UnsetFirstAction.INSTANCE;
  }
}
