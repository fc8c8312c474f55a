/*
 * Tests DeepLinkRouter under Robolectric with a navigator that only records calls. Each test
 * builds a router over the app's SessionStore, signed in or not, and passes it a URL and a freshly
 * set-up activity. It then checks both the boolean that handleDeepLink returns and the exact
 * navigator calls made, each written as a plain string.
 */
package io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.usermanager.AccessToken;
import com.welvolin.usermanager.User;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.driver.SessionStore;

/** Deep links: a link's navPage read from its path, and the links that open nothing (a link's page through the launcher is LaunchActivityTest's). */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {

    /**
     * JUnit creates a new test instance for each test, so this record starts empty every time.
     */
    private final List<String> opened = new ArrayList<>();
    private final AppNavigator navigator = (AppNavigator) Proxy.newProxyInstance(
            AppNavigator.class.getClassLoader(), new Class<?>[]{AppNavigator.class},
            (proxy, method, args) -> {
                // Proxy passes null args for a method with no parameters. The copy makes the list
                // mutable, because Arrays.asList is fixed-size and remove on it would throw.
                List<Object> rest = new ArrayList<>(Arrays.asList(args == null ? new Object[0] : args));
                // The first argument is left out of the record. For example, a call with arguments
                // (x, "r-9", NAV_RENTAL_RATING_FROM_DEEPLINK) is recorded as
                // "openProfileScreen[r-9, NAV_RENTAL_RATING_FROM_DEEPLINK]".
                if (!rest.isEmpty()) rest.remove(0);
                opened.add(method.getName() + rest);
                return null;
            });

    /**
     * When signed in, the user and access token are written to the application's own store, so the
     * router sees the same session the app does. When signed out, the store is left as the fresh
     * test application holds it.
     */
    private DeepLinkRouter router(boolean signedIn) {
        SessionStore session = ((DriverApp) RuntimeEnvironment.getApplication()).getSessionStore();
        if (signedIn) {
            session.setUser(new User("u-1", "d-1", null, null, "Ana", "Lopez", null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null));
            session.setAccessToken(new AccessToken("at", "Bearer", 3600L, "rt", null, null));
        }
        return new DeepLinkRouter(session, navigator, null);
    }

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void readsThePageFromThePathWhenTheQueryHasNone() {
        // navPage sits in a path segment, not the query, which carries only rentalID, and the
        // router still finds the page and passes r-9.
        assertTrue(router(true).handleDeepLink("https://rental.example/navPage=RentalRating?rentalID=r-9", activity()));
        assertEquals(Arrays.asList("openProfileScreen[r-9, NAV_RENTAL_RATING_FROM_DEEPLINK]"), opened);
    }

    @Test
    public void signedOutOrUnknownPagesOpenNothing() {
        // A signed-out session with a known page and a signed-in session with an unknown page both
        // answer false, and neither reaches the navigator.
        assertFalse(router(false).handleDeepLink("https://rental.example/app?navPage=profile", activity()));
        assertFalse(router(true).handleDeepLink("https://rental.example/app?navPage=Nowhere", activity()));
        assertTrue(opened.isEmpty());
    }
}
