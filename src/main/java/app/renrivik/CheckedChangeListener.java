/*
 * Forwards each checked-state change of a CompoundButton to a stored Kotlin callback. The
 * HeapInternal capture hook runs first with the same button and state. The callback is then
 * checked for null, which throws if it is missing, and finally invoked with the boxed checked
 * value.
 */
package app.renrivik;

import android.widget.CompoundButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.heapanalytics.android.internal.HeapInternal;

// Checked change listener that invokes Function1 with checked value
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final Function1<Boolean, Unit> callback;

   public CheckedChangeListener(Function1<Boolean, Unit> callback) {
      super();
      this.callback = callback;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      Function1<Boolean, Unit> listener = this.callback;
      HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(button, checked);
      Intrinsics.checkNotNullParameter(listener, "$callback");
      listener.invoke(checked);
   }
}
