package com.welvolin.rentals.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import app.binding.RentalInfoBinding;
import app.rental.di2.RentalRemoteDataSource;
import app.rentals.RentalRepositoryImpl;

import com.google.gson.Gson;
import com.logrocket.core.SDK;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.graphql.api.DriverSession;
import com.welvolin.graphql.api.type.RentalStatusEnum;
import com.welvolin.rentals.cancel.RentalCancelActivity;
import com.welvolin.rentals.detail.info.views.RentalInfoFragment;
import com.welvolin.rentals.model.Rental;
import com.welvolin.usermanager.User;
import com.welvolin.chat.messages.views.MessagesFragment;
import com.welvolin.chat.views.MessageActivity;
import com.lanletor.hyrecarandroid.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import navigation.NavSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import standin.chat.DriverChat;
import standin.rentals.DriverRentals;
import standin.server.ChatServer;
import standin.server.Model;
import standin.server.StandInServers;

/**
 * The rental detail screen (QuaroDorActivity) of the seeded driver's rentals, and cancelling an
 * applied rental from it through RentalCancelActivity, messaging the owner, and its documents page,
 * against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class RentalDetailScreenTest {
    /**
     * Id of the APPLIED rental a test added to the server model, kept for teardown; stays null in
     * tests that add none.
     */
    private String applied;
    /**
     * Set before the chat connects, so teardown closes it even if the test fails after that point.
     */
    private boolean chatStarted;

    @Before
    public void signIn() {
        new DriverSession("driver@example.com", "driver-pass-1");
    }

    @After
    public void dropTheRequest() {
        // Called with null when the test added no rental.
        DriverRentals.remove(applied);
        if (chatStarted) DriverChat.close();
    }

    private static Activity open(Class<? extends Activity> screen, Intent intent, String text) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // At least 60 rounds (1.5 seconds) even if the text shows at once, then up to 800 rounds
        // of 25 ms (20 seconds) in all; the activity is returned either way and the caller's
        // asserts report a missing view.
        for (int i = 0; i < 800 && (i < 60 || shown(activity.getWindow().getDecorView(), text) == null); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    private static Activity openDetail(String rentalId, String text) throws InterruptedException {
        // The intent comes from the activity's companion factory, with the rental id and the
        // detail nav source.
        return open(QuaroDorActivity.class,
                QuaroDorActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), rentalId, NavSource.NAV_RENTAL_DETAIL), text);
    }

    /** The shown view whose text is the given one, or null. */
    public static View shown(View view, String text) {
        // Matches only a TextView that isShown reports as displayed, so text on an undisplayed
        // page does not count; contentEquals needs the whole text, so "Cancel" does not match
        // "Cancel Rental".
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        // Depth first, children in index order; the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> rentalIds(RentalStatusEnum status) {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        List<String> ids = new ArrayList<>();
        // Queries the server through a fresh repository rather than any screen, so the ids reflect
        // server state at the moment of the call.
        for (Rental rental : new RentalRepositoryImpl(new RentalRemoteDataSource(app.getApolloClient()), app.getRemoteConfig())
                .getRentalsByStatus(Collections.singletonList(status)).blockingGet()) ids.add(rental.getId());
        return ids;
    }

    @Test
    public void detailShowsTheRentedCarAndOffersToExtendTheActiveRental() throws Exception {
        Activity detail = openDetail("rental_1", "Extend Rental");
        View screen = detail.getWindow().getDecorView();
        // rental_1 is the driver's active rental of car_3.
        assertNotNull(shown(screen, "Hyundai Ioniq 2021"));
        assertNotNull(shown(screen, "Extend Rental"));
        // its daily rate and allowed miles, the cost of its 7 days ($49 and a $5 fee a day), and
        // the pages of the screen
        assertNotNull(shown(screen, "$49/day"));
        assertNotNull(shown(screen, "250 miles per day"));
        assertNotNull(shown(screen, "$378.00"));
        // The return date is read from the info binding's ownerRatingView; only its prefix is
        // checked, so the test fixes no date.
        String returnBy = infoBinding(detail).ownerRatingView.getText().toString();
        assertTrue(returnBy, returnBy.startsWith("Return by "));
        assertNotNull(shown(screen, "Details"));
        assertNotNull(shown(screen, "Documents"));
        // Cancelling is for requests not yet picked up.
        assertEquals(null, shown(screen, "Cancel"));
    }

    @Test
    public void cancellingAnAppliedRentalFromItsDetailTakesItOffThePendingList() throws Exception {
        // The new rental is added and edited under the model's monitor.
        synchronized (StandInServers.model()) {
            // DriverRentals.add with rental_1 and "APPLIED" returns the new server rental, whose
            // id is kept for teardown.
            Model.Rental request = DriverRentals.add("rental_1", "APPLIED");
            applied = request.id;
            // Replaces the first four characters, the year, of the requested pickup with 2099,
            // putting the pickup far in the future.
            request.requestedPickupAt = "2099" + request.requestedPickupAt.substring(4);
        }
        // The server must list the new request before the screens are opened.
        assertTrue(rentalIds(RentalStatusEnum.APPLIED).contains(applied));

        Activity detail = openDetail(applied, "Cancel");
        shown(detail.getWindow().getDecorView(), "Cancel").performClick();
        // The Cancel click only starts RentalCancelActivity; the test builds that activity itself
        // from the captured intent.
        Intent cancelIntent = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(RentalCancelActivity.class.getName(), cancelIntent.getComponent().getClassName());

        Activity cancel = open(RentalCancelActivity.class, cancelIntent, "I no longer want this car");
        View screen = cancel.getWindow().getDecorView();
        ((RadioButton) shown(screen, "I no longer want this car")).performClick();
        // Lets the chosen reason settle before the tracked events are counted.
        ShadowLooper.idleMainLooper();
        // Counting now lets the asserts below look only at events from this submit on.
        int tracked = SDK.trackedEvents().size();
        shown(screen, "Cancel Rental").performClick();
        // Polls the server for up to 800 rounds of 25 ms until the rental leaves APPLIED.
        for (int i = 0; i < 800 && rentalIds(RentalStatusEnum.APPLIED).contains(applied); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(!rentalIds(RentalStatusEnum.APPLIED).contains(applied));
        assertTrue(rentalIds(RentalStatusEnum.CANCELLED).contains(applied));
        // the success screen follows the server's answer
        for (int i = 0; i < 400 && shown(screen, "Rental Cancelled") == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(shown(screen, "Rental Cancelled"));
        // the submit, then the cancellation once the server took it (CancelAnalyticsAction)
        List<String> all = new ArrayList<>(SDK.trackedEvents());
        List<String> events = all.subList(tracked, all.size());
        // Exactly one of each: the submit is tracked once and the cancellation is not tracked
        // twice.
        assertEquals(1, Collections.frequency(events, "Submit Cancellation Request"));
        assertEquals(1, Collections.frequency(events, "Rental Cancelled"));
        // the success screen's button goes back in the flow, as back does, and dials no one
        shown(screen, "Cancel Rental").performClick();
        ShadowLooper.idleMainLooper();
        // No activity was started, which rules out a dialer or any other screen; the reason text
        // showing again shows the flow stepped back.
        assertNull(Shadows.shadowOf(cancel).getNextStartedActivity());
        assertNotNull(shown(screen, "I no longer want this car"));
    }

    @Test
    public void messagingTheOwnerOpensTheChatWithHimOnlyForAVerifiedDriver() throws Exception {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        Activity unverified = openDetail("rental_1", "Extend Rental");
        // Before the verified user is set, the click starts no activity.
        infoBinding(unverified).messageOwnerView.performClick();
        assertNull(Shadows.shadowOf(unverified).getNextStartedActivity());

        // The user has bgcVerification VERIFIED and driverId driver_3, the chat user the message
        // check below expects as sender.
        app.getSessionStore().setUser(new Gson().fromJson("{\"id\":\"user_3\",\"driverId\":\"driver_3\","
                + "\"email\":\"driver@example.com\",\"bgcVerification\":\"VERIFIED\"}", User.class));
        // The driver's chat connected, as the home screen leaves it; the owner has a chat account
        // under his owner id (as the car detail and owner profile look him up).
        String owner = StandInServers.model().userByEmail("owner.one@example.com").ownerId;
        // Registers the owner on ChatServer under his owner id, the id the chat intent is expected
        // to carry.
        ChatServer.get().user(owner, "Olivia Ortiz");
        chatStarted = true;
        DriverChat.connect(app);
        // A new detail screen, built after the verified user was set.
        Activity verified = openDetail("rental_1", "Extend Rental");
        infoBinding(verified).messageOwnerView.performClick();
        Intent chat = Shadows.shadowOf(verified).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        // the rental's owner as the rental query names him: his user id, which is his owner id
        assertEquals(owner, chat.getStringExtra("USER_ID"));

        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class, chat).setup().get();
        // Waits until the host slot holds a MessagesFragment.
        DriverChat.waitFor("the owner's channel", () -> screen.getSupportFragmentManager().findFragmentById(R.id.hostFragment) instanceof MessagesFragment);
        MessagesFragment messages = (MessagesFragment) screen.getSupportFragmentManager().findFragmentById(R.id.hostFragment);
        // The text is entered and sent only once the fragment's view model is set.
        DriverChat.waitFor("the chat's messages", () -> messages.viewModel != null);
        ((EditText) messages.getView().findViewById(R.id.messageET)).setText("On my way");
        messages.binding.sendButton.performClick();
        // The message is in the driver's channel with the owner's chat user on the chat server.
        ChatServer.Channel withOwner = ChatServer.get().channelOf("driver_3", owner);
        // The fragment's CHANNEL_ID argument must be the url of ChatServer's channel between
        // driver_3 and the owner.
        assertEquals(withOwner.url, messages.getArguments().getString("CHANNEL_ID"));
        DriverChat.waitFor("the owner's chat receiving the message", () -> {
            // Reads the channel's messages under the ChatServer monitor.
            synchronized (ChatServer.get()) {
                // A match needs both the text and driver_3 as the sender's user_id.
                return withOwner.messages.stream().anyMatch(m -> "On my way".equals(m.get("message").getAsString())
                        && "driver_3".equals(m.getAsJsonObject("user").get("user_id").getAsString()));
            }
        });
    }

    private static RentalInfoBinding infoBinding(Activity detail) {
        // The cast requires a FragmentActivity; any other Activity throws ClassCastException.
        return infoBinding(((androidx.fragment.app.FragmentActivity) detail).getSupportFragmentManager());
    }

    private static RentalInfoBinding infoBinding(androidx.fragment.app.FragmentManager fragments) {
        // Checks each fragment, then its children, before the next sibling; null when no
        // RentalInfoFragment is attached at any depth.
        for (androidx.fragment.app.Fragment f : fragments.getFragments()) {
            if (f instanceof RentalInfoFragment) return ((RentalInfoFragment) f).binding;
            RentalInfoBinding inner = infoBinding(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The root itself is checked first, then its children depth first; null when no view has
        // the type.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theContractOnTheDocumentsTabIsDownloadedAndOpened() throws Exception {
        Activity screen = openDetail("rental_1", "Extend Rental");
        // Page 1 of the first ViewPager found is the documents page.
        find(screen.getWindow().getDecorView(), androidx.viewpager.widget.ViewPager.class).setCurrentItem(1);
        androidx.recyclerview.widget.RecyclerView list = null;
        // Polls up to 800 rounds of 25 ms until mainDocList exists and its adapter has items.
        for (int i = 0; i < 800 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
            list = screen.findViewById(com.lanletor.hyrecarandroid.R.id.mainDocList);
        }
        app.belvorix.MainDocumentAdapter documents = (app.belvorix.MainDocumentAdapter) list.getAdapter();
        // with documents listed, the page's empty state is hidden with its container
        assertTrue(list.isShown());
        assertNull(shown(screen.getWindow().getDecorView(), "No Documents"));
        int contract = -1;
        // Keeps the index of the last ContractDocument, or -1 when there is none.
        for (int i = 0; i < documents.rentalDocuments.size(); i++) {
            if (documents.rentalDocuments.get(i) instanceof com.welvolin.rentals.model.ContractDocument) contract = i;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // The message lists the documents when no contract is found.
        assertTrue(documents.rentalDocuments.toString(), contract >= 0);
        // The viewer intent may only be started later, so it is polled for below.
        list.findViewHolderForAdapterPosition(contract).itemView.performClick();

        Intent opened = null;
        // Polls up to 800 rounds of 25 ms for the started intent.
        for (int i = 0; i < 800 && opened == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
            opened = Shadows.shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull("the contract was not opened", opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("application/pdf", opened.getType());
        // handed to the viewer app as a content URI (Android 7+ refuses a file:// one)
        assertEquals("content", opened.getData().getScheme());
        // The file the stand-in generated for the rental, downloaded to the app's cache.
        byte[] pdf;
        // Opens the content URI through the resolver, as a viewer app would.
        try (java.io.InputStream in = screen.getContentResolver().openInputStream(opened.getData())) {
            pdf = in.readAllBytes();
        }
        // ISO_8859_1 maps each byte to one char, so the first four bytes are compared with the PDF
        // header.
        assertTrue(new String(pdf, java.nio.charset.StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }
}
