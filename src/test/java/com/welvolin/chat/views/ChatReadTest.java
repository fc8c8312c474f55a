/*
 * Signs in, seeds a chat with one owner message, connects and opens the chat screen. It then
 * compares the read time the server stored for the driver with the last-seen time in the client's
 * channel cache. A second client for the owner then sends a raw message over its WebSocket. The
 * test waits for the driver's read time to move past the first value, to match the cache again,
 * and for the cached unread count to drop to 0.
 */
package com.welvolin.chat.views;

import static standin.chat.DriverChat.waitFor;

import com.lanletor.hyrecarandroid.app.DriverApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.channel.GroupChannel;
import app.notification.ChatCore;
import okhttp3.WebSocket;
import standin.chat.DriverChat;
import standin.server.ChatServer;

/**
 * Reading a chat marks it read: the chat server's answer to READ gives the driver's read time,
 * and a message the owner sends meanwhile is no longer counted unread once the driver has read it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatReadTest {
    @After
    public void tearDown() {
        DriverChat.close();
    }

    @Test
    public void theOpenChatIsMarkedReadWithTheServersReadTime() throws Exception {
        DriverApp app = DriverChat.signIn();
        ChatServer chat = ChatServer.get();
        chat.user("owner_1", "Olivia Owner");
        ChatServer.Channel channel = chat.channelOf("driver_3", "owner_1");
        chat.post(channel.url, "owner_1", "Hi, the car is ready", null, null, null);
        DriverChat.connect(app);
        Robolectric.buildActivity(MessageActivity.class, MessageActivity.Companion.createChannelIntent(app, channel.url)).setup();

        // The server's value must exist and be the same as the cached last-seen time, showing the
        // client took its read time from the server's answer.
        waitFor("the driver's read time from the server", () -> readTime(chat, channel) != null
                && readTime(chat, channel).equals(cached(channel.url).getLastSeenAtByMember().get("driver_3")));
        // The first read time is kept so the next wait can require a later one.
        long firstRead = readTime(chat, channel);

        List<String> ownerLines = new CopyOnWriteArrayList<>();
        WebSocket owner = DriverChat.ownerClient(chat, "owner_1", ownerLines);
        // A raw frame: the MESG command followed by a JSON body with the channel url, the text and
        // a request id.
        owner.send("MESG{\"channel_url\":\"" + channel.url + "\",\"message\":\"The keys are in the box\",\"req_id\":\"o-1\"}");
        waitFor("the owner's message read", () -> readTime(chat, channel) > firstRead
                && readTime(chat, channel).equals(cached(channel.url).getLastSeenAtByMember().get("driver_3"))
                && cached(channel.url).getUnreadMessageCount() == 0);
    }

    /**
     * Read under the server's lock; this is null until the server has recorded a read by the
     * driver.
     */
    private static Long readTime(ChatServer chat, ChatServer.Channel channel) {
        synchronized (chat) {
            return channel.readAt.get("driver_3");
        }
    }

    /**
     * Takes the channel from the client core's channel cache rather than from the server, so the
     * assertions see what the device holds.
     */
    private static GroupChannel cached(String url) {
        return (GroupChannel) ChatCore.INSTANCE.requireInstance(true).getChannelManager().getChannelCacheManager().getChannelFromCache(url);
    }
}
