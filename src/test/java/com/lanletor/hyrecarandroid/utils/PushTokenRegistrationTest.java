package com.lanletor.hyrecarandroid.utils;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.usermanager.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.notification.ChatCore;
import chat.response.PreferenceStore;
import standin.server.ChatServer;
import standin.server.StandInServers;

/** Push: a new device token from the messaging service is registered for the driver on the chat server. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenRegistrationTest {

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
    public void aNewTokenIsRegisteredForTheSignedInDriver() throws Exception {
        StandInServers.start();
        ChatServer chat = ChatServer.get();
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        app.getSessionStore().setUser(new Gson().fromJson("{\"id\":\"user_3\",\"driverId\":\"driver_3\",\"firstName\":\"Dan\"}", User.class));
        ChatServer.User driver = chat.user("driver_3", "Dan Driver");
        app.getChatGraph().getChannelRepository();
        waitFor("the chat connection", () -> app.getChatGraph().getCollectionManager().setupDone);

        Robolectric.buildService(HcNotificationService.class).create().get().onNewToken("device-token-7");

        waitFor("the token on the chat server", () -> {
            synchronized (chat) {
                return driver.pushTokens.getOrDefault("gcm", java.util.Collections.emptyList()).contains("device-token-7");
            }
        });
    }
}
