/*
 * Drives the inbox's alerts page through a signed-in app, with in-app messages queued on the
 * message service before the home screen opens. One test opens the chat tab, switches to the
 * alerts tab, checks order, text and unread counts, then taps a row and waits for both the row and
 * the service to record the read. Another builds the home screen from an intent that asks for the
 * alerts page. The last works below the UI on the alert source, following every list it emits
 * through sync, dismissal and a second sync.
 */
package com.welvolin.chat.alerts.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.chat.DriverChat.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanletor.hyrecarandroid.R;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.chat.channels.data.HcChannel;
import com.welvolin.chat.views.ChatMainFragment;
import com.welvolin.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.chat.InAppAlertSource;
import io.reactivex.disposables.Disposable;

import app.navigation2.NavItem;
import inbox.InboxType;
import standin.chat.DriverChat;
import standin.home.HomeScreen;
import standin.server.InAppMessages;

/** The inbox tab's alerts page: the in-app messages sent to the app, one row each; a tap shows the message. */
@RunWith(RobolectricTestRunner.class)
public class AlertsFragmentTest {
    /**
     * Signed-in app from setUp; the intent test builds its intent from it and the dismissal test
     * reaches the alert source through its chat graph.
     */
    private DriverApp app;

    @Before
    public void setUp() {
        app = DriverChat.signIn();
    }

    @After
    public void tearDown() {
        // Paired with the sign-in in setUp and run after every test, whether it passes or fails.
        DriverChat.close();
    }

    /**
     * Looked up afresh on every call, so a polled condition can be checked again before the page
     * exists and after it is created.
     */
    private static AlertsFragment alertsPage(HomeActivity home) {
        return HomeScreen.inboxPage(home, AlertsFragment.class);
    }

    /**
     * Gives the first adapter entry with this title, or null when none has it, which lets wait
     * conditions test for a row's presence.
     */
    private static HcChannel row(AlertsFragment page, String title) {
        for (HcChannel alert : page.alertsAdapter.channels) {
            if (alert.getTitle().equals(title)) return alert;
        }
        return null;
    }

    @Test
    public void theAlertsTabListsTheInAppMessagesAndATapShowsOne() throws Exception {
        // Sent before the reminder, so the reminder is the newer message; the reminder's handle is
        // kept so its read flag can be checked after the tap.
        InAppMessages.send("Weekend deal", "20% off rentals this weekend");
        InAppMessages.Message reminder = InAppMessages.send("Your rental starts tomorrow", "Pick up the car at 9 am");

        HomeActivity home = HomeScreen.open(NavItem.CHAT);
        // The inbox fragment is registered under the chat nav item's name, so that name is the tag
        // to look it up by.
        ChatMainFragment inbox = (ChatMainFragment) home.getSupportFragmentManager().findFragmentByTag(NavItem.CHAT.name());
        TabLayout tabs = inbox.getView().findViewById(R.id.slidingTabs);
        // Tab index 1 must be the alerts tab; the intent test below relies on the same index for
        // the alerts page.
        assertEquals("Alerts", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();

        // Both titles must be present before the order is checked, otherwise a half-loaded list
        // could pass or fail by chance.
        waitFor("the in-app messages", () -> row(alertsPage(home), "Your rental starts tomorrow") != null && row(alertsPage(home), "Weekend deal") != null);
        AlertsFragment page = alertsPage(home);
        // Newest first, unread ones with a badge.
        assertEquals("Your rental starts tomorrow", page.alertsAdapter.channels.get(0).getTitle());
        assertEquals("Pick up the car at 9 am", row(page, "Your rental starts tomorrow").getDes());
        // An alert that has not been opened counts as one new message; the tap below must bring
        // this count to 0.
        assertEquals(1, row(page, "Your rental starts tomorrow").getNumOfNewMessage());

        RecyclerView rows = page.getView().findViewById(R.id.alertsRV);
        // Position 0 is the newest alert, so the view checked and clicked is the reminder's row.
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Your rental starts tomorrow", ((TextView) first.findViewById(R.id.channelTitle)).getText().toString());
        // The click goes to the row's host view, the view that carries the row's click handling.
        first.findViewById(R.id.host).performClick();

        waitFor("the row read", () -> row(page, "Your rental starts tomorrow").getNumOfNewMessage() == 0);
        // The local unread count alone is not enough; the service's copy of the message must also
        // be flagged read.
        waitFor("the service told", () -> reminder.read);
        // The read flag must not appear on the first message the service lists, so the tap marks
        // only the row that was tapped.
        assertTrue(!InAppMessages.messages().get(0).read);
    }

    @Test
    public void theInboxOpenedOnItsAlertsShowsTheAlertsPage() {
        // KEY_TAB takes the chat item's ordinal, and INBOX_TYPE selects which inbox page to show
        // when the screen opens.
        Intent intent = new Intent(app, HomeActivity.class).putExtra(HomeActivity.KEY_TAB, NavItem.CHAT.ordinal()).putExtra("INBOX_TYPE", InboxType.ALERTS);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        ChatMainFragment inbox = (ChatMainFragment) home.getSupportFragmentManager().findFragmentByTag(NavItem.CHAT.name());
        // The pager index 1 is the same position as the alerts tab found at index 1 in the first
        // test.
        assertEquals(1, ((ViewPager) inbox.getView().findViewById(R.id.viewpager)).getCurrentItem());
    }

    /**
     * Looks only at the most recent list the source emitted and needs the exact titles in the
     * exact order, for example a latest list of "Keep me" and "Old news" fails for expected "Keep
     * me" because the sizes are 2 and 1; with nothing emitted yet it returns false.
     */
    private static boolean titles(List<List<HcChannel>> seen, String... expected) {
        if (seen.isEmpty()) return false;
        List<HcChannel> latest = seen.get(seen.size() - 1);
        if (latest.size() != expected.length) return false;
        for (int i = 0; i < expected.length; i++) {
            if (!latest.get(i).getTitle().equals(expected[i])) return false;
        }
        return true;
    }

    @Test
    public void aDismissedAlertIsConsumedOnTheServiceAndStaysGone() throws Exception {
        InAppMessages.Message old = InAppMessages.send("Old news", "Already seen");
        InAppMessages.send("Keep me", "Still relevant");
        InAppAlertSource alerts = app.getChatGraph().getAlertSource();
        List<List<HcChannel>> seen = new CopyOnWriteArrayList<>();
        // Every emitted list is recorded in a copy-on-write list, because emissions can arrive on
        // another thread while the wait conditions read the list.
        Disposable subscription = alerts.observeAlerts().subscribe(seen::add);
        try {
            alerts.syncAlerts();
            waitFor("both alerts", () -> titles(seen, "Keep me", "Old news"));

            // Dismissed by the service's message id, not by a position in the list.
            alerts.dismissAlert(old.messageId);
            // Checked at once rather than waited for: the dismissal must already have emitted a
            // list without the alert before the service consumes it.
            assertTrue(titles(seen, "Keep me"));
            waitFor("the service consuming it", () -> InAppMessages.messages().size() == 1);

            // The count of emissions so far, so the wait below can tell when the next sync has
            // emitted.
            int before = seen.size();
            alerts.syncAlerts();
            waitFor("the next sync", () -> seen.size() > before);
            // The sync after consumption must not bring the dismissed alert back.
            assertTrue(titles(seen, "Keep me"));
        } finally {
            // Disposed in finally, so the subscription does not outlive a failed assertion.
            subscription.dispose();
        }
    }
}
