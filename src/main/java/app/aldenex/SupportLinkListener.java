/*
 * A clickable text span: a click ignores the tapped view and asks the view model's driving-history
 * use case to show its help article. The fragment is stored but not used by the click.
 */
package app.aldenex;

import android.text.style.ClickableSpan;
import android.view.View;

import com.welvolin.zalrivel.drivinghis.ResubmitDrivingHisFragment;

/** The "contact support" link in the driving-history instructions: opens the help article. */
public final class SupportLinkListener extends ClickableSpan {
    public final ResubmitViewModel viewModel;
    public final ResubmitDrivingHisFragment fragment;

    public SupportLinkListener(ResubmitViewModel viewModel, ResubmitDrivingHisFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        viewModel.drivingHisUseCase.showHelpArticle();
    }
}
