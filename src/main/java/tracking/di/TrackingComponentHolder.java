/*
 * Exposes the TrackingDependencies instance that this component holder carries.
 */
package tracking.di;

public interface TrackingComponentHolder {
  TrackingDependencies getComponent();
}
