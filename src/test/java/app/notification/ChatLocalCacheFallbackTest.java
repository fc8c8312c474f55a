package app.notification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanletor.hyrecarandroid.app.DriverApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.chat.DriverChat;

/** Chat start: a local chat cache that can't be opened is dropped, and the driver's chat connects without it. */
@RunWith(RobolectricTestRunner.class)
public class ChatLocalCacheFallbackTest {

    @After
    public void tearDown() {
        DriverChat.close();
        ChatCore.cacheReady = false;
    }

    @Test
    public void theChatConnectsWithoutACacheThatCannotBeOpened() throws Exception {
        DriverApp app = DriverChat.signIn();
        // A directory where the chat's database file goes: SQLite can't open it.
        assertTrue(app.getDatabasePath("sendbird_master.db").mkdirs());

        DriverChat.connect(app);

        assertFalse(ChatCore.chatMain.config.getUseLocalCaching());
        assertTrue(ChatCore.isInitialized());
    }
}
