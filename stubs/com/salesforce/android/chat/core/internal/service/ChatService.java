// Stand-in for the support-chat SDK (not served): the chat
// service the app binds: it builds the chat session's parts for the configuration in the bind
// intent and hands out their controller; it stops the session when it goes.
package com.salesforce.android.chat.core.internal.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import chatapi.ChatConfiguration;

import chatstate.ChatEndReason;

public final class ChatService extends Service {
    public static final String EXTRA_CONFIGURATION = "com.salesforce.android.chat.core.ChatConfiguration";
    public ChatServiceController controller;

    @Override
    public IBinder onBind(Intent intent) {
        ChatConfiguration configuration = (ChatConfiguration) intent.getSerializableExtra(EXTRA_CONFIGURATION);
        try {
            controller = new ChatServiceController.ChatServiceBuilder().build(this, configuration);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return new ChatServiceBinder(controller);
    }

    @Override
    public void onDestroy() {
        if (controller != null) {
            controller.component.coordinator.end(ChatEndReason.EndedByClient);
        }
        stopForeground(true);
        super.onDestroy();
    }
}
