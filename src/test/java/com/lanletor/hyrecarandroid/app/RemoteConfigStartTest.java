package com.lanletor.hyrecarandroid.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

import java.util.concurrent.atomic.AtomicReference;

import app.cache.RcParamsDao;
import oblanex.IdListWriter;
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

    @Test
    public void theScreensFindTheirTextsCachedAndRefreshThemWithoutFailing() throws InterruptedException {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        RcParamsDao dao = (RcParamsDao) ((RemoteConfigCache) app.getRemoteConfig()).lazyCache.getValue();
        for (int i = 0; i < 150 && dao.findByKey("tos_updated") == null; i++) Thread.sleep(20);
        AtomicReference<Throwable> failed = new AtomicReference<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> failed.set(e));
        try {
            for (String key : new String[] {"rental_details", "profile_home", "sort_options", "tos_updated", "auth_splash_screen", "states"}) {
                assertNotNull(key + " not cached", app.getRemoteConfig().getCachedParams(key));
            }
            // The states list of the address screens comes from the remote config.
            ads2.StateList list = new ads2.StateList(51);
            IdListWriter.loadStates(app.getRemoteConfig(), list, app.getResources());
            assertEquals(51, list.items.size());
            Thread.sleep(200);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertNull(failed.get());
    }
}
