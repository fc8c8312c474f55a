package com.welvolin.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.looper.MainLooper.settle;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.payments.PaymentRepository;

import com.lanletor.hyrecarandroid.R;
import com.shawnlin.numberpicker.NumberPicker;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;
import com.welvolin.graphql.api.DriverSession;
import com.welvolin.payment.carddetails.views.CardDetailsFragment;
import com.welvolin.payment.entercard.views.EnterCardFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import standin.server.Model;
import standin.server.StandInServers;

/**
 * Payment cards from the payment methods screen (PaymentActivity showing its card list), signed in
 * as the seeded driver (a Visa ending 4242 on file, and an active rental): a card tokenised by the
 * payment SDK through the screen's own payment repository shows in the list, and its menu makes it
 * the default while delete stays hidden during the active rental; with no rental under way its menu
 * deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentCardsScreenTest {
    private String seededDefault;

    @Before
    public void signIn() {
        new DriverSession("driver@example.com", "driver-pass-1");
        seededDefault = StandInServers.model().userByEmail("driver@example.com").defaultCardId;
    }

    @After
    public void restoreTheCards() {
        // The servers live as long as the test JVM: the other tests expect the seeded card only.
        Model model = StandInServers.model();
        synchronized (model) {
            Model.User driver = model.userByEmail("driver@example.com");
            driver.cards.removeIf(card -> !card.id.equals(seededDefault));
            driver.defaultCardId = seededDefault;
        }
    }

    private static PaymentActivity openCardList() throws InterruptedException {
        PaymentActivity screen = Robolectric.buildActivity(PaymentActivity.class,
                PaymentActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        settle(60, () -> cardList(screen) != null && headerTitle(screen).contains("*****"));
        return screen;
    }

    private static CardDetailsFragment cardList(PaymentActivity screen) {
        return (CardDetailsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.hostFragment);
    }

    private static String headerTitle(PaymentActivity screen) {
        return cardList(screen).binding.cardListBinding.cardTitle.getText().toString();
    }

    @Test
    public void aTokenisedCardIsListedAndItsMenuMakesItTheDefault() throws Exception {
        PaymentActivity screen = openCardList();
        assertEquals("Visa *****4242", headerTitle(screen));

        // The card as the add-card form hands it to the screen's repository: the payment SDK turns it
        // into a token at the payment service, the backend stores it as a payment source.
        PaymentRepository payments = screen.dependencies().paymentRepository();
        Token token = payments.createToken(Card.create("5555555555554444", 12, 2099, "123")).blockingGet();
        assertEquals("4444", token.getCard().getLast4());
        // The answer carries the account's default card, which stays the one on file.
        assertEquals("4242", payments.createPaymentSource(token).blockingGet().getLastFourDigit());

        screen = openCardList();
        RecyclerView others = cardList(screen).binding.cardRecyclerView;
        View row = null;
        for (int i = 0; i < others.getChildCount(); i++) {
            TextView title = others.getChildAt(i).findViewById(R.id.cardTitle);
            if (title.getText().toString().endsWith("4444")) row = others.getChildAt(i);
        }
        assertTrue("no row for the new card", row != null);
        row.findViewById(R.id.more).performClick();
        View menu = cardList(screen).popupWindow.getContentView();
        // The driver has an active rental: cards can't be deleted now.
        assertEquals(View.GONE, menu.findViewById(R.id.delete).getVisibility());
        menu.findViewById(R.id.setAsDefault).performClick();
        PaymentActivity shown = screen;
        settle(80, () -> headerTitle(shown).endsWith("*****4444"));
        assertTrue(headerTitle(screen), headerTitle(screen).endsWith("*****4444"));
    }

    /** The add-card form opened from the list, with the card's number and expiry entered. */
    private static EnterCardFragment openCardForm(PaymentActivity screen) throws Exception {
        cardList(screen).binding.actionButton.performClick();
        settle(4);
        EnterCardFragment form = (EnterCardFragment) screen.getSupportFragmentManager().findFragmentById(R.id.hostFragment);
        form.binding.cardNumberEditText.setText("5555555555554444");
        form.binding.expDateEditText.setText("12/34");
        return form;
    }

    @Test
    public void aCardEnteredInTheAddCardFormIsListed() throws Exception {
        PaymentActivity screen = openCardList();
        EnterCardFragment form = openCardForm(screen);
        form.binding.cvcEditText.setText("123");
        form.binding.nameEditText.setText("Dana Driver");
        form.binding.addressEditText.setText("1 Main St");
        form.binding.cityEditText.setText("Los Angeles");
        form.binding.zipEditText.setText("90012");
        // the state is picked in the state picker dialog (California is the fifth state listed)
        form.binding.stateView.performClick();
        NumberPicker picker = form.statePickerDialog.findViewById(R.id.statePicker);
        assertEquals("California", picker.getDisplayedValues()[4]);
        picker.setValue(5);
        form.statePickerDialog.findViewById(R.id.ok).performClick();
        assertEquals("CA", form.getViewModel().stateInput.getValue());
        settle(4);
        assertTrue("the filled form is not valid", form.binding.submitButton.isEnabled());
        form.binding.submitButton.performClick();
        settle(80, screen::isFinishing);
        // the form hands the new card back and the screen closes; the list shows it next time
        assertTrue(screen.isFinishing());

        RecyclerView others = cardList(openCardList()).binding.cardRecyclerView;
        boolean listed = false;
        for (int i = 0; i < others.getChildCount(); i++) {
            TextView title = others.getChildAt(i).findViewById(R.id.cardTitle);
            listed |= title.getText().toString().endsWith("4444");
        }
        assertTrue("no row for the new card", listed);
    }

    @Test
    public void aTwoDigitSecurityCodeLeavesSubmitOff() throws Exception {
        PaymentActivity screen = openCardList();
        EnterCardFragment form = openCardForm(screen);
        form.binding.cvcEditText.setText("12");
        assertTrue("a two-digit code enables submit", !form.binding.submitButton.isEnabled());
    }

    @Test
    public void withNoRentalUnderWayACardIsDeletedFromItsMenu() throws Exception {
        Model model = StandInServers.model();
        Model.User driver = model.userByEmail("driver@example.com");
        Model.Card spare = new Model.Card();
        spare.id = "card_spare";
        spare.last4 = "4444";
        spare.brand = "MasterCard";
        spare.expMonth = 12;
        spare.expYear = 2099;
        Map<Model.Rental, String[]> held = new HashMap<>();
        synchronized (model) {
            driver.cards.add(spare);
            // the active rental as if returned long ago, no claim open: card changes are allowed
            for (Model.Rental r : model.rentals.values()) {
                if (!driver.id.equals(r.driverUserId)) continue;
                held.put(r, new String[] {r.status, r.claimId});
                r.status = "COMPLETED";
                r.claimId = null;
            }
        }
        try {
            PaymentActivity screen = openCardList();
            RecyclerView others = cardList(screen).binding.cardRecyclerView;
            settle(40, () -> others.getChildCount() > 0);
            others.getChildAt(0).findViewById(R.id.more).performClick();
            View delete = cardList(screen).popupWindow.getContentView().findViewById(R.id.delete);
            assertEquals(View.VISIBLE, delete.getVisibility());
            delete.performClick();
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Delete the card ending in 4444?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle(40, () -> !driver.cards.contains(spare) && others.getAdapter().getItemCount() == 0);
            assertTrue(!driver.cards.contains(spare));
            assertEquals(0, others.getAdapter().getItemCount());
            assertEquals("Visa *****4242", headerTitle(screen));
        } finally {
            synchronized (model) {
                held.forEach((r, was) -> { r.status = was[0]; r.claimId = was[1]; });
            }
        }
    }
}
