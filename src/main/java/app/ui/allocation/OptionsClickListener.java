/*
 * Click listener that reports the position fixed at construction to the onOptionsClick callback,
 * so each row's listener carries its own position.
 */
package app.ui.allocation;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OptionsClickListener implements View.OnClickListener {
    public final Function1 onOptionsClick;
    public final int position;

    public OptionsClickListener(Function1 onOptionsClick, int opt) {
        this.onOptionsClick = onOptionsClick;
        this.position = opt;
    }

    @Override
    public final void onClick(View v) {
        Function1 onOptionsClick = this.onOptionsClick;
        int position = this.position;
        // The view goes to the capture hook first; the callback then gets only the stored
        // position, boxed as an Integer.
        HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
        Intrinsics.checkNotNullParameter(onOptionsClick, "$onOptionsClick");
        onOptionsClick.invoke(position);
    }
}
