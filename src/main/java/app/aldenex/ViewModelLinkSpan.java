/*
 * Clickable span that opens the help article through the view model's drivingHisUseCase when its
 * text is tapped.
 */
package app.aldenex;

import android.text.style.ClickableSpan;
import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelLinkSpan extends ClickableSpan {
    public final ResubmitViewModel viewModel;

    public ViewModelLinkSpan(ResubmitViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View widget) {
        // The click is reported to HeapInternal before the null check and the navigation run.
        HeapInternal.capture_android_text_style_ClickableSpan_onClick(this, widget);
        Intrinsics.checkNotNullParameter(widget, "widget");
        this.viewModel.drivingHisUseCase.showHelpArticle();
    }
}
