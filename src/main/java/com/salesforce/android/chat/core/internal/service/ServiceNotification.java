package com.salesforce.android.chat.core.internal.service;

import android.app.PendingIntent;

import notification.CompatNotificationBuilder;
import notification.NotificationBuilder;
import notification.NotificationChannelConfig;
import notification.NotificationChannelManager;

import pendingintent.PendingIntentFactory;

/**
 * Holds the service notification builder and its content intent.
 */
public final class ServiceNotification {

    /**
     * Stored as the general builder type. The controller casts it to CompatNotificationBuilder, so
     * the config must supply that type.
     */
    public final NotificationBuilder notification;
    public final PendingIntent contentIntent;

    public ServiceNotification(ServiceNotificationConfig config) {
        this.notification = config.builderWrapper;
        this.contentIntent = config.contentIntent;

        NotificationChannelConfig channel = config.channel;
        NotificationChannelManager notificationFactory = config.notificationFactory;
        // The channel is created when this object is constructed, before startForeground uses it.
        // A null notificationFactory throws here.
        notificationFactory.createChannel(channel);
    }

    public static final class ServiceNotificationConfig {

        /**
         * Created per config, but the builder reads it only to check that it is not null.
         */
        public final PendingIntentFactory factory = new PendingIntentFactory();
        public NotificationChannelConfig channel;
        public CompatNotificationBuilder builderWrapper;
        public PendingIntent contentIntent;
        public NotificationChannelManager notificationFactory;
    }
}
