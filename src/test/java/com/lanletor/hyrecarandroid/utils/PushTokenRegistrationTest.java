package com.lanletor.hyrecarandroid.utils;

import static standin.chat.DriverChat.waitFor;

import com.lanletor.hyrecarandroid.app.DriverApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import push.MessageNotifier;
import pushhelper.ConnectionPolicy;

import standin.chat.DriverChat;
import standin.server.ChatServer;

/** Push: a new device token from the messaging service is registered for the driver on the chat server. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenRegistrationTest {

    @After
    public void tearDown() {
        DriverChat.close();
    }

    @Test
    public void aNewTokenIsRegisteredForTheSignedInDriver() throws Exception {
        DriverApp app = DriverChat.signIn();
        ChatServer chat = ChatServer.get();
        ConnectionPolicy.pushHandler = null;
        ChatServer.User driver = DriverChat.connect(app);
        // the chat's connect hands the chat SDK's push helper the app's push handler
        waitFor("the app's push handler", () -> ConnectionPolicy.pushHandler instanceof MessageNotifier);

        Robolectric.buildService(HcNotificationService.class).create().get().onNewToken("device-token-7");

        waitFor("the token on the chat server", () -> {
            synchronized (chat) {
                return driver.pushTokens.getOrDefault("gcm", java.util.Collections.emptyList()).contains("device-token-7");
            }
        });
        // The driver's chat login was logged by the home's handler ("CHAT" "LOGIN").
        waitFor("the chat login logged", () -> org.robolectric.shadows.ShadowLog.getLogsForTag("CHAT").stream().anyMatch(l -> "LOGIN".equals(l.msg)));
    }
}
