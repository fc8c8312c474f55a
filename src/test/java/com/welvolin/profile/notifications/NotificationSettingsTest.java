/*
 * Drives the profile tab under Robolectric from the home screen to the notification settings
 * screen, with a signed-in driver whose chat is connected. It then turns the in-app switch off and
 * checks three effects: the chat connection reaches CLOSED, SharedPrefsHcCache reads the in-app
 * choice back as false, and the switch is still unchecked. The main looper is idled after each
 * click so the queued fragment transaction runs before the next fragment is looked up by tag.
 */
package com.welvolin.profile.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.chat.DriverChat.waitFor;

import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.home.HomeActivity;
import com.welvolin.profile.main.MainProfileFragment;
import com.welvolin.profile.setttings.SettingsFragment;
import com.welvolin.utils.android.SharedPrefsHcCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ProfileBinding;
import app.navigation2.NavItem;
import app.notification.ChatCore;
import app.notification.ConnectionState2;
import standin.chat.DriverChat;
import standin.home.HomeScreen;

/** Notification settings from the profile tab: switching chat notifications off closes the chat and is kept. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {

    @After
    public void tearDown() {
        // Runs even when the test fails, so the DriverChat session from signIn and connect is
        // closed before the next test.
        DriverChat.close();
    }

    @Test
    public void switchingChatNotificationsOffClosesTheChatAndIsKept() throws Exception {
        DriverApp app = DriverChat.signIn();
        // The chat is connected before the screen opens, so the OPEN check before the tap shows
        // the chat is live until the switch changes.
        DriverChat.connect(app);

        HomeActivity home = HomeScreen.open(NavItem.PROFILE);
        // Lets the home screen attach the profile tab's fragments before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager tab = HomeScreen.profileTab(home);
        MainProfileFragment main = HomeScreen.profile(home);
        ((ProfileBinding) main.binding).mSettingsRow.getRoot().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click above only queues a fragment transaction; idling commits it, so the tag lookup
        // finds the settings fragment rather than null.
        SettingsFragment settings = (SettingsFragment) tab.findFragmentByTag("PROFILE_SETTINGS");
        ((app.databinding.ProfileSettingsBindingImpl) settings.binding).notificationRow.getRoot().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationSettingsFragment screen = (NotificationSettingsFragment) tab.findFragmentByTag("PROFILE_NOTIFICATIONS");
        // Waits until the saved state has loaded and shows the switch on, so the tap below turns
        // it off rather than on.
        waitFor("the saved switches", () -> screen.binding.inAppSwitch.isChecked());
        assertEquals(ConnectionState2.OPEN, ChatCore.getConnectionState());
        // The screen loads the saved switches twice (created and resumed); let the second load land
        // before the tap, so a late load cannot flip the switch back while it is still pressed.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        // The switch is held pressed across the click, as a finger would hold it.
        screen.binding.inAppSwitch.setPressed(true);
        screen.binding.inAppSwitch.performClick();
        screen.binding.inAppSwitch.setPressed(false);

        waitFor("the chat to close", () -> ChatCore.getConnectionState() == ConnectionState2.CLOSED);
        // Reads the preference through a new SharedPrefsHcCache on the app, so the check sees the
        // stored value rather than the screen's view state; blockingGet waits for the read.
        waitFor("the saved choice", () -> !new SharedPrefsHcCache(app).loadInAppEnabled().blockingGet());
        // Checked after both waits, so nothing turned the switch back on once the chat closed.
        assertFalse(screen.binding.inAppSwitch.isChecked());
    }
}
