/*
 * Gives callers access to an AppComponent through a single getter.
 */
package app.injection4;

public interface AppComponentHolder {
  AppComponent getComponent();
}
