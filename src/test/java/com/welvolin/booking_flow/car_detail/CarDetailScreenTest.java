package com.welvolin.booking_flow.car_detail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletor.hyrecarandroid.R;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.booking_flow.BookingFlowActivity;
import com.welvolin.booking_flow.car_detail.views.CarDetailFragment;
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
import org.robolectric.shadows.ShadowLooper;

import standin.chat.DriverChat;
import standin.server.StandInServers;

/**
 * A car's detail in BookingFlowActivity, opened with the car as the explore list hands it over,
 * signed in with the driver's chat connected: the similar cars around it and the owner's chat
 * presence.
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
        // the Ioniq's row shows its daily price (the row as the list's adapter binds it: the list
        // has no layout manager in its layout to lay rows out)
        RecyclerView.Adapter rows = detail.binding.similarCarsRV.getAdapter();
        RecyclerView.ViewHolder row = rows.createViewHolder(new FrameLayout(flow), rows.getItemViewType(0));
        rows.bindViewHolder(row, 0);
        assertEquals("$49.00", ((TextView) row.itemView.findViewById(R.id.rentRate)).getText().toString());
        // the price breakdown for the offer details' default of two days
        app.databinding2.CarDetailsBindingImpl screen = (app.databinding2.CarDetailsBindingImpl) detail.binding;
        assertEquals("Estimated cost (2 days)", screen.pricePrefixText.getText().toString());
        assertEquals(CurrentUser.ConnectionStatus.OFFLINE, model.ownerOnlineState.getValue());
    }
}
