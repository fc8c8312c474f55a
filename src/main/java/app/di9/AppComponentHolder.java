/*
 * Hands out an AppComponent, the interface that supplies the app-wide objects.
 */
package app.di9;

public interface AppComponentHolder {
    AppComponent component();
}
