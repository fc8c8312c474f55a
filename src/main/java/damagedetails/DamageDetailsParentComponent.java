package damagedetails;

import app.claim.DamageReportViewModel;
import app.claim.ToolbarHolder;

/**
 * What the damage details step takes from its parent: the claim view model and the toolbar.
 */
public interface DamageDetailsParentComponent {
    DamageReportViewModel damageReportViewModel();

    ToolbarHolder toolbarHolder();
}
