/*
 * Holds the notification builder wrapper and content intent that the chat service posts as its
 * foreground notification. Constructing it creates the notification channel as a side effect.
 */
package com.salesforce.android.chat.core.internal.service;

import android.app.PendingIntent;

import notification.BuilderHolder;
import notification.ChannelCompat;
import notification.ChannelHolder;
import notification.ChannelManager;

import pendingintent.PendingIntentFactory;

/**
 * Holds the service notification builder and its content intent.
 */
public final class ServiceNotification {

    public final ChannelHolder notification;
    public final PendingIntent contentIntent;

    public ServiceNotification(ServiceNotificationConfig config) {
        this.notification = config.builderWrapper;
        this.contentIntent = config.contentIntent;

        ChannelCompat channel = config.channel;
        ChannelManager notificationFactory = config.notificationFactory;
        // The channel is created during construction, so notificationFactory must already be set
        // on the config, or this call throws a NullPointerException.
        notificationFactory.createChannel(channel);
    }

    public static final class ServiceNotificationConfig {

        /**
         * Created with every config. The other four fields start null and are filled by
         * ChatServiceBuilder.
         */
        public final PendingIntentFactory factory = new PendingIntentFactory();
        public ChannelCompat channel;
        public BuilderHolder builderWrapper;
        public PendingIntent contentIntent;
        public ChannelManager notificationFactory;
    }
}
