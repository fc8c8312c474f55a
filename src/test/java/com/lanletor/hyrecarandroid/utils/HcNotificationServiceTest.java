/*
 * Feeds chat pushes built like a messaging-service payload into HcNotificationService, after
 * checking that the manifest registers it for the messaging event. It then reads the notifications
 * Robolectric's notification manager holds and the intent each one opens. The chat payload nests a
 * JSON string inside JSON, and turning chat notifications off in the app's cache suppresses them.
 */
package com.lanletor.hyrecarandroid.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.RemoteMessage;
import com.welvolin.chat.views.MessageActivity;
import com.welvolin.utils.android.SharedPrefsHcCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Push: a chat message from the messaging service becomes a notification that opens its channel. */
@RunWith(RobolectricTestRunner.class)
public class HcNotificationServiceTest {

    private static RemoteMessage chatPush() {
        // Uses "channel_42" as the default channel, the one the first test expects its
        // notification to open.
        return chatPush("channel_42");
    }

    private static RemoteMessage chatPush(String channelUrl) {
        // The chat payload is JSON whose "data" field is itself a JSON string, hence the double
        // escaping: channel URL, sender names inside data, and the message text.
        String sendbird = "{\"channel\":{\"channel_url\":\"" + channelUrl + "\"},"
                + "\"data\":\"{\\\"firstName\\\":\\\"Ana\\\",\\\"lastName\\\":\\\"Lopez\\\"}\","
                + "\"message\":\"Is the car still free on Friday?\"}";
        // The push carries only the "sendbird" data entry, which the service reads.
        return new RemoteMessage.Builder("driver@gcm.example").addData("sendbird", sendbird).build();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static HcNotificationService registeredService() {
        // Checks the manifest first, since the messaging SDK only delivers pushes to a service
        // registered for its event.
        Context app = RuntimeEnvironment.getApplication();
        // The messaging SDK hands pushes to the service the manifest registers for its event.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        boolean registered = false;
        for (ResolveInfo info : services) registered |= HcNotificationService.class.getName().equals(info.serviceInfo.name);
        assertTrue("HcNotificationService is not registered for MESSAGING_EVENT", registered);
        // The service is created directly and onMessageReceived is called by hand, standing in for
        // the SDK's delivery.
        return Robolectric.buildService(HcNotificationService.class).create().get();
    }

    @Test
    public void chatMessageShowsANotificationOpeningItsChannel() {
        registeredService().onMessageReceived(chatPush());

        List<Notification> shown = shadowOf(notifications()).getAllNotifications();
        // One push yields exactly one notification.
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        // The title is the first name plus the last name's initial: "Ana" and "Lopez" give "Ana
        // L.".
        assertEquals("Ana L.", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Is the car still free on Friday?", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The shadow PendingIntent keeps the intent it wraps, so the tap target can be checked
        // without sending it.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MessageActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("channel_42", opens.getStringExtra("CHANNEL_ID"));
    }

    @Test
    public void aPushFromASecondChannelOpensThatChannel() {
        HcNotificationService service = registeredService();
        service.onMessageReceived(chatPush("channel_42"));
        service.onMessageReceived(chatPush("channel_77"));

        List<Notification> shown = shadowOf(notifications()).getAllNotifications();
        // The second push replaces the first instead of adding a second notification, and the one
        // left opens the newer channel.
        assertEquals(1, shown.size());
        assertEquals("channel_77", shadowOf(shown.get(0).contentIntent).getSavedIntent().getStringExtra("CHANNEL_ID"));
    }

    @Test
    public void chatPushesSwitchedOffShowNothing() {
        // blockingAwait waits for the cache write, so the setting is off before the push arrives.
        new SharedPrefsHcCache(RuntimeEnvironment.getApplication()).setInAppEnabled(false).blockingAwait();

        registeredService().onMessageReceived(chatPush());

        // With chat notifications off, the service posts nothing.
        assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
    }
}
