/*
 * A clickable text span that reports each click to Heap and then calls openPolicy on the view
 * model's navigator.
 */
package rental.cancel.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

public final class CancelPolicySpan extends ClickableSpan {
    public final RentalCancelViewModel viewModel;

    public CancelPolicySpan(RentalCancelViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View widget) {
        HeapInternal.capture_android_text_style_ClickableSpan_onClick(this, widget);
        this.viewModel.navigator.openPolicy();
    }
}
