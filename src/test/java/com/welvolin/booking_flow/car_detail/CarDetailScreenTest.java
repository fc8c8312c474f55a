package com.welvolin.booking_flow.car_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.CarDetailsBindingImpl;

import com.lanletor.hyrecarandroid.R;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.booking_flow.BookingFlowActivity;
import com.welvolin.booking_flow.car_detail.views.CarDetailFragment;
import com.welvolin.booking_flow.car_detail.views.ProOwnerDetailsFragment;
import com.welvolin.explore_car.data.models.CarInfo;

import java.util.TreeSet;

import cardetail.CarDetailViewModel;
import channel.member.CurrentUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.chat.DriverChat;
import standin.server.StandInServers;

/**
 * A car's detail in BookingFlowActivity, opened with the car as the explore list hands it over,
 * signed in with the driver's chat connected: the similar cars around it and the owner's chat
 * presence, on the available car's page (its price and the dates button; the unavailable car's page
 * hidden).
 */
@RunWith(RobolectricTestRunner.class)
public class CarDetailScreenTest {
    private DriverApp app;

    @Before
    public void signIn() throws InterruptedException {
        app = DriverChat.signInWithOwner("user_1", "Olivia Owner");
    }

    @After
    public void tearDown() {
        DriverChat.close();
    }

    @Test
    public void theDetailShowsSimilarCarsAndTheOwnersChatPresence() throws Exception {
        Intent intent = new Intent(app, BookingFlowActivity.class).putExtra("KEY_CAR_INFO",
                "{\"id\":\"car_1\",\"make\":\"Toyota\",\"model\":\"Prius\",\"description\":\"A clean hybrid\",\"ownerId\":\"user_1\",\"dailyPriceInCents\":4500,\"_geoloc\":{\"lat\":34.0522,\"lng\":-118.2437}}");
        BookingFlowActivity flow;
        // The car's answer comes after the screen has shown the car it was handed, as over a real
        // network: the owner's chat presence is looked up once the car is shown.
        synchronized (StandInServers.model()) {
            flow = Robolectric.buildActivity(BookingFlowActivity.class, intent).setup().get();
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        CarDetailFragment detail = (CarDetailFragment) flow.getSupportFragmentManager().findFragmentByTag("CarDetailFragment");
        CarDetailViewModel model = detail.getViewModel();
        DriverChat.waitFor("the similar cars and the owner's presence", () -> !model.similarCars.getValue().isEmpty()
                && model.ownerOnlineState.getValue() != CurrentUser.ConnectionStatus.NON_AVAILABLE);

        // available cars within a tenth of a degree and $5 a day of the Prius: only the Ioniq
        TreeSet<String> similar = new TreeSet<>();
        for (CarInfo car : model.similarCars.getValue()) similar.add(car.getMake() + " " + car.getModel());
        assertEquals("[Hyundai Ioniq]", similar.toString());
        assertEquals(1, detail.binding.similarCarsRV.getAdapter().getItemCount());
        // the similar car's card in the horizontal list under the car
        RecyclerView similarCards = detail.binding.similarCarsRV;
        similarCards.measure(View.MeasureSpec.makeMeasureSpec(similarCards.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(similarCards.getHeight(), View.MeasureSpec.EXACTLY));
        similarCards.layout(similarCards.getLeft(), similarCards.getTop(), similarCards.getRight(), similarCards.getBottom());
        LinearLayoutManager cards = (LinearLayoutManager) similarCards.getLayoutManager();
        assertEquals(LinearLayoutManager.HORIZONTAL, cards.getOrientation());
        assertEquals("Hyundai Ioniq", ((TextView) cards.findViewByPosition(0).findViewById(R.id.carModel)).getText().toString());
        assertEquals("$49.00", ((TextView) cards.findViewByPosition(0).findViewById(R.id.rentRate)).getText().toString());
        // the car is available: its page shows its price and the dates button, the page of a car no
        // longer available (its notice and its own similar cars) stays hidden
        CarDetailsBindingImpl screen = (CarDetailsBindingImpl) detail.binding;
        // the price breakdown for the offer details' default of two days
        assertEquals("Estimated cost (2 days)", screen.pricePrefixText.getText().toString());
        assertTrue(screen.bannerDetailsText.isShown());
        assertEquals("$45/day", screen.bannerDetailsText.getText().toString());
        assertTrue(screen.footerButton.isShown());
        assertEquals("Select Dates", screen.footerButton.getText().toString());
        assertEquals("Car Not Available", screen.similarCarShownTitleText.getText().toString());
        assertFalse(screen.similarCarShownTitleText.isShown());
        assertFalse(screen.similarCarShownDescriptionText.isShown());
        assertFalse(screen.unavailableSimilarCarsList.isShown());
        assertEquals(CurrentUser.ConnectionStatus.OFFLINE, model.ownerOnlineState.getValue());
    }

    private static final String PRIUS = "{\"id\":\"car_1\",\"make\":\"Toyota\",\"model\":\"Prius\",\"description\":\"A clean hybrid\",\"ownerId\":\"user_1\",\"dailyPriceInCents\":4500,\"_geoloc\":{\"lat\":34.0522,\"lng\":-118.2437}}";

    private CarDetailFragment detail(BookingFlowActivity flow) {
        return (CarDetailFragment) flow.getSupportFragmentManager().findFragmentByTag("CarDetailFragment");
    }

    @Test
    public void theFeeBreakdownSheetShowsItsPriceAgainAfterTheScreenIsRecreated() throws Exception {
        ActivityController<BookingFlowActivity> controller = Robolectric.buildActivity(BookingFlowActivity.class,
                new Intent(app, BookingFlowActivity.class).putExtra("KEY_CAR_INFO", PRIUS)).setup();
        CarDetailViewModel model = detail(controller.get()).getViewModel();
        DriverChat.waitFor("the price breakdown", () -> model.priceBreakdown.getValue() != null);
        detail(controller.get()).binding.getRoot().findViewById(R.id.estimatedCostDetails).performClick();
        ShadowLooper.idleMainLooper();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        RecyclerView fees = detail(controller.get()).getChildFragmentManager().findFragmentByTag("FeeBreakdownFragment")
                .requireView().findViewById(R.id.fee_breackdown_recycler_view);
        assertTrue(fees.getAdapter().getItemCount() > 0);
    }

    @Test
    public void theProOwnerSheetShowsItsNoteAgainAfterTheScreenIsRecreated() throws Exception {
        ActivityController<BookingFlowActivity> controller = Robolectric.buildActivity(BookingFlowActivity.class,
                new Intent(app, BookingFlowActivity.class).putExtra("KEY_CAR_INFO", PRIUS)).setup();
        detail(controller.get()).binding.badgeImage.performClick();
        ShadowLooper.idleMainLooper();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        ProOwnerDetailsFragment sheet = (ProOwnerDetailsFragment) detail(controller.get()).getChildFragmentManager()
                .findFragmentByTag("ProOwnerDetailFragment");
        assertEquals("What is a Pro Owner?", sheet.binding.titleText.getText().toString());
    }
}
