/*
 * Opens the home screen on the explore tab with StandInServers started, hands the container a Los
 * Angeles location result as the location search would return it, and waits for the car list to
 * fill. It then opens the search fragment from the list's location button, types a query and waits
 * until the search adapter holds exactly one car by make and model. The first row is laid out by
 * hand so its views exist and its texts can be checked. Clicking it must start
 * BookingFlowActivity, which is built from the recorded intent to check the detail's car name.
 */
package com.welvolin.explore_car;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.CarDetailsBindingImpl;

import com.lanletor.hyrecarandroid.R;
import com.lanletor.location.LocationResult;
import com.welvolin.ExploreContainerFragment;
import com.welvolin.booking_flow.BookingFlowActivity;
import com.welvolin.booking_flow.car_detail.views.CarDetailFragment;
import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.explore_car.views.CarsListFragment;
import com.welvolin.search.views.SearchCarFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.navigation2.NavItem;
import standin.home.HomeScreen;
import standin.server.StandInServers;

/**
 * The car search of the explore tab: the list's place button opens the search screen, and the
 * text typed there narrows the cars around that place through the stand-in car search.
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreCarSearchTest {

    @Test
    public void textTypedOnTheSearchScreenListsTheMatchingCarsAroundThePlace() throws Exception {
        StandInServers.start();
        // Permission is granted before the home screen opens, so the explore tab finds it already
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ExploreContainerFragment explore = (ExploreContainerFragment) HomeScreen.open(NavItem.EXPLORE)
                .getSupportFragmentManager().findFragmentByTag(NavItem.EXPLORE.name());
        // A place picked on the location search screen (request code 1002) lists the cars around it.
        explore.onActivityResult(1002, Activity.RESULT_OK, new Intent().putExtra("RESULT_FROM_ACTIVITY_RESULT_POSTER",
                new LocationResult(34.0522, -118.2437, "Los Angeles, CA", null, null, null, null)));
        // Idling runs the fragment work that the result starts before the list fragment is looked
        // up by tag.
        ShadowLooper.idleMainLooper();
        CarsListFragment list = (CarsListFragment) explore.getChildFragmentManager().findFragmentByTag("CarsListFragment");
        // The list must hold cars before its location button is used.
        ExploreTabTest.await(() -> !list.carsListAdapter.cars.isEmpty());

        list.binding.locationButton.performClick();
        ShadowLooper.idleMainLooper();
        SearchCarFragment search = (SearchCarFragment) explore.getChildFragmentManager().findFragmentByTag("SearchCarFragment");
        EditText field = search.getView().findViewById(R.id.carSearchET);
        field.setText("prius");
        // Waits for the exact list rather than just a non-empty one, so cars left over from before
        // the text was typed cannot pass.
        ExploreTabTest.await(() -> names(search.getSearchCarAdapter().cars).equals(Arrays.asList("Toyota Prius")));

        assertEquals(Arrays.asList("Toyota Prius"), names(search.getSearchCarAdapter().cars));
        RecyclerView rows = search.getView().findViewById(R.id.carRV);
        // A RecyclerView with no window gets no layout, so it is measured and laid out at a fixed
        // 480 by 2000 pixels; without this, findViewHolderForAdapterPosition finds no holder for
        // row 0.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 2000);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // The row shows make, model and year, while names builds only make and model, which is why
        // 2019 appears only here.
        assertEquals("Toyota Prius 2019", ((TextView) row.findViewById(R.id.carMake)).getText().toString());
        assertEquals("$45.00/day", ((TextView) row.findViewById(R.id.rentRate)).getText().toString());

        // Picking the row opens the car's detail.
        row.performClick();
        // The click only records the start, so the booking flow is built from that recorded intent
        // to see what it opens.
        BookingFlowActivity flow = Robolectric.buildActivity(BookingFlowActivity.class,
                shadowOf(search.requireActivity()).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        CarDetailFragment detail = (CarDetailFragment) flow.getSupportFragmentManager().findFragmentByTag("CarDetailFragment");
        assertEquals("Toyota Prius", ((CarDetailsBindingImpl) detail.getBinding()).carNameText.getText().toString());
    }

    /**
     * Joins make and model with one space for each car, keeping adapter order; for example, Toyota
     * and Prius give Toyota Prius.
     */
    private static List<String> names(List<CarInfo> cars) {
        List<String> out = new ArrayList<>();
        for (CarInfo car : cars) out.add(car.getMake() + " " + car.getModel());
        return out;
    }
}
