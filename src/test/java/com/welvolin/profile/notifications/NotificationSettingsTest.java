package com.welvolin.profile.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.lanletor.hyrecarandroid.R;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.home.HomeActivity;
import com.welvolin.profile.ProfileContainerFragment;
import com.welvolin.profile.main.MainProfileFragment;
import com.welvolin.profile.setttings.SettingsFragment;
import com.welvolin.usermanager.User;
import com.welvolin.utils.android.SharedPrefsHcCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.databinding.ProfileBinding;
import app.navigation2.NavItem;
import app.notification.ChatCore;
import app.notification.ConnectionState2;
import chat.response.PreferenceStore;
import standin.server.ChatServer;
import standin.server.StandInServers;

/** Notification settings from the profile tab: switching chat notifications off closes the chat and is kept. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {

    @After
    public void tearDown() {
        if (ChatCore.chatMain != null) {
            ChatCore.chatMain.destroy();
            ChatCore.chatMain = null;
        }
        PreferenceStore.preferences = null;
        StandInServers.stop();
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    @Test
    public void switchingChatNotificationsOffClosesTheChatAndIsKept() throws Exception {
        StandInServers.start();
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        app.getSessionStore().setUser(new Gson().fromJson("{\"id\":\"user_3\",\"driverId\":\"driver_3\",\"firstName\":\"Dan\"}", User.class));
        ChatServer.get().user("driver_3", "Dan Driver");
        app.getChatGraph().getChannelRepository();
        waitFor("the chat connection", () -> app.getChatGraph().getCollectionManager().setupDone);

        Intent intent = new Intent(app, HomeActivity.class).putExtra(HomeActivity.KEY_TAB, NavItem.PROFILE.ordinal());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ProfileContainerFragment tab = (ProfileContainerFragment) home.getSupportFragmentManager().findFragmentByTag(NavItem.PROFILE.name());
        MainProfileFragment main = (MainProfileFragment) tab.getChildFragmentManager().findFragmentById(R.id.profileHostFragment);
        ((ProfileBinding) main.binding).mSettingsRow.getRoot().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment settings = (SettingsFragment) tab.getChildFragmentManager().findFragmentByTag("PROFILE_SETTINGS");
        ((app.databinding.ProfileSettingsBindingImpl) settings.binding).notificationRow.getRoot().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationSettingsFragment screen = (NotificationSettingsFragment) tab.getChildFragmentManager().findFragmentByTag("PROFILE_NOTIFICATIONS");
        waitFor("the saved switches", () -> screen.binding.inAppSwitch.isChecked());
        assertEquals(ConnectionState2.OPEN, ChatCore.getConnectionState());

        screen.binding.inAppSwitch.setPressed(true);
        screen.binding.inAppSwitch.performClick();

        waitFor("the chat to close", () -> ChatCore.getConnectionState() == ConnectionState2.CLOSED);
        waitFor("the saved choice", () -> !new SharedPrefsHcCache(app).loadInAppEnabled().blockingGet());
        assertFalse(screen.binding.inAppSwitch.isChecked());
    }
}
