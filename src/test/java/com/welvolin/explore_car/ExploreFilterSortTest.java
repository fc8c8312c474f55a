/*
 * Each test starts StandInServers, opens the explore tab, hands it a Los Angeles location result
 * and waits until the list holds four cars. It then works the filter sheet that the list's filters
 * button adds to the parent fragment's child manager. Slider thumbs, sort rows and the reset
 * button change the sheet's filterSortState, and the apply button's effect is checked by waiting
 * for the list's new size and order. The make row is checked through the facets adapter and its
 * dialog.
 */
package com.welvolin.explore_car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation2.NavItem;

import com.lanletor.hyrecarandroid.R;
import com.lanletor.location.LocationResult;
import com.welvolin.ExploreContainerFragment;
import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.explore_car.data.models.FacetItem;
import com.welvolin.explore_car.views.CarsListFragment;
import com.welvolin.explore_car.views.FilterSortFragmentDialog;
import com.welvolin.home.HomeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.home.HomeScreen;
import standin.server.StandInServers;

/**
 * Filter and sort on the explore list: the sheet opened from the list's filters button narrows the
 * price range and orders by price, and the list is searched again with them.
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreFilterSortTest {

    /**
     * Returns models only, in adapter order, so the assertion checks both which cars remain and
     * how they are sorted.
     */
    private static List<String> models(CarsListFragment list) {
        List<String> out = new ArrayList<>();
        for (CarInfo car : list.carsListAdapter.cars) out.add(car.getModel());
        return out;
    }

    /**
     * A fixed 480 by 4000 pixel pass gives a RecyclerView without a window its view holders; the
     * tall height keeps the wanted rows inside the laid-out area.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
    }

    /**
     * Shared setup; waiting for exactly four cars fixes the starting count, which the reset test
     * expects to get back.
     */
    private static CarsListFragment laList() throws Exception {
        StandInServers.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = HomeScreen.open(NavItem.EXPLORE);
        ExploreContainerFragment explore = (ExploreContainerFragment) home.getSupportFragmentManager().findFragmentByTag(NavItem.EXPLORE.name());
        explore.onActivityResult(1002, Activity.RESULT_OK, new Intent().putExtra("RESULT_FROM_ACTIVITY_RESULT_POSTER",
                new LocationResult(34.0522, -118.2437, "Los Angeles, CA", null, null, null, null)));
        ShadowLooper.idleMainLooper();
        CarsListFragment list = (CarsListFragment) explore.getChildFragmentManager().findFragmentByTag("CarsListFragment");
        ExploreTabTest.await(() -> list.carsListAdapter.cars.size() == 4);
        return list;
    }

    private static FilterSortFragmentDialog openSheet(CarsListFragment list) {
        list.binding.filtersButton.performClick();
        ShadowLooper.idleMainLooper();
        // The sheet is found in the parent fragment's child manager, not the list's own, so the
        // lookup goes through getParentFragment.
        return (FilterSortFragmentDialog) list.getParentFragment().getChildFragmentManager().findFragmentByTag("FilterSortFragment");
    }

    @Test
    public void thePriceRangeAndPriceSortChangeTheList() throws Exception {
        CarsListFragment list = laList();
        list.binding.filtersButton.performClick();
        ShadowLooper.idleMainLooper();
        FilterSortFragmentDialog sheet = (FilterSortFragmentDialog) list.getParentFragment().getChildFragmentManager().findFragmentByTag("FilterSortFragment");
        // $44 to $50 a day, cheapest first
        sheet.binding.costSlider.getThumb(0).setValue(44);
        // Thumb 0 sets the lower bound and thumb 1 the upper; the reset test shows this when thumb
        // 0 at 50 becomes minCost 50.
        sheet.binding.costSlider.getThumb(1).setValue(50);
        RecyclerView sorts = sheet.binding.sortsRecyclerView;
        layout(sorts);
        // The rows must be laid out before a view holder exists. Position 2 is the row the comment
        // above calls cheapest first.
        sorts.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        sheet.binding.applyButton.performClick();

        // Waits for the narrowed count: of the four cars, two fall within 44 to 50, listed Prius
        // then Ioniq.
        ExploreTabTest.await(() -> list.carsListAdapter.cars.size() == 2);
        assertEquals(Arrays.asList("Prius", "Ioniq"), models(list));
    }

    @Test
    public void theMakeRowListsTheMakesOfTheCarsAround() throws Exception {
        FilterSortFragmentDialog sheet = openSheet(laList());
        sheet.binding.advFilterMakeLayout.performClick();
        // The facets appear only after the click, so the test waits for items before reading
        // titles; the expected makes are in alphabetical order.
        ExploreTabTest.await(() -> !sheet.getFacetsAdapter().items.isEmpty());
        List<String> makes = new ArrayList<>();
        for (Object item : sheet.getFacetsAdapter().items) makes.add(((FacetItem) item).getTitle());
        assertEquals(Arrays.asList("Honda", "Hyundai", "Toyota"), makes);
        assertTrue(sheet.facetsDialog.isShowing());
    }

    @Test
    public void resetBringsBackTheDefaultRangeAndSort() throws Exception {
        CarsListFragment list = laList();
        FilterSortFragmentDialog sheet = openSheet(list);
        // Only the lower bound moves; with the minimum at 50, one of the four cars is left.
        sheet.binding.costSlider.getThumb(0).setValue(50);
        sheet.binding.applyButton.performClick();
        ExploreTabTest.await(() -> list.carsListAdapter.cars.size() == 1);

        // A second opening shows that the applied minimum of 50 is still held in filterSortState.
        sheet = openSheet(list);
        assertEquals(50, sheet.filterSortState.getFilterState().getMinCost());
        // Reset changes the sheet's state at once, before apply, so the defaults can be read
        // straight after the click.
        sheet.binding.resetButton.performClick();
        // $20 to $85 a day, prioritized
        assertEquals(20, sheet.filterSortState.getFilterState().getMinCost());
        assertEquals(85, sheet.filterSortState.getFilterState().getMaxCost());
        assertEquals("offers-prioritized", sheet.filterSortState.getSortOfferId());
        sheet.binding.applyButton.performClick();
        // Applying the defaults searches again and brings the list back to all four cars.
        ExploreTabTest.await(() -> list.carsListAdapter.cars.size() == 4);
        assertEquals(4, list.carsListAdapter.cars.size());
    }
}
