package com.welvolin.booking_flow.rental_period.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import app.bookingflow.BookingFlowComponent;
import app.bookingflow.BookingFlowComponentProvider;
import app.bookingflow.BookingFlowDependencies;
import app.databinding2.RentalDealsBinding;
import app.di.modules.BookingFlowProvider;
import app.toolbar.views.HcToolbarHolder;

import booking.dates.DateSelectionViewModel;
import booking.flow.BookingCache;
import booking.navigation.BookingNavigator;

import com.lanletor.coremodule.core.HcRes;
import com.lanletor.hyrecarandroid.R;
import com.welvolin.booking_flow.data.BookingFlowRepository;
import com.welvolin.booking_flow.data.models.RentalPeriod;
import com.welvolin.booking_flow.data.remote.BookingFlowRemoteSource;
import com.welvolin.uikit.main.HcToolbar;
import com.welvolin.utils.android.GeocoderSource;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import navigation.RemoteConfigSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Choosing the rental period on its screen: its layout and binding (RentalDealsBinding), the view
 * model from the booking flow's component and the flow's repository, built as RentalPeriodFragment
 * builds them (the fragment itself inflates through the booking module's binding mapper, which
 * waits on the core cycle): the return date stays at least two days after the pickup, and the
 * chosen period is stored for the car.
 */
@RunWith(RobolectricTestRunner.class)
public class RentalPeriodScreenTest {
    static final List<String> navigation = new ArrayList<>();

    @SuppressWarnings("unchecked")
    static <T> T recorder(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("hashCode") ? 0 : null;
            navigation.add(m.getName());
            return null;
        });
    }

    /** Stands where BookingFlowActivity stands: the flow's dependencies and the toolbar. */
    public static class Host extends AppCompatActivity implements BookingFlowComponentProvider, HcToolbarHolder {
        HcToolbar toolbar;
        BookingFlowRepository repository;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            toolbar = new HcToolbar(this, null);
            repository = (BookingFlowRepository) new BookingFlowProvider(() -> recorder(BookingFlowRemoteSource.class),
                    () -> recorder(GeocoderSource.class), BookingCache::new).get();
        }

        @Override
        public HcToolbar getHcToolbar() {
            return toolbar;
        }

        @Override
        public BookingFlowDependencies bookingFlowDependencies() {
            Host host = this;
            return new BookingFlowDependencies() {
                @Override public BookingFlowRepository repository() { return repository; }
                @Override public HcToolbarHolder flowSettings() { return host; }
                @Override public HcRes hcResources() { return recorder(HcRes.class); }
                @Override public BookingNavigator calendar() { return recorder(BookingNavigator.class); }
                @Override public String appName() { return "car_1"; }
                @Override public RemoteConfigSource remoteConfig() { return recorder(RemoteConfigSource.class); }
            };
        }
    }

    private static Calendar pick(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year, month, day);
        return date;
    }

    private static int daysBetween(Calendar from, Calendar to) {
        return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / 86_400_000.0);
    }

    @Test
    public void returnStaysTwoDaysAfterPickupAndThePeriodIsStored() {
        navigation.clear();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RentalDealsBinding binding = new RentalDealsBinding(null, LayoutInflater.from(host).inflate(R.layout.fragment_rental_period, null));
        binding.setLifecycleOwner(host);
        DateSelectionViewModel viewModel = new BookingFlowComponent(host.bookingFlowDependencies(), host).viewModelProvider.get();
        binding.setViewModel(viewModel);
        host.setContentView(binding.getRoot());
        binding.executePendingBindings();
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;

        // pickup first: the return date follows two days later
        binding.todayText.performClick();
        Calendar pickup = pick(year, Calendar.JUNE, 10);
        assertEquals(2, daysBetween(pickup, viewModel.returnDate.getValue()));

        // one week from the pickup, then a later pickup one day before that return pushes it again
        binding.thirdButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(7, daysBetween(pickup, viewModel.returnDate.getValue()));
        binding.todayText.performClick();
        Calendar later = pick(year, Calendar.JUNE, 16);
        assertEquals(2, daysBetween(later, viewModel.returnDate.getValue()));

        // a pickup well before the return keeps the return
        binding.todayText.performClick();
        Calendar early = pick(year, Calendar.JUNE, 12);
        assertEquals(6, daysBetween(early, viewModel.returnDate.getValue()));

        // applying the dates stores the period for the car and moves on
        assertNull(host.repository.getRentalPeriod("car_1"));
        binding.firstButton.performClick();
        RentalPeriod period = host.repository.getRentalPeriod("car_1");
        assertEquals(6, daysBetween(period.getStartDate(), period.getEndDate()));
        assertEquals("showSelectDates", navigation.get(navigation.size() - 1));
    }
}
