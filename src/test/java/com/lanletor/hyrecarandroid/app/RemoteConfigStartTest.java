/*
 * Checks DriverApp's remote-config start-up against StandInServers. The servers start once for the
 * class, and the fetch count recorded then lets the first test wait for a new fetch. The fetch and
 * the cache writes happen off the test thread, so each test polls in 20 ms sleeps up to a bound
 * and then reads values through getRemoteConfig and the RcParamsDao behind it.
 */
package com.lanletor.hyrecarandroid.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanletor.coremodule.db.CachedRCParams;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import app.cache.RcParamsDao;
import app.cache.RcParamsDaoImpl;
import oblanex.IdListWriter;
import remoteconfig.cache.RemoteConfigCache;
import standin.server.StandInServers;

/** Start: the app fetches and activates the remote-config values as it starts, and keeps its cached parameters up to date. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigStartTest {
    /**
     * The fetch count before any app in this class fetched; theServedValuesAreActiveAfterStart
     * waits for the count to move past it.
     */
    private static int fetchesBefore;

    @BeforeClass
    public static void startServersBeforeTheApp() {
        StandInServers.start();
        fetchesBefore = StandInServers.model().remoteConfigFetches;
    }

    @Test
    public void theServedValuesAreActiveAfterStart() throws InterruptedException {
        // Waits up to 1000 x 20 ms = 20 s for the counter to change, then asserts that it did, so
        // a timeout fails with the message instead of a wrong value.
        for (int i = 0; i < 1000 && StandInServers.model().remoteConfigFetches == fetchesBefore; i++) Thread.sleep(20);
        assertTrue("the app asked for no remote config", StandInServers.model().remoteConfigFetches > fetchesBefore);
        assertEquals("true", ((DriverApp) RuntimeEnvironment.getApplication()).getRemoteConfig().getValue("show_belsaro"));
    }

    @Test
    public void theStartCachesTheFetchedValuesAndAStaleCachedOneIsReturnedThenReplaced() throws Exception {
        RemoteConfigCache source = (RemoteConfigCache) ((DriverApp) RuntimeEnvironment.getApplication()).getRemoteConfig();
        // Reaches the DAO behind the remote-config source; the class check makes sure the real
        // implementation is the one being tested.
        RcParamsDao dao = (RcParamsDao) source.lazyCache.getValue();
        assertEquals(RcParamsDaoImpl.class, dao.getClass());
        // The app's start stores the values it fetched.
        for (int i = 0; i < 1000 && dao.findByKey("LOG_LEVEL") == null; i++) Thread.sleep(20);
        assertEquals("INFO", dao.findByKey("LOG_LEVEL").getValue());
        // A stale value in the cache is answered, and then replaced by the served one.
        dao.insert(new CachedRCParams("LOG_LEVEL", "DEBUG", 0L));
        assertEquals("DEBUG", source.getCachedParams("LOG_LEVEL").getValue());
        CachedRCParams refreshed = null;
        // Stops once the row no longer says DEBUG; if it never changes, refreshed stays DEBUG and
        // the assertion below reports it.
        for (int i = 0; i < 1000 && (refreshed == null || refreshed.getValue().equals("DEBUG")); i++) {
            Thread.sleep(20);
            refreshed = dao.findByKey("LOG_LEVEL");
        }
        assertEquals("INFO", refreshed.getValue());
    }

    @Test
    public void aKeyNotCachedYetIsCachedOnItsFirstRead() throws InterruptedException {
        RemoteConfigCache source = (RemoteConfigCache) ((DriverApp) RuntimeEnvironment.getApplication()).getRemoteConfig();
        RcParamsDao dao = (RcParamsDao) source.lazyCache.getValue();
        // The config serves no "rental_extension", so the start caches nothing under it.
        assertNull(source.getCachedParams("rental_extension"));
        // Bounded at 250 x 20 ms = 5 s; the read above is what starts the write of this key, so
        // the loop waits for that write.
        for (int i = 0; i < 250 && dao.findByKey("rental_extension") == null; i++) Thread.sleep(20);
        assertEquals("", dao.findByKey("rental_extension").getValue());
    }

    @Test
    public void theScreensFindTheirTextsCachedAndRefreshThemWithoutFailing() throws InterruptedException {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        RcParamsDao dao = (RcParamsDao) ((RemoteConfigCache) app.getRemoteConfig()).lazyCache.getValue();
        // Allows up to 3 s (150 x 20 ms) for start-up caching; nothing is asserted here, since the
        // loop below reports each missing key by name.
        for (int i = 0; i < 150 && dao.findByKey("tos_updated") == null; i++) Thread.sleep(20);
        AtomicReference<Throwable> failed = new AtomicReference<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Failures on background threads do not reach the test thread, so a temporary default
        // handler captures any uncaught exception; finally restores the previous handler even when
        // an assertion fails.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> failed.set(e));
        try {
            for (String key : new String[] {"rental_details", "profile_home", "sort_options", "tos_updated", "auth_splash_screen", "states"}) {
                assertNotNull(key + " not cached", app.getRemoteConfig().getCachedParams(key));
            }
            // The states list of the address screens comes from the remote config.
            ads2.StateList list = new ads2.StateList(51);
            IdListWriter.loadStates(app.getRemoteConfig(), list, app.getResources());
            assertEquals(51, list.items.size());
            // The pause lets refreshes started by these reads run, so any exception they throw
            // reaches the capturing handler before it is restored.
            Thread.sleep(200);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertNull(failed.get());
    }
}
