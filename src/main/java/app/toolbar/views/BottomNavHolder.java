/*
 * Gives callers access to a BottomNavigationView held by the implementer.
 */
package app.toolbar.views;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public interface BottomNavHolder {
    BottomNavigationView getBottomNavigation();
}
