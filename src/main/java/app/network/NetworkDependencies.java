/*
 * Declares two dependency getters; NetworkModule stores an implementation of this interface.
 */
package app.network;

import app.claim.DamageReportViewModel;
import app.claim.ToolbarHolder;

public interface NetworkDependencies {
    DamageReportViewModel getStateStore();
    ToolbarHolder getTransitions();
}
