/*
 * Test support: the home screen opened on a tab, as the navigator, a push or the bottom bar opens
 * it (HomeActivity's KEY_TAB extra).
 */
package standin.home;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lanletor.hyrecarandroid.R;
import com.welvolin.home.HomeActivity;
import com.welvolin.profile.main.MainProfileFragment;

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

    /** The profile tab's pages (its container's child fragments, shown in R.id.profileHostFragment) of a home opened on it. */
    public static FragmentManager profileTab(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentByTag(NavItem.PROFILE.name()).getChildFragmentManager();
    }

    /** The inbox tab's page of the given kind (the chats, the alerts) of a home opened on it; it throws until the page is built. */
    public static <T extends Fragment> T inboxPage(HomeActivity home, Class<T> kind) {
        for (Fragment page : home.getSupportFragmentManager().findFragmentByTag(NavItem.CHAT.name()).getChildFragmentManager().getFragments()) {
            if (kind.isInstance(page)) return kind.cast(page);
        }
        throw new IllegalStateException("no " + kind.getSimpleName() + " yet");
    }

    /** The profile tab's main page of a home opened on it. */
    public static MainProfileFragment profile(HomeActivity home) {
        return (MainProfileFragment) profileTab(home).findFragmentById(R.id.profileHostFragment);
    }
}
