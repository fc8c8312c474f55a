/*
 * Checks the app's HcRes resolver once remote config has fetched and activated from the servers
 * StandInServers starts. location_title should resolve to the served text, while location_skip and
 * location_des fall back to the app's string resources.
 */
package ra0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lanletor.coremodule.core.HcRes;
import com.lanletor.hyrecarandroid.R;
import com.lanletor.hyrecarandroid.app.DriverApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServers;

/** Screen texts: a text the remote config serves replaces the resource text; the others keep the resource's. */
@RunWith(RobolectricTestRunner.class)
public class ResourceTextResolverTest {

    @Test
    public void servedTextWinsAndUnservedTextsKeepTheResourceDefault() throws Exception {
        StandInServers.start();
        // isSuccessful is true only for a task that has already finished successfully, so the
        // fetch must be complete when it returns.
        assertTrue(FirebaseRemoteConfig.getInstance().fetchAndActivate().isSuccessful());
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        HcRes res = app.getHcRes();

        // The remote texts load in the background once the resolver exists.
        String title = null;
        // Polls every 20 ms, up to 1000 times, until the served title shows up.
        for (int i = 0; i < 1000 && !"Find cars near you".equals(title); i++) {
            Thread.sleep(20);
            title = res.getString(R.string.location_title, null);
        }
        assertEquals("Find cars near you", title);
        // The expected text is read through app.getString, so it follows the resource value.
        assertEquals(app.getString(R.string.location_skip), res.getString(R.string.location_skip, null));
        assertEquals(app.getString(R.string.location_des), res.getString(R.string.location_des, null));
    }
}
