/*
 * Declares the two navigation actions a screen can ask its host to perform.
 */
package app.navigation;

public interface NavigationHost {
    void goBack();
    void showEnterCard();
}
