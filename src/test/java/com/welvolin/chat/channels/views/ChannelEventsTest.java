package com.welvolin.chat.channels.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static standin.chat.DriverChat.waitFor;

import androidx.fragment.app.Fragment;

import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.chat.channels.data.HcChannel;
import com.welvolin.chat.views.ChatMainFragment;
import com.welvolin.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.navigation2.NavItem;
import standin.chat.DriverChat;
import standin.home.HomeScreen;
import standin.server.ChatServer;

/** Channel events from the chat server (a member banned, the driver invited) reaching the inbox tab's chat list. */
@RunWith(RobolectricTestRunner.class)
public class ChannelEventsTest {
    private DriverApp app;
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

    private ChannelListFragment chatPage() {
        HomeActivity home = HomeScreen.open(NavItem.CHAT);
        final ChannelListFragment[] page = new ChannelListFragment[1];
        try {
            waitFor("the chat page", () -> {
                ChatMainFragment inbox = (ChatMainFragment) home.getSupportFragmentManager().findFragmentByTag(NavItem.CHAT.name());
                for (Fragment f : inbox.getChildFragmentManager().getFragments()) {
                    if (f instanceof ChannelListFragment) page[0] = (ChannelListFragment) f;
                }
                return page[0] != null;
            });
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return page[0];
    }

    private static HcChannel row(ChannelListFragment list, String url) {
        for (HcChannel channel : list.channelAdapter.channels) {
            if (channel.getId().equals(url)) return channel;
        }
        return null;
    }

    @Test
    public void theDriverBannedFromAChatLosesItsRow() throws Exception {
        ChatServer.Channel olivia = chat.channelOf("driver_3", "owner_1");
        chat.post(olivia.url, "owner_1", "Keys are in the box", null, null, null);
        ChatServer.Channel oscar = chat.channelOf("driver_3", "owner_2");
        chat.post(oscar.url, "owner_2", "Thanks for renting", null, null, null);
        ChannelListFragment list = chatPage();
        waitFor("both owner chats", () -> row(list, olivia.url) != null && row(list, oscar.url) != null);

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
        assertEquals(null, row(list, owners.url));

        chat.invite(owners.url, "owner_1", "driver_3");

        waitFor("the new chat in the list", () -> row(list, owners.url) != null);
        assertEquals("Olivia Owner", row(list, owners.url).getTitle());
        assertNotNull(row(list, olivia.url));
    }

    @Test
    public void anotherMemberBannedKeepsTheChatAndItsRowShowsWhoIsLeft() throws Exception {
        ChatServer.Channel group = chat.channelOf("driver_3", "owner_1", "owner_2");
        chat.post(group.url, "owner_2", "Both of us own the car", null, null, null);
        ChannelListFragment list = chatPage();
        waitFor("the chat", () -> row(list, group.url) != null);
        assertEquals("Olivia Owner", row(list, group.url).getTitle());

        chat.ban(group.url, "owner_1");

        waitFor("the row naming the member left", () -> "Oscar Owner".equals(row(list, group.url).getTitle()));
        assertEquals("Both of us own the car", row(list, group.url).getDes());
    }
}
