/*
 * The component is set once by the constructor and never checked for null.
 */
package app.di14;

/** Holds a FeatureComponent. */
public final class ComponentHolderB {

  public final FeatureComponent component;

  public ComponentHolderB(FeatureComponent component) {
    this.component = component;
  }
}
