package thankyou;

import app.claim.DamageReportViewModel;
import app.claim.ToolbarHolder;

/**
 * What the thank-you screen takes from its parent: the claim view model and the toolbar.
 */
public interface ThankYouParentComponent {
    DamageReportViewModel viewModel();

    ToolbarHolder toolbarProvider();
}
