/*
 * Click listener shared by two screens, with kind choosing the action. Kind 0 passes the click and
 * view to IntroFragment.b. Any other kind treats target as a BookingFlowActivity and goes back.
 */
package ui.listeners;

import android.view.View;

import com.belsaro.ui.features.intro.IntroFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.booking_flow.BookingFlowActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;

    /**
     * Must match kind, an IntroFragment for 0 and a BookingFlowActivity otherwise, or onClick
     * throws ClassCastException.
     */
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
          case 0:
            IntroFragment.b((IntroFragment) target, v);
            break;
          default:
            BookingFlowActivity it = (BookingFlowActivity) target;
            BookingFlowActivity.Companion companion = BookingFlowActivity.companion;
            // Reports the click to Heap analytics before acting on it.
            HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
            Intrinsics.checkNotNullParameter(it, "this$0");
            it.onBackPressed();
            break;
        }
    }
}
