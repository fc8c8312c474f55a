package datelocation;

import app.claim.DamageReportViewModel;
import app.claim.ToolbarHolder;

/**
 * What the date and location screen takes from its parent: the claim view model and the toolbar.
 */
public interface SelectDateAndLocationParentComponent {
    DamageReportViewModel viewModel();

    ToolbarHolder toolbarProvider();
}
