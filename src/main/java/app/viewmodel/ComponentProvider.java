/*
 * Hands out a DamageReportViewModel and a ToolbarHolder to callers.
 */
package app.viewmodel;

import app.claim.DamageReportViewModel;
import app.claim.ToolbarHolder;

public interface ComponentProvider {

    DamageReportViewModel getStateStore();
    ToolbarHolder getTransitions();

}
