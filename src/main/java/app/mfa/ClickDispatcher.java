/*
 * One click listener serves two kinds of row, chosen by kind. Kind 0 treats the target as an image
 * list adapter and passes the boxed item to its item-click function. Any other kind treats the
 * target as an image view holder and passes the local image to its delete function. Both paths
 * null-check their captured values first, and a null value throws.
 */
package app.mfa;

import android.view.View;

import app.renrivik.ImageAdapter;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.cynodor.data.models.LocalImage;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
  public final int kind;
  public final Object target;
  public final Object item;

  public ClickDispatcher(Object target, Object item, int kind) {
    this.kind = kind;
    this.target = target;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        ImageListAdapter adapter = (ImageListAdapter) target;
        ObjectRef item = (ObjectRef) this.item;

        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        ((Function1) adapter.onItemClick).invoke(item.element);
        break;
      }

      default: {
        ImageAdapter.ImageViewHolder holder = (ImageAdapter.ImageViewHolder) target;
        LocalImage image = (LocalImage) this.item;
        int viewType = ImageAdapter.ImageViewHolder.VIEW_TYPE;

        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(image, "$localImage");
        holder.onDeleteClick.invoke(image);
        break;
      }
    }
  }
}
