/*
 * Supplies a DamageReportViewModel through getCoordinator and a ToolbarHolder through
 * getNavigator.
 */
package app.di16;

import app.claim.DamageReportViewModel;
import app.claim.ToolbarHolder;

public interface OnboardComponentHolder {
  DamageReportViewModel getCoordinator();

  ToolbarHolder getNavigator();
}
