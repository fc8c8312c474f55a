/*
 * Supplies an AppComponent through a single no-argument create method.
 */
package app.injection3;

public interface ComponentFactory {
    AppComponent create();
}
