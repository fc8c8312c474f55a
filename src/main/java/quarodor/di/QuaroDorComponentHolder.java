/*
 * Exposes the QuaroDorDependencies instance that this component holder carries.
 */
package quarodor.di;

public interface QuaroDorComponentHolder {
  QuaroDorDependencies getComponent();
}
