/*
 * Checks that changes to chat membership and chat state made on the test chat server reach the
 * driver's app. The chat list tests set up owner chats, open the inbox's chat page and wait for
 * rows to appear or disappear after a ban, an invite or a ban of another member. The frozen and
 * muted tests also open the chat screen, send a message through its input and check both the error
 * the screen shows and whether the server stored the text. The final test runs a stat collector
 * directly with a recording sender, turning stats on, logging out and turning them on again. The
 * helpers read server state while holding the server's own lock.
 */
package com.welvolin.chat.channels.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static standin.chat.DriverChat.waitFor;

import android.widget.EditText;

import com.lanletor.hyrecarandroid.R;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.chat.channels.data.HcChannel;
import com.welvolin.chat.channels.data.HcMessage;
import com.welvolin.chat.messages.views.MessagesFragment;
import com.welvolin.chat.views.MessageActivity;
import com.welvolin.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.chat.channel.ChannelEvents;
import app.connection.events.LogoutEvent;
import app.stat.ApiResultStat;
import app.stat.StatCollector;
import kotlin.Unit;

import app.navigation2.NavItem;
import standin.chat.DriverChat;
import standin.home.HomeScreen;
import standin.server.ChatServer;

/**
 * Channel events from the chat server (a member banned, the driver invited, the chat frozen, the
 * driver muted) reaching the inbox tab's chat list and the owner chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelEventsTest {
    private DriverApp app;
    /**
     * The shared chat server double; setUp registers the driver and two owners with display names,
     * so rows can take their titles from them.
     */
    private ChatServer chat;

    @Before
    public void setUp() {
        app = DriverChat.signIn();
        chat = ChatServer.get();
        chat.user("driver_3", "Dan Driver");
        chat.user("owner_1", "Olivia Owner");
        chat.user("owner_2", "Oscar Owner");
    }

    @After
    public void tearDown() {
        DriverChat.close();
    }

    /**
     * Opens the home screen on its chat tab and returns the chat page once the inbox has created
     * it.
     */
    private ChannelListFragment chatPage() {
        HomeActivity home = HomeScreen.open(NavItem.CHAT);
        try {
            waitFor("the chat page", () -> HomeScreen.inboxPage(home, ChannelListFragment.class) != null);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return HomeScreen.inboxPage(home, ChannelListFragment.class);
    }

    /**
     * Looks rows up by channel id, which these tests compare with the server channel's url;
     * returns null when the row is missing.
     */
    private static HcChannel row(ChannelListFragment list, String url) {
        for (HcChannel channel : list.channelAdapter.channels) {
            if (channel.getId().equals(url)) return channel;
        }
        return null;
    }

    @Test
    public void theDriverBannedFromAChatLosesItsRow() throws Exception {
        ChatServer.Channel olivia = chat.channelOf("driver_3", "owner_1");
        // Each channel gets a message, so the chat has content to show in its row.
        chat.post(olivia.url, "owner_1", "Keys are in the box", null, null, null);
        ChatServer.Channel oscar = chat.channelOf("driver_3", "owner_2");
        chat.post(oscar.url, "owner_2", "Thanks for renting", null, null, null);
        ChannelListFragment list = chatPage();
        waitFor("both owner chats", () -> row(list, olivia.url) != null && row(list, oscar.url) != null);

        // Only the driver is banned; the wait below expects that chat's row to go, and the
        // assertion after it expects the other chat's row to stay.
        chat.ban(olivia.url, "driver_3");

        waitFor("the banned chat leaving the list", () -> row(list, olivia.url) == null);
        assertNotNull(row(list, oscar.url));
    }

    @Test
    public void anOwnerAddingTheDriverToAChatBringsItIntoTheList() throws Exception {
        ChatServer.Channel olivia = chat.channelOf("driver_3", "owner_1");
        chat.post(olivia.url, "owner_1", "Keys are in the box", null, null, null);
        ChatServer.Channel owners = chat.channelOf("owner_1", "owner_2");
        chat.post(owners.url, "owner_2", "Let's add the driver", null, null, null);
        ChannelListFragment list = chatPage();
        waitFor("the driver's chat", () -> row(list, olivia.url) != null);
        // The chat between the two owners has no driver yet, so it must not be in the list before
        // the invite.
        assertEquals(null, row(list, owners.url));

        // owner_1 invites the driver into the chat between the two owners; the row appearing shows
        // that the invite reached the app.
        chat.invite(owners.url, "owner_1", "driver_3");

        waitFor("the new chat in the list", () -> row(list, owners.url) != null);
        // The new row takes owner_1's display name as its title.
        assertEquals("Olivia Owner", row(list, owners.url).getTitle());
        assertNotNull(row(list, olivia.url));
    }

    @Test
    public void anotherMemberBannedKeepsTheChatAndItsRowShowsWhoIsLeft() throws Exception {
        // A chat with three members; its row's title is owner_1's display name while owner_1 is a
        // member.
        ChatServer.Channel group = chat.channelOf("driver_3", "owner_1", "owner_2");
        chat.post(group.url, "owner_2", "Both of us own the car", null, null, null);
        ChannelListFragment list = chatPage();
        waitFor("the chat", () -> row(list, group.url) != null);
        assertEquals("Olivia Owner", row(list, group.url).getTitle());

        // A member other than the driver is banned, so the chat must stay in the list.
        chat.ban(group.url, "owner_1");

        // After the ban the title changes to the remaining owner's display name.
        waitFor("the row naming the member left", () -> "Oscar Owner".equals(row(list, group.url).getTitle()));
        // The ban leaves the row's description unchanged; it still shows the last message.
        assertEquals("Both of us own the car", row(list, group.url).getDes());
    }

    /**
     * Opens the chat screen for one channel from the app's channel intent and returns the messages
     * fragment in its host container.
     */
    private MessagesFragment ownerChat(String url) {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, MessageActivity.Companion.createChannelIntent(app, url)).setup().get();
        return (MessagesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.hostFragment);
    }

    /**
     * Types into the message field and presses send, as a user would, so the text goes through the
     * screen's own send path.
     */
    private static void send(MessagesFragment chatScreen, String text) {
        ((EditText) chatScreen.getView().findViewById(R.id.messageET)).setText(text);
        chatScreen.binding.sendButton.performClick();
    }

    private static boolean shows(MessagesFragment chatScreen, String text) {
        // The adapter's list holds rows of other types as well, so only HcMessage rows are
        // compared by content.
        for (Object row : (List<?>) chatScreen.viewModel.messageAdapter.messages) {
            if (row instanceof HcMessage && text.equals(((HcMessage) row).getContent())) return true;
        }
        return false;
    }

    private boolean serverHas(ChatServer.Channel channel, String text) {
        // Held under the server's lock, the same lock the tests take when they change the server's
        // channels.
        synchronized (chat) {
            return channel.messages.stream().anyMatch(m -> text.equals(m.get("message").getAsString()));
        }
    }

    @Test
    public void aFrozenChatStaysInTheListAndRefusesTheDriversMessage() throws Exception {
        ChatServer.Channel olivia = chat.channelOf("driver_3", "owner_1");
        chat.post(olivia.url, "owner_1", "Keys are in the box", null, null, null);
        ChannelListFragment list = chatPage();
        waitFor("the owner's chat", () -> row(list, olivia.url) != null);

        // owner_1 is made an operator before the freeze, so the owner can still post to the frozen
        // chat.
        chat.setOperators(olivia.url, "owner_1");
        chat.freeze(olivia.url);
        // The owner, an operator, still writes in the frozen chat; its row shows it (events arrive in order).
        chat.post(olivia.url, "owner_1", "The car is in the shop until Monday", null, null, null);
        // The row showing the operator's later message proves the frozen chat is still listed and
        // still updated.
        waitFor("the operator's message in the frozen chat's row", () -> "The car is in the shop until Monday".equals(row(list, olivia.url).getDes()));

        MessagesFragment chatScreen = ownerChat(olivia.url);
        // Waits for the chat screen to load before sending, so the refusal comes from the freeze
        // and not from a screen that is still loading.
        waitFor("the chat's messages", () -> shows(chatScreen, "The car is in the shop until Monday"));
        send(chatScreen, "Can I pick it up today?");
        waitFor("the refusal shown", () -> chatScreen.viewModel.errorMessage.getValue() != null);
        // The error shown must name the freeze, and the server must not have stored the text.
        assertTrue(chatScreen.viewModel.errorMessage.getValue().contains("frozen"));
        assertFalse(serverHas(olivia, "Can I pick it up today?"));
    }

    @Test
    public void aMutedDriverKeepsTheChatAndCanWriteAgainOnceUnmuted() throws Exception {
        ChatServer.Channel olivia = chat.channelOf("driver_3", "owner_1");
        chat.post(olivia.url, "owner_1", "Keys are in the box", null, null, null);
        ChannelListFragment list = chatPage();
        waitFor("the owner's chat", () -> row(list, olivia.url) != null);

        // Only the driver is muted; the owner keeps posting, and the row's description shows those
        // posts.
        chat.mute(olivia.url, "driver_3", true);
        chat.post(olivia.url, "owner_1", "Please wait for the inspection", null, null, null);
        waitFor("the muted driver's chat still listed", () -> "Please wait for the inspection".equals(row(list, olivia.url).getDes()));

        MessagesFragment chatScreen = ownerChat(olivia.url);
        waitFor("the chat's messages", () -> shows(chatScreen, "Please wait for the inspection"));
        send(chatScreen, "Is it done?");
        waitFor("the refusal shown", () -> chatScreen.viewModel.errorMessage.getValue() != null);
        // The error shown for a muted driver contains "Muted".
        assertTrue(chatScreen.viewModel.errorMessage.getValue().contains("Muted"));

        // After the unmute, a send from the same open screen must go through without the screen
        // being reopened.
        chat.mute(olivia.url, "driver_3", false);
        send(chatScreen, "Thanks, all clear");
        // The text must reach both the screen and the server; a row that only appears on screen
        // would not show the unmute worked.
        waitFor("the driver's message after the unmute", () -> shows(chatScreen, "Thanks, all clear") && serverHas(olivia, "Thanks, all clear"));
        waitFor("the refusal cleared", () -> "".equals(chatScreen.viewModel.errorMessage.getValue()));
        // The message refused while muted must not be resent to the server later.
        assertFalse(serverHas(olivia, "Is it done?"));
    }

    @Test
    public void statsAreSentAgainWhenTheServerTurnsThemOnAfterALogout() throws Exception {
        List<Object> batches = new CopyOnWriteArrayList<>();
        // Each batch the collector sends is recorded, and the sender answers the collector's
        // callback with true.
        StatCollector stats = new StatCollector(app, (deviceId, batch, done) -> {
            batches.add(batch);
            return done.invoke(true);
        });
        // A config event that turns stats on and lists log_api_result in its set.
        ChannelEvents.ConfigChanged statsOn = new ChannelEvents.ConfigChanged(new ChannelEvents.StatConfig(Set.of("log_api_result"), true));
        stats.onEvent(statsOn, () -> Unit.INSTANCE);
        // Ten API result stats are put straight into the collector's buffer, with no real calls
        // made.
        for (int i = 0; i < 10; i++) stats.bufferedStats.add(new ApiResultStat("/v3/users", "GET", true, 20, null, null));
        // The first send is asked with 60_000 before the logout; the second send below is asked
        // with 0.
        stats.sendStats2(60_000);
        stats.onEvent(new LogoutEvent(null), () -> Unit.INSTANCE);

        // The same config event comes again after the logout, followed by ten more stats.
        stats.onEvent(statsOn, () -> Unit.INSTANCE);
        for (int i = 0; i < 10; i++) stats.bufferedStats.add(new ApiResultStat("/v3/users", "GET", true, 20, null, null));
        stats.sendStats2(0);
        // The test passes once the recording sender has received one batch after the stats were
        // turned on again.
        waitFor("the stats sent", () -> batches.size() == 1);
    }
}
