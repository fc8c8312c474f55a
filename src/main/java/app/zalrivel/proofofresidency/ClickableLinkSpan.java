/*
 * Clickable text span that, when tapped, passes the click to the HeapInternal capture hook and
 * asks the proof-of-residency view model's router to show the help article.
 */
package app.zalrivel.proofofresidency;

import android.text.style.ClickableSpan;
import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

import kotlin.jvm.internal.Intrinsics;

public final class ClickableLinkSpan extends ClickableSpan {
    public final ProofOfResiViewModel viewModel;

    public ClickableLinkSpan(ProofOfResiViewModel proofOfResiViewModel) {
        this.viewModel = proofOfResiViewModel;
    }

    @Override
    public final void onClick(View view) {
        HeapInternal.capture_android_text_style_ClickableSpan_onClick(this, view);
        // Throws if the widget view is null.
        Intrinsics.checkParameterIsNotNull(view, "widget");
        this.viewModel.router.showHelpArticle();
    }
}
