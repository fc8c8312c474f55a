/*
 * Exposes three objects shared within a flow through getters: its state store, event bus and
 * transitions.
 */
package app.link.flow;

import app.renrivik.ImageAdapter;

import app.claim.DamageReportViewModel;
import app.claim.ToolbarHolder;

public interface FlowDependencies {
    DamageReportViewModel getStateStore();

    ImageAdapter getEventBus();

    ToolbarHolder getTransitions();
}
