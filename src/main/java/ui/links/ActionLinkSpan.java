/*
 * A clickable text span that records the click with Heap analytics and then asks the damage report
 * view model to call support.
 */
package ui.links;

import android.text.style.ClickableSpan;
import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

import app.claim.DamageReportViewModel;

public final class ActionLinkSpan extends ClickableSpan {

    public final DamageReportViewModel linkTarget;

    public ActionLinkSpan(DamageReportViewModel viewModel) {
        super();
        this.linkTarget = viewModel;
    }

    @Override
    public final void onClick(final View widget) {
        HeapInternal.capture_android_text_style_ClickableSpan_onClick(this, widget);
        linkTarget.callSupport();
    }
}
