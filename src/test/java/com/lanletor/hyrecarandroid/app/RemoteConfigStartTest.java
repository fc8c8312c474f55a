package com.lanletor.hyrecarandroid.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.coremodule.db.RemoteConfigCachedDatabase;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.RcParamsDao;
import remoteconfig.cache.RemoteConfigCache;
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
        for (int i = 0; i < 1000 && StandInServers.model().remoteConfigFetches == fetchesBefore; i++) Thread.sleep(20);
        assertTrue("the app asked for no remote config", StandInServers.model().remoteConfigFetches > fetchesBefore);
        assertEquals("true", ((DriverApp) RuntimeEnvironment.getApplication()).getRemoteConfig().getValue("show_belsaro"));
    }

    @Test
    public void theFetchedValuesAreCachedAndReadBackOnTheNextStart() throws InterruptedException {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        RcParamsDao dao = (RcParamsDao) ((RemoteConfigCache) app.getRemoteConfig()).lazyCache.getValue();
        for (int i = 0; i < 1000 && dao.findByKey("location_onboarding") == null; i++) Thread.sleep(20);

        // The next start opens the cache afresh and reads the stored value back.
        RemoteConfigCachedDatabase next = Room.databaseBuilder(app, RemoteConfigCachedDatabase.class, DriverApp.RC_DATABASE)
                .allowMainThreadQueries().build();
        CachedRCParams cached = new RemoteConfigCache(FirebaseRemoteConfig.getInstance(), next).getCachedParams("location_onboarding");
        assertEquals("{\"title_string\":\"Find cars near you\"}", cached.getValue());
        next.close();
    }
}
