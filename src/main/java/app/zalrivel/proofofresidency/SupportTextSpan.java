/*
 * A clickable span for instruction text: a tap anywhere on the spanned text goes to the view
 * model's router, which shows the help article.
 */
package app.zalrivel.proofofresidency;

import android.text.style.ClickableSpan;
import android.view.View;

import com.welvolin.zalrivel.proofofresi.ResubmitProofOfResiFragment;

/** The "contact support" link in the proof-of-residency instructions: opens the help article. */
public final class SupportTextSpan extends ClickableSpan {
    public final ProofOfResiViewModel viewModel;
    public final ResubmitProofOfResiFragment fragment;

    public SupportTextSpan(ProofOfResiViewModel viewModel, ResubmitProofOfResiFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        // Each tap gives the same result, whichever part of the spanned text was touched.
        viewModel.router.showHelpArticle();
    }
}
