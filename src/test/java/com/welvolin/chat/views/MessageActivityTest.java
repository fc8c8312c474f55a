/*
 * Runs the chat screen against the test chat server, which setUp fills with one channel holding
 * one message from each side. The tests cover a live exchange with a second client for the owner,
 * reopening a chat from the device's cache after the server's copy is cleared, loading an earlier
 * page on top of the synced range, the local message load waiting on the cache lock, and opening
 * an owner's existing channel through the navigator. Server state is changed only under the
 * server's lock.
 */
package com.welvolin.chat.views;

import static org.robolectric.Shadows.shadowOf;
import static standin.chat.DriverChat.waitFor;

import android.widget.EditText;

import app.channel.GroupChannel;
import app.db.message.MessageChunk;
import app.messagecache.CachedMessageDataSource;
import app.notification.ChatCore;

import com.lanletor.hyrecarandroid.R;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.chat.channels.data.HcMessage;
import com.welvolin.chat.messages.views.MessagesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.WebSocket;
import standin.chat.DriverChat;
import standin.server.ChatServer;

/**
 * Each test connects the signed-in app, then builds and destroys message activities in turn so
 * each visit starts a new screen with the same device cache.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    private DriverApp app;
    private ChatServer chat;
    private ChatServer.Channel channel;

    @Before
    public void setUp() {
        app = DriverChat.signIn();
        chat = ChatServer.get();
        chat.user("driver_3", "Dan Driver");
        chat.user("owner_1", "Olivia Owner");
        channel = chat.channelOf("driver_3", "owner_1");
        chat.post(channel.url, "owner_1", "Hi, the car is ready", null, null, null);
        chat.post(channel.url, "driver_3", "Great, see you at 5", null, null, null);
    }

    @After
    public void tearDown() {
        DriverChat.close();
    }

    /**
     * Only HcMessage rows in the adapter's mixed list are compared with the text.
     */
    private static boolean shows(MessagesFragment fragment, String text) {
        for (Object row : (List<?>) fragment.viewModel.messageAdapter.messages) {
            if (row instanceof HcMessage && text.equals(((HcMessage) row).getContent())) return true;
        }
        return false;
    }

    @Test
    public void theDriverAndTheOwnerChatThroughTheChatServer() throws Exception {
        DriverChat.connect(app);
        org.robolectric.android.controller.ActivityController<MessageActivity> controller =
                Robolectric.buildActivity(MessageActivity.class, MessageActivity.Companion.createChannelIntent(app, channel.url)).setup();
        MessagesFragment fragment = (MessagesFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.hostFragment);
        waitFor("the earlier messages", () -> shows(fragment, "Hi, the car is ready") && shows(fragment, "Great, see you at 5"));

        // The owner's own client: a second session on the same chat server.
        List<String> ownerLines = new CopyOnWriteArrayList<>();
        // The owner's client collects every line it receives, so the test can look for the MESG
        // frame carrying the driver's text.
        WebSocket owner = DriverChat.ownerClient(chat, "owner_1", ownerLines);

        ((EditText) fragment.getView().findViewById(R.id.messageET)).setText("On my way");
        fragment.binding.sendButton.performClick();
        waitFor("the owner receiving the driver's message", () -> ownerLines.stream().anyMatch(l -> l.startsWith("MESG") && l.contains("On my way")));
        // The driver's own message must also appear on the driver's screen, not only reach the
        // owner.
        waitFor("the driver's own message", () -> shows(fragment, "On my way"));

        owner.send("MESG{\"channel_url\":\"" + channel.url + "\",\"message\":\"Perfect, the keys are in the box\",\"req_id\":\"o-1\"}");
        waitFor("the driver receiving the owner's answer", () -> shows(fragment, "Perfect, the keys are in the box"));
        // The first screen is destroyed before the server is changed, so the next visit opens a
        // new screen.
        controller.pause().stop().destroy();

        // The next visit opens from the device's cache: the server no longer has the messages, and the
        // channel the device holds is taken as it is (a name the server set without an event is not read).
        synchronized (chat) {
            channel.messages.clear();
            channel.name = "Renamed quietly";
        }
        MessageActivity again = Robolectric.buildActivity(MessageActivity.class, MessageActivity.Companion.createChannelIntent(app, channel.url)).setup().get();
        MessagesFragment screen = (MessagesFragment) again.getSupportFragmentManager().findFragmentById(R.id.hostFragment);
        // The owner's answer arrived live, and it must be shown from the cache as well.
        waitFor("the cached messages", () -> shows(screen, "Hi, the car is ready") && shows(screen, "Perfect, the keys are in the box"));
        org.junit.Assert.assertEquals("", ChatCore.INSTANCE.requireInstance(true).getChannelManager().getChannelCacheManager().getChannelFromCache(channel.url).getName());
    }

    @Test
    public void theEarlierPageOfALongChatComesFromTheCacheOnTheNextVisit() throws Exception {
        // 28 messages in all: the chat opens on its newest 20, then loads the page before them.
        for (int i = 1; i <= 26; i++) chat.post(channel.url, "owner_1", "Message " + i, null, null, null);
        DriverChat.connect(app);
        org.robolectric.android.controller.ActivityController<MessageActivity> first =
                Robolectric.buildActivity(MessageActivity.class, MessageActivity.Companion.createChannelIntent(app, channel.url)).setup();
        MessagesFragment opened = (MessagesFragment) first.get().getSupportFragmentManager().findFragmentById(R.id.hostFragment);
        waitFor("the earlier page", () -> shows(opened, "Hi, the car is ready") && shows(opened, "Message 26"));
        // The page the server answered as continuous becomes the channel's synced range (its message chunk)
        // on the message sync's worker; the earlier page, asked right after it on the collection's worker,
        // is checked for continuity only when that chunk is already there, which on the first visit depends
        // on which worker goes first. On the next visit the chunk is there before the chat opens: the earlier
        // page, asked inclusive of the chunk's first message, overlaps it and is merged into it.
        long newest = channel.messages.get(channel.messages.size() - 1).get("created_at").getAsLong();
        long oldest = channel.messages.get(0).get("created_at").getAsLong();
        java.util.function.Supplier<MessageChunk> chunk = () -> ((GroupChannel) ChatCore.INSTANCE.requireInstance(true).getChannelManager().getChannelCacheManager().getChannelFromCache(channel.url)).getMessageChunk();
        // Waited for before the first screen is destroyed, so the second visit finds the chunk
        // already there.
        waitFor("the newest page's synced range", () -> chunk.get() != null && chunk.get().contains(newest));
        first.pause().stop().destroy();
        org.robolectric.android.controller.ActivityController<MessageActivity> second =
                Robolectric.buildActivity(MessageActivity.class, MessageActivity.Companion.createChannelIntent(app, channel.url)).setup();
        MessagesFragment reopened = (MessagesFragment) second.get().getSupportFragmentManager().findFragmentById(R.id.hostFragment);
        waitFor("the earlier page again", () -> shows(reopened, "Hi, the car is ready") && shows(reopened, "Message 26"));
        // After the second visit the one chunk must cover both the newest and the oldest message.
        waitFor("the synced range", () -> chunk.get().contains(newest) && chunk.get().contains(oldest));
        second.pause().stop().destroy();

        synchronized (chat) {
            channel.messages.clear();
        }
        MessageActivity again = Robolectric.buildActivity(MessageActivity.class, MessageActivity.Companion.createChannelIntent(app, channel.url)).setup().get();
        MessagesFragment screen = (MessagesFragment) again.getSupportFragmentManager().findFragmentById(R.id.hostFragment);
        waitFor("the whole chat from the cache", () -> shows(screen, "Message 26") && shows(screen, "Hi, the car is ready"));
        // The third visit, with the server emptied, must show all 28 messages; only HcMessage rows
        // are counted.
        org.junit.Assert.assertEquals(28, ((List<?>) screen.viewModel.messageAdapter.messages).stream().filter(m -> m instanceof HcMessage).count());
    }

    @Test
    public void loadingTheLocalMessagesWaitsForTheMemoryCacheLock() throws Exception {
        DriverChat.connect(app);
        CachedMessageDataSource cache = (CachedMessageDataSource) ChatCore.INSTANCE.requireInstance(true).getChannelManager().getChannelCacheManager().messageDataSource;
        Thread loader = new Thread(cache::loadAllLocalMessages);
        // The test holds the lock before the loader starts, so the loader has to queue for it.
        cache.lock.lock();
        try {
            loader.start();
            // The second case stops the wait from hanging if the loader ends without queuing; the
            // assertion after it then fails.
            waitFor("the load to wait or end", () -> cache.lock.hasQueuedThread(loader) || !loader.isAlive());
            org.junit.Assert.assertTrue(cache.lock.hasQueuedThread(loader));
        } finally {
            // Unlocked in finally so the loader can go on, then joined so the thread ends before
            // teardown.
            cache.lock.unlock();
        }
        loader.join();
    }

    @Test
    public void chattingWithAnOwnerOpensTheirExistingChannel() throws Exception {
        DriverChat.connect(app);
        androidx.fragment.app.FragmentActivity from = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // The navigator starts an activity from a plain fragment activity; the test captures the
        // started intent and opens it as a MessageActivity.
        app.getNavigator().openImageViewer(from, "owner_1");
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();

        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        waitFor("the owner's channel", () -> activity.getSupportFragmentManager().findFragmentById(R.id.hostFragment) instanceof MessagesFragment);
        MessagesFragment fragment = (MessagesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.hostFragment);
        // The fragment's CHANNEL_ID argument must be the channel created in setUp.
        org.junit.Assert.assertEquals(channel.url, fragment.getArguments().getString("CHANNEL_ID"));
        waitFor("the channel's history", () -> fragment.viewModel != null && shows(fragment, "Hi, the car is ready"));
        // The server must still hold just one channel, so the existing channel was opened and no
        // second one was created.
        org.junit.Assert.assertEquals(1, chat.channels.size());
    }
}
