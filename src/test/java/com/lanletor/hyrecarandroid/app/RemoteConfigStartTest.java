package com.lanletor.hyrecarandroid.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServers;

/** Start: the app fetches and activates the remote-config values as it starts. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigStartTest {
    private static int fetchesBefore;

    @BeforeClass
    public static void startServersBeforeTheApp() {
        StandInServers.start();
        fetchesBefore = StandInServers.model().remoteConfigFetches;
    }

    @Test
    public void theServedValuesAreActiveAfterStart() throws InterruptedException {
        for (int i = 0; i < 150 && StandInServers.model().remoteConfigFetches == fetchesBefore; i++) Thread.sleep(20);
        assertTrue("the app asked for no remote config", StandInServers.model().remoteConfigFetches > fetchesBefore);
        assertEquals("true", ((DriverApp) RuntimeEnvironment.getApplication()).getRemoteConfig().getValue("show_belsaro"));
    }
}
