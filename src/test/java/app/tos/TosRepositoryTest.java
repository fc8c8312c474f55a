package app.tos;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.lanletor.hyrecarandroid.app.DriverApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServers;

/** The launch screen's terms lookup: the app's GraphQL client asks the backend for the version. */
@RunWith(RobolectricTestRunner.class)
public class TosRepositoryTest {

    @Test
    public void fetchesTheCurrentTermsVersion() {
        StandInServers.start();
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        assertEquals("2026-01", app.getTosRepository().fetchTosVersion().blockingGet());
    }
}
