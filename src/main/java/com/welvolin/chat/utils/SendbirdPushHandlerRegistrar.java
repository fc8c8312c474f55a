/*
 * Listens for push-registration events from the chat setup and acts only on the request to
 * register. That request installs a new PushHandler as the static handler of ConnectionPolicy,
 * empties its pending list and calls connect on the shared instance. Unregistration and error
 * events are ignored.
 */
package com.welvolin.chat.utils;

import pushhelper.ConnectionPolicy;

import com.sendbird.android.exception.SendbirdException;

import chatpush.PushHandler;

import chatinit.PushRegistrationListener;

import app.log2.Logger2;

public final class SendbirdPushHandlerRegistrar implements PushRegistrationListener {
    @Override // chatinit.PushRegistrationListener
    public final void onUnregistered() {
    }

    // Installs the app's push handler in place of any previous one and clears the pending state.
    @Override // chatinit.PushRegistrationListener
    public final void registerPushHandler() {
        PushHandler pushHandler = new PushHandler();
        ConnectionPolicy policy = ConnectionPolicy.instance;
        Logger2.log(">> SendbirdPushHelper::registerPushHandler()");
        ConnectionPolicy policy2 = ConnectionPolicy.instance;
        // Handler and pending are static, so this affects every user of ConnectionPolicy. The
        // handler is set and the list emptied before connect runs, so connect sees the new state.
        ConnectionPolicy.handler = pushHandler;
        ConnectionPolicy.pending.clear();
        policy2.connect();
    }

    @Override // chatinit.PushRegistrationListener
    public final void onError(SendbirdException sendbirdException) {
    }
}
