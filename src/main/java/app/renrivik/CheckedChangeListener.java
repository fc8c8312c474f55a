package app.renrivik;

import android.widget.CompoundButton;

import app.core.Unit;
import app.functions.BroadcastFunction;
import app.runtime.Intrinsics;

import com.heapanalytics.android.internal.HeapInternal;

// Checked change listener that invokes BroadcastFunction with checked value
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final BroadcastFunction<Boolean, Unit> callback;

   public CheckedChangeListener(BroadcastFunction<Boolean, Unit> callback) {
      super();
      this.callback = callback;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      BroadcastFunction<Boolean, Unit> listener = this.callback;
      HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(button, checked);
      Intrinsics.checkNotNullParameter(listener, "$callback");
      listener.invoke(checked);
   }
}
