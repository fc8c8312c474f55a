package com.welvolin.chat.channels.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.lanletor.hyrecarandroid.R;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.chat.channels.data.HcChannel;
import com.welvolin.chat.views.MessageActivity;
import com.welvolin.home.HomeActivity;
import com.welvolin.usermanager.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.notification.ChatCore;
import chat.response.PreferenceStore;
import standin.server.ChatServer;
import standin.server.StandInServers;

/** The inbox's chat page in the home screen: the driver's owner chats from the chat server; a row opens its chat, a swipe leaves it. */
@RunWith(RobolectricTestRunner.class)
public class ChannelListFragmentTest {
    private DriverApp app;
    private ChatServer chat;

    @Before
    public void setUp() {
        StandInServers.start();
        chat = ChatServer.get();
        app = (DriverApp) RuntimeEnvironment.getApplication();
        app.getSessionStore().setUser(new Gson().fromJson("{\"id\":\"user_3\",\"driverId\":\"driver_3\",\"firstName\":\"Dan\"}", User.class));
        chat.user("driver_3", "Dan Driver");
        chat.user("owner_1", "Olivia Owner");
        chat.user("owner_2", "Oscar Owner");
    }

    @After
    public void tearDown() {
        if (ChatCore.chatMain != null) {
            ChatCore.chatMain.destroy();
            ChatCore.chatMain = null;
        }
        PreferenceStore.preferences = null;
        StandInServers.stop();
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private static HcChannel row(ChannelListFragment list, String title) {
        for (HcChannel channel : list.channelAdapter.channels) {
            if (channel.getTitle().equals(title)) return channel;
        }
        return null;
    }

    @Test
    public void listsTheOwnerChatsOpensOneAndLeavesAnother() throws Exception {
        ChatServer.Channel olivia = chat.channelOf("driver_3", "owner_1");
        chat.post(olivia.url, "owner_1", "Keys are in the box", null, null, null);
        ChatServer.Channel oscar = chat.channelOf("driver_3", "owner_2");
        chat.post(oscar.url, "owner_2", "Thanks for renting", null, null, null);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ChannelListFragment list = new ChannelListFragment();
        home.getSupportFragmentManager().beginTransaction().replace(R.id.home_container, list).commitNow();
        waitFor("the owner chats", () -> row(list, "Olivia Owner") != null && row(list, "Oscar Owner") != null);
        assertEquals("Keys are in the box", row(list, "Olivia Owner").getDes());

        list.channelAdapter.onChannelSelected.invoke(olivia.url);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(olivia.url, opened.getStringExtra("CHANNEL_ID"));

        int position = list.channelAdapter.channels.indexOf(row(list, "Oscar Owner"));
        list.swipeCallback.getLeaveAction().invoke(position);
        waitFor("the chat server letting the driver go", () -> !oscar.memberIds.contains("driver_3"));
        waitFor("the row leaving the list", () -> row(list, "Oscar Owner") == null);
        assertTrue(row(list, "Olivia Owner") != null);
        assertFalse(oscar.memberIds.contains("driver_3"));
    }
}
