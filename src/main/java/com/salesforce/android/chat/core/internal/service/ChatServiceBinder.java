/*
 * Lets bound clients reach the ChatServiceController through the binder's final controller field.
 */
package com.salesforce.android.chat.core.internal.service;

import android.os.Binder;

/**
 * A Binder for the {@link ChatService}
 */
public final class ChatServiceBinder extends Binder {

    public final ChatServiceController controller;

    public ChatServiceBinder(ChatServiceController controller) {
        this.controller = controller;
    }

    public static final class BinderMarker {
    }
}
