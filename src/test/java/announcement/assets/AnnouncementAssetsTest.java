package announcement.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import announcementmodels.Announcement;
import announcementmodels.AnnouncementAsset;
import announcementmodels.AnnouncementRecord;

import com.instabug.library.internal.contentprovider.InstabugApplicationProvider;
import com.instabug.survey.announcements.cache.AnnouncementCacheManager;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.instabug.DeviceNetwork;
import standin.server.StandInServers;

/** Downloading the images an announcement shows before it is shown to the user. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementAssetsTest {
    private String base;

    @Before
    public void setUp() throws InterruptedException {
        base = StandInServers.start();
        Application app = RuntimeEnvironment.getApplication();
        InstabugApplicationProvider.init(app);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // once the SDK (started by the app in the background) is up and its network watch registered
        for (int i = 0; i < 1000 && (!com.instabug.library.Instabug.isBuilt() || shadowOf(connectivity).getNetworkCallbacks().isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // the device's network is validated, as on a device: the SDK checks the active network's capabilities
        // again each time it starts or resumes, and would count a network without them as lost
        DeviceNetwork.online(app);
    }

    private static AnnouncementRecord record(long recordId, long announcementId, String assetId, String url) {
        AnnouncementAsset asset = new AnnouncementAsset();
        asset.id = assetId;
        asset.url = url;
        Announcement announcement = new Announcement();
        announcement.id = announcementId;
        announcement.assets = new ArrayList<>();
        announcement.assets.add(asset);
        AnnouncementRecord record = new AnnouncementRecord();
        record.id = recordId;
        record.announcements = new ArrayList<>();
        record.announcements.add(announcement);
        return record;
    }

    private static void awaitStatus(long recordId) throws InterruptedException {
        for (int i = 0; i < 1000 && AnnouncementCacheManager.getAssetStatus(recordId) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    // Each test gets a sandbox of its own (the instrumented package is named only for that): the SDK keeps
    // one app per process, and a sandbox that earlier tests' apps started it in holds their state.
    @Test
    @Config(instrumentedPackages = "announcement.assets.sandbox.download")
    public void downloadsTheAnnouncementImageAndMarksTheAssetsDownloaded() throws Exception {
        AnnouncementRecord record = record(41L, 7L, "hero", base + "/reporting/assets/24x16/hero.png");
        AnnouncementAssets.downloadAssets(record);
        awaitStatus(41L);

        assertEquals(Integer.valueOf(1), AnnouncementCacheManager.getAssetStatus(41L));
        assertEquals(1, record.assetsStatus);
        // stored under the announcement's id, as the image is read back when it is shown
        String path = AnnouncementCacheManager.getAnnouncementAssetPath(7L, "hero");
        assertNotNull(path);
        assertTrue(new File(path).length() > 0);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        assertEquals(24, bounds.outWidth);
        assertEquals(16, bounds.outHeight);
    }
}
