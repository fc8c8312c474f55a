/*
 * The component is set once by the constructor and never checked for null.
 */
package app.di14;

/** Holds a CoreComponent. */
public final class ComponentHolderC {

  public final CoreComponent component;

  public ComponentHolderC(CoreComponent component) {
    this.component = component;
  }
}
