/*
 * Tests the inbox's chat page in a signed-in app against the test chat server. The first test
 * fills the server with two owner chats. It checks the row text, then lays the list out so a row
 * can be clicked, which starts the chat screen for that channel. It then swipes another row away
 * and checks that both the server membership and the row are gone. The second test seeds thirty
 * chats, scrolls to the end of the first page and sends a drag gesture past the end, then waits
 * until all thirty rows are loaded.
 */
package com.welvolin.chat.channels.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.chat.DriverChat.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletor.hyrecarandroid.R;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.chat.channels.data.HcChannel;
import com.welvolin.chat.views.MessageActivity;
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

/** The inbox tab's chat page in the home screen: the driver's owner chats from the chat server; a row opens its chat, a swipe leaves it, scrolling to the end loads the next page. */
@RunWith(RobolectricTestRunner.class)
public class ChannelListFragmentTest {
    private DriverApp app;
    /**
     * Chat server double; setUp registers only the driver, and each test adds the owners it needs.
     */
    private ChatServer chat;

    @Before
    public void setUp() {
        app = DriverChat.signIn();
        chat = ChatServer.get();
        chat.user("driver_3", "Dan Driver");
    }

    @After
    public void tearDown() {
        DriverChat.close();
    }

    /** The home screen opened on its inbox tab, as a push or the bottom bar opens it. */
    private HomeActivity inbox() {
        return HomeScreen.open(NavItem.CHAT);
    }

    /**
     * Looked up on every call, because the page may not exist the first time a wait condition
     * runs.
     */
    private static ChannelListFragment chatPage(HomeActivity home) {
        return HomeScreen.inboxPage(home, ChannelListFragment.class);
    }

    /**
     * Gives the first row with this title, or null when none has it.
     */
    private static HcChannel row(ChannelListFragment list, String title) {
        for (HcChannel channel : list.channelAdapter.channels) {
            if (channel.getTitle().equals(title)) return channel;
        }
        return null;
    }

    /**
     * Counts only rows whose titles start with "Owner ", the display names the paging test gives
     * its thirty owners.
     */
    private static int ownerRows(ChannelListFragment list) {
        int n = 0;
        for (HcChannel channel : list.channelAdapter.channels) {
            if (channel.getTitle().startsWith("Owner ")) n++;
        }
        return n;
    }

    @Test
    public void listsTheOwnerChatsOpensOneAndLeavesAnother() throws Exception {
        chat.user("owner_1", "Olivia Owner");
        chat.user("owner_2", "Oscar Owner");
        ChatServer.Channel olivia = chat.channelOf("driver_3", "owner_1");
        chat.post(olivia.url, "owner_1", "Keys are in the box", null, null, null);
        ChatServer.Channel oscar = chat.channelOf("driver_3", "owner_2");
        chat.post(oscar.url, "owner_2", "Thanks for renting", null, null, null);

        HomeActivity home = inbox();
        waitFor("the owner chats", () -> row(chatPage(home), "Olivia Owner") != null && row(chatPage(home), "Oscar Owner") != null);
        ChannelListFragment list = chatPage(home);
        assertEquals("Keys are in the box", row(list, "Olivia Owner").getDes());

        RecyclerView rows = list.getView().findViewById(R.id.channelsRV);
        // The list is measured and laid out at a fixed size so view holders exist for the rows;
        // without a layout the lookup by position below can return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // The click goes to the host view of the row found by title, so it does not depend on the
        // rows' order.
        rows.findViewHolderForAdapterPosition(list.channelAdapter.channels.indexOf(row(list, "Olivia Owner"))).itemView.findViewById(R.id.host).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());
        // The chat screen receives the channel's url in its CHANNEL_ID extra.
        assertEquals(olivia.url, opened.getStringExtra("CHANNEL_ID"));

        int position = list.channelAdapter.channels.indexOf(row(list, "Oscar Owner"));
        // The swipe callback is called directly with a left swipe, which skips having to simulate
        // the gesture on screen.
        list.swipeCallback.onSwiped(rows.findViewHolderForAdapterPosition(position), androidx.recyclerview.widget.ItemTouchHelper.LEFT);
        // The wait is on the server first: the driver must have left the channel there, not only
        // have been hidden in the app.
        waitFor("the chat server letting the driver go", () -> !oscar.memberIds.contains("driver_3"));
        waitFor("the row leaving the list", () -> row(list, "Oscar Owner") == null);
        assertNotNull(row(list, "Olivia Owner"));
        assertFalse(oscar.memberIds.contains("driver_3"));
    }

    @Test
    public void draggingAtTheEndOfTheListLoadsTheNextPage() throws Exception {
        // 30 owner chats: the chat server hands them out 25 to a page.
        for (int i = 1; i <= 30; i++) {
            chat.user("owner_" + i, "Owner " + i);
            chat.post(chat.channelOf("driver_3", "owner_" + i).url, "owner_" + i, "Hello from owner " + i, null, null, null);
        }
        HomeActivity home = inbox();
        waitFor("the first page", () -> ownerRows(chatPage(home)) == 25);
        ChannelListFragment list = chatPage(home);
        RecyclerView rows = list.getView().findViewById(R.id.channelsRV);

        // Scrolls to the last row of the first page; idling the main looper lets the scroll and
        // the layout finish before the check.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The list must be at its end, so the drag below cannot just scroll existing rows.
        assertFalse(rows.canScrollVertically(1));
        long t = SystemClock.uptimeMillis();
        // Down at y 300, move to y 200, then up: the finger moves 100 pixels toward the top, which
        // drags content past the end of the list.
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 200, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 50, 200, 0));

        waitFor("the next page", () -> ownerRows(list) == 30);
        // Owner 1 and Owner 30 both being present shows that the rows of both pages are in the
        // list.
        assertNotNull(row(list, "Owner 1"));
        assertTrue(row(list, "Owner 30") != null);
    }
}
