/*
 * Test support: the home screen opened on a tab, as the navigator, a push or the bottom bar opens
 * it (HomeActivity's KEY_TAB extra).
 */
package standin.home;

import android.content.Intent;

import com.welvolin.home.HomeActivity;

import app.navigation2.NavItem;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public final class HomeScreen {
    private HomeScreen() {
    }

    public static HomeActivity open(NavItem tab) {
        return open(tab.ordinal());
    }

    public static HomeActivity open(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra(HomeActivity.KEY_TAB, tab);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }
}
