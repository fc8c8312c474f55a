/*
 * Drives the help centre's case screens under Robolectric. Each test puts a driver with a chosen
 * email into the app's session store, opens the help centre and taps its cases entry. Every later
 * screen is then built from the intent the previous screen started, after started has checked that
 * intent's target class. Lists are measured and laid out in a fixed box before they are read, so
 * their rows exist as child views; column then reads one text view from each row. The tests call
 * await with a condition before asserting on anything that loads asynchronously. Which cases the
 * list shows depends on the email signed in.
 */
package com.salesforce.android.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletor.hyrecarandroid.R;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.salesforce.android.cases.ui.internal.features.casefeed.CaseFeedActivity;
import com.salesforce.android.cases.ui.internal.features.caselist.CaseListActivity;
import com.salesforce.android.cases.ui.internal.features.publisher.CasePublisherActivity;
import com.welvolin.usermanager.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import knowledge.ui.HelpCentreTestBase;

/** The help centre's cases: the driver's case list, a case's feed with a new comment, a new case. */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreCasesTest extends HelpCentreTestBase {
    /**
     * The application is cast to DriverApp to reach its session store, where openCases puts the
     * signed-in user.
     */
    private final DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();

    /**
     * Robolectric records started activities but does not launch them. This reads the next
     * recorded intent and fails unless it names the expected class, then returns it so the caller
     * can build that screen itself.
     */
    private static Intent started(Activity from, Class<?> expected) {
        // Each call consumes one intent from the queue. If nothing was started, this returns null
        // and the next line throws a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Signs the driver in, opens the help centre as the rental screen does and taps its "My cases". */
    private ActivityController<CaseListActivity> openCases(String email) throws InterruptedException {
        // Only the email and the first and last names are set. A comment sent from the feed shows
        // those names as its author.
        app.getSessionStore().setUser(new User(null, null, email, null, "Dana", "Reed", null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null));
        openHelpCentre();
        // The cases entry is looked up only after it exists, because the home view fills in after
        // the help centre opens.
        await("the help centre's home", () -> knowledge.findViewById(R.id.knowledge_home_cases) != null);
        knowledge.findViewById(R.id.knowledge_home_cases).performClick();
        // setup runs the activity through create, start and resume, which begins loading the
        // cases.
        return Robolectric.buildActivity(CaseListActivity.class, started(knowledge, CaseListActivity.class)).setup();
    }

    /**
     * A RecyclerView creates row views only during layout. Measuring it at exactly 1080 by 4000
     * pixels and laying it out in that box gives child views for every row that fits. Calling this
     * again after the adapter changes lays the list out afresh.
     */
    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Returns one string per laid-out child, in child order, from the view with the given id. A
     * row without that view fails the cast with a null. Rows that did not fit the 4000-pixel box
     * are not read.
     */
    private static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    @Test
    public void theCaseListShowsTheDriversCasesAndACasesFeedTakesANewComment() throws Exception {
        CaseListActivity cases = openCases("driver@example.com").get();
        // The condition checks the adapter's item count, and it lays the list out again on every
        // check.
        await("the cases", () -> laidOut(cases, R.id.case_list_recycler).getAdapter().getItemCount() > 0);
        RecyclerView rows = laidOut(cases, R.id.case_list_recycler);
        assertEquals(List.of("Car battery was flat at pickup"), column(rows, R.id.cases_case_subject));
        assertEquals(List.of("00001001"), column(rows, R.id.cases_case_number));
        assertEquals(List.of("Working"), column(rows, R.id.cases_case_status));
        // Once the list has loaded, both the spinner and the empty view are gone.
        assertEquals(View.GONE, cases.findViewById(R.id.progress_spinner).getVisibility());
        assertEquals(View.GONE, cases.findViewById(R.id.case_list_empty_view).getVisibility());
        // Clicking the only row starts the feed activity for that case.
        rows.getChildAt(0).performClick();
        CaseFeedActivity feed = Robolectric.buildActivity(CaseFeedActivity.class, started(cases, CaseFeedActivity.class)).setup().get();
        // The two feed items are the driver's first message and the support reply, in that order.
        await("the feed", () -> laidOut(feed, R.id.recycler_view).getAdapter().getItemCount() == 2);
        assertEquals(List.of("The car would not start when I picked it up.", "Sorry about that. We refunded the first day of your rental."),
                column(laidOut(feed, R.id.recycler_view), R.id.cases_feed_item_text));
        // The toolbar title becomes the case number separately from the feed items, so it is
        // awaited on its own.
        await("the case number", () -> "00001001".contentEquals(((androidx.appcompat.widget.Toolbar) feed.findViewById(R.id.toolbar)).getTitle()));

        EditText input = feed.findViewById(R.id.salesforce_message_input);
        View send = feed.findViewById(R.id.salesforce_send_message_button);
        // The send button starts disabled while the input is empty.
        assertFalse(send.isEnabled());
        // The spaces around the text show that the comment is stored trimmed, since the later
        // check expects the text without them.
        input.setText(" Is the refund on my card yet? ");
        send.performClick();
        await("the new comment", () -> laidOut(feed, R.id.recycler_view).getAdapter().getItemCount() == 3);
        RecyclerView list = laidOut(feed, R.id.recycler_view);
        assertEquals("Is the refund on my card yet?", column(list, R.id.cases_feed_item_text).get(2));
        assertEquals("Dana Reed", column(list, R.id.cases_feed_item_author).get(2));
        // Sending also clears the input.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void aNewCaseIsSentAndAppearsInTheList() throws Exception {
        // This email has no cases, so the list settles on its empty view.
        ActivityController<CaseListActivity> controller = openCases("new.driver@example.com");
        CaseListActivity cases = controller.get();
        await("the empty list", () -> cases.findViewById(R.id.case_list_empty_view).getVisibility() == View.VISIBLE);
        cases.findViewById(R.id.create_case_button).performClick();
        CasePublisherActivity publisher = Robolectric.buildActivity(CasePublisherActivity.class, started(cases, CasePublisherActivity.class)).setup().get();

        // Without a subject nothing is sent.
        EditText subject = publisher.findViewById(R.id.case_publisher_subject);
        // Submitting with an empty subject sets an error on the subject field and keeps the
        // publisher open.
        publisher.findViewById(R.id.case_publisher_submit).performClick();
        assertNotNull(subject.getError());
        assertFalse(publisher.isFinishing());

        subject.setText("Owner did not show up");
        ((EditText) publisher.findViewById(R.id.case_publisher_description)).setText("I waited an hour at the pickup place.");
        publisher.findViewById(R.id.case_publisher_submit).performClick();
        // The publisher finishes only after the case has been sent.
        await("the case to be sent", publisher::isFinishing);

        // Pausing and resuming the list, as returning from the publisher would, makes it load its
        // cases again.
        controller.pause().resume();
        await("the new case", () -> laidOut(cases, R.id.case_list_recycler).getAdapter().getItemCount() == 1);
        RecyclerView list = laidOut(cases, R.id.case_list_recycler);
        assertEquals(List.of("Owner did not show up"), column(list, R.id.cases_case_subject));
        // A newly sent case shows the status New.
        assertEquals(List.of("New"), column(list, R.id.cases_case_status));
        assertEquals(View.GONE, cases.findViewById(R.id.case_list_empty_view).getVisibility());
    }

    @Test
    public void goingBackFromANewCaseWithTextAsksFirstThenDiscardsIt() throws Exception {
        CaseListActivity cases = openCases("driver@example.com").get();
        cases.findViewById(R.id.create_case_button).performClick();
        CasePublisherActivity publisher = Robolectric.buildActivity(CasePublisherActivity.class, started(cases, CasePublisherActivity.class)).setup().get();
        ((EditText) publisher.findViewById(R.id.case_publisher_subject)).setText("Flat tyre");
        // With text in the subject, back does not finish the screen. Idling the main looper lets
        // the confirm dialog's fragment transaction run, so the dialog can then be found by its
        // tag.
        publisher.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(publisher.isFinishing());
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) publisher.getSupportFragmentManager().findFragmentByTag("case_publisher_confirm");
        // The dialog's continue button discards the draft and finishes the publisher.
        dialog.getDialog().findViewById(R.id.continue_button).performClick();
        assertTrue(publisher.isFinishing());
    }

    @Test
    public void anUnreachableSupportServerShowsTheCaseListsError() throws Exception {
        // The current server base is saved so the finally block can put it back.
        String base = System.getProperty(com.lanletor.coremodule.core.ServerSettings.PROPERTY);
        // openCases runs while the server is still reachable, so sign-in and the help centre load
        // normally. Only the list built afterwards sees the changed address.
        openCases("driver@example.com");
        // Binding port 0 takes a free port. Closing the socket leaves nothing listening there, so
        // connections to that address fail.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            System.setProperty(com.lanletor.coremodule.core.ServerSettings.PROPERTY, "http://127.0.0.1:" + socket.getLocalPort());
        }
        try {
            // A list that could not load shows the error, not an empty list.
            CaseListActivity cases = Robolectric.buildActivity(CaseListActivity.class).setup().get();
            await("the error view", () -> cases.findViewById(R.id.case_generic_error_view).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, cases.findViewById(R.id.case_list_empty_view).getVisibility());
            assertEquals(View.GONE, cases.findViewById(R.id.progress_spinner).getVisibility());
        } finally {
            // Puts the original server base back so later tests reach the working server.
            System.setProperty(com.lanletor.coremodule.core.ServerSettings.PROPERTY, base);
        }
    }
}
