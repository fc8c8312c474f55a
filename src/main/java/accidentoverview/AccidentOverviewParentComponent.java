package accidentoverview;

import app.claim.DamageReportViewModel;
import app.claim.ToolbarHolder;

/**
 * What the accident overview screen takes from its parent: the claim view model and the toolbar.
 */
public interface AccidentOverviewParentComponent {
    DamageReportViewModel getStateStore();

    ToolbarHolder getTransitions();
}
