package app.quanevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.lanletor.hyrecarandroid.app.DriverApp;

import profile.repository.ProfileApiRepository;
import standin.server.StandInServers;

/**
 * The profile's about-me update as the profile view model sends it (its token repository over the
 * profile API on the app's Apollo client), against the stand-in GraphQL server: refused signed out
 * (a saved text is UpdateAboutScreenTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileUpdateRepositoryTest {

    @After
    public void dropServerData() {
        StandInServers.stop();
    }

    @Test
    public void signedOutUpdateFailsWithTheServersMessage() {
        StandInServers.start();
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        Throwable error = new BelsaroTokenRepositoryImpl(new ProfileApiRepository(app.getApolloClient()))
                .fetchById("Anything").blockingGet();
        assertNotNull(error);
        assertEquals(com.welvolin.authentication.phoneverif.ProfileUpdateException.class, error.getClass());
        assertEquals("Not authenticated: sign in first", error.getMessage());
    }
}
