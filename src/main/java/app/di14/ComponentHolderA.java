/*
 * The component is set once by the constructor and never checked for null.
 */
package app.di14;

/** Holds an AppComponent. */
public final class ComponentHolderA {

  public final AppComponent component;

  public ComponentHolderA(AppComponent component) {
    this.component = component;
  }
}
