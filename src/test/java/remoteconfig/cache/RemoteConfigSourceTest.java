package remoteconfig.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.hyrecarandroid.app.DriverApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.RcParamsDao;
import app.cache.RcParamsDaoImpl;
import navigation.RemoteConfigSource;
import standin.server.StandInServers;

/** Remote config: the app's source answers with the values fetched from the remote-config service and keeps its cached parameters up to date. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigSourceTest {

    private static RemoteConfigSource fetched() {
        StandInServers.start();
        Task<Boolean> fetch = FirebaseRemoteConfig.getInstance().fetchAndActivate();
        assertTrue(fetch.isSuccessful());
        return ((DriverApp) RuntimeEnvironment.getApplication()).getRemoteConfig();
    }

    @Test
    public void answersWithTheServedValuesAndNothingForOthers() {
        RemoteConfigSource source = fetched();
        assertEquals("true", source.getValue("show_belsaro"));
        assertEquals("", source.getValue("no_such_key"));
        // No deposit alert is served, so there is no deposit check.
        assertNull(source.getDepositCheck());
    }

    @Test
    public void aStaleCachedParameterIsReturnedThenReplacedByTheServedOne() throws Exception {
        RemoteConfigCache source = (RemoteConfigCache) fetched();
        RcParamsDao dao = (RcParamsDao) source.lazyCache.getValue();
        assertEquals(RcParamsDaoImpl.class, dao.getClass());
        // The app's start stores the values it fetched; the stale one is put in after that.
        for (int i = 0; i < 1000 && dao.findByKey("LOG_LEVEL") == null; i++) Thread.sleep(20);
        dao.insert(new CachedRCParams("LOG_LEVEL", "DEBUG", 0L));

        assertEquals("DEBUG", source.getCachedParams("LOG_LEVEL").getValue());

        CachedRCParams refreshed = null;
        for (int i = 0; i < 1000 && (refreshed == null || refreshed.getValue().equals("DEBUG")); i++) {
            Thread.sleep(20);
            refreshed = dao.findByKey("LOG_LEVEL");
        }
        assertEquals("INFO", refreshed.getValue());
    }
}
