package com.welvolin.booking_flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.looper.MainLooper.settle;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.RentalDealsBinding;
import app.rental.di2.RentalRemoteDataSource;
import app.rentals.RentalRepositoryImpl;

import com.google.gson.Gson;
import com.lanletor.hyrecarandroid.R;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.booking_flow.car_detail.views.CarDetailFragment;
import com.welvolin.booking_flow.confirmed_booking.views.ConfirmedBookingFragment;
import com.welvolin.booking_flow.rental_period.views.RentalPeriodFragment;
import com.welvolin.booking_flow.review.views.ReviewBookingFragment;
import com.welvolin.discount.DiscountActivity;
import com.welvolin.discount.enterdiscount.views.EnterDiscountFragment;
import com.welvolin.booking_flow.select_dates.views.SelectDateFragment;
import com.welvolin.graphql.api.DriverSession;
import com.welvolin.graphql.api.type.RentalStatusEnum;
import com.welvolin.rentals.model.Rental;
import com.welvolin.usermanager.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import rental.BookingType;
import standin.server.Model;
import standin.server.StandInServers;

/**
 * Booking a car in BookingFlowActivity, opened as the explore search opens it, signed in as the
 * seeded driver: the car detail's book button, the dates and insurance screen, the rental period
 * (a pickup date; the return follows two days later), the review with its fee breakdown, then the
 * request, which shows the confirmation and lands among the driver's pending rentals.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingFlowScreenTest {

    @After
    public void dropTheRequest() {
        // The servers live as long as the test JVM: the other tests expect the seeded rentals only.
        Model model = StandInServers.model();
        // Removes every rental on car_1, which covers the request made by the booking tests.
        // Holding the model's lock keeps server threads from changing the map meanwhile.
        synchronized (model) {
            model.rentals.values().removeIf(r -> "car_1".equals(r.carId));
        }
    }

    /**
     * The detail counts as shown only once its image pager has an adapter with at least one item,
     * that is, once the car's data has loaded.
     */
    private static boolean carShown(BookingFlowActivity flow) {
        return current(flow) instanceof CarDetailFragment && ((CarDetailFragment) current(flow)).binding.imagePager.getAdapter() != null
                && ((CarDetailFragment) current(flow)).binding.imagePager.getAdapter().getItemCount() > 0;
    }

    /**
     * The review counts as ready once its fee list has rows; the fragment itself appears before
     * the prices load.
     */
    private static boolean reviewShown(BookingFlowActivity flow) {
        return current(flow) instanceof ReviewBookingFragment && ((ReviewBookingFragment) current(flow)).binding.dealsList.getAdapter() != null
                && ((ReviewBookingFragment) current(flow)).binding.dealsList.getAdapter().getItemCount() > 0;
    }

    private static Fragment current(BookingFlowActivity flow) {
        return flow.getSupportFragmentManager().findFragmentById(R.id.hostFragment);
    }

    /**
     * A forced measure and layout at 480 by 4000 px makes the RecyclerView create child views
     * without a window. Rows that do not fit in 4000 px would not be created.
     */
    private static List<String> rows(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row becomes its title, a space and its amount, for example "Rental (2 days)
            // $90.00".
            out.add(((TextView) rows.getChildAt(i).findViewById(R.id.title)).getText() + " "
                    + ((TextView) rows.getChildAt(i).findViewById(R.id.amount)).getText());
        }
        return out;
    }

    /** Signed in as the verified driver: the car detail's book button, a pickup date a year on, the review. */
    /** The signed-in driver on the seeded Prius's detail, as explore opens it. */
    private static BookingFlowActivity openPriusDetail() throws InterruptedException {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        new DriverSession("driver@example.com", "driver-pass-1");
        Intent intent = new Intent(app, BookingFlowActivity.class)
                .putExtra("KEY_CAR_ID", "car_1").putExtra("BOOKING_TYPE", BookingType.NEW_BOOKING);
        BookingFlowActivity flow = Robolectric.buildActivity(BookingFlowActivity.class, intent).setup().get();
        // Up to 40 settle rounds, stopping early once the car detail has its photos.
        settle(40, () -> carShown(flow));
        return flow;
    }

    private static BookingFlowActivity bookTheReview() throws InterruptedException {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        new DriverSession("driver@example.com", "driver-pass-1");
        // the driver as sign-in stores it: background check passed
        app.getSessionStore().setUser(new Gson().fromJson("{\"id\":\"user_3\",\"driverId\":\"driver_3\","
                + "\"email\":\"driver@example.com\",\"firstName\":\"Dana\",\"bgcVerification\":\"VERIFIED\"}", User.class));
        Intent intent = new Intent(app, BookingFlowActivity.class)
                .putExtra("KEY_CAR_ID", "car_1").putExtra("BOOKING_TYPE", BookingType.NEW_BOOKING);
        BookingFlowActivity flow = Robolectric.buildActivity(BookingFlowActivity.class, intent).setup().get();
        settle(40, () -> carShown(flow));

        ((CarDetailFragment) current(flow)).binding.footerButton.performClick();
        // Each settle waits for the next fragment before its binding is touched.
        settle(20, () -> current(flow) instanceof SelectDateFragment);
        ((SelectDateFragment) current(flow)).binding.container.performClick();
        settle(10, () -> current(flow) instanceof RentalPeriodFragment);
        // The rental period fragment's binding is fetched from its view through DataBindingUtil
        // and cast to the deals binding type.
        RentalDealsBinding period = (RentalDealsBinding) DataBindingUtil.getBinding(((RentalPeriodFragment) current(flow)).getView());
        period.todayText.performClick();
        // Clicking today's date opens a date picker, read back as the latest dialog shown.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // March 2 of next year is in the future on whatever day the test runs.
        picker.updateDate(Calendar.getInstance().get(Calendar.YEAR) + 1, Calendar.MARCH, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the picked date reach the screen before the period option is clicked.
        settle(4);
        period.firstButton.performClick();
        settle(20, () -> current(flow) instanceof SelectDateFragment);
        ((SelectDateFragment) current(flow)).binding.button.performClick();
        // Up to 100 rounds, because the review's prices come from the server.
        settle(100, () -> reviewShown(flow));
        return flow;
    }

    @Test
    public void aBookingRequestedFromTheCarDetailReachesTheRentals() throws Exception {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        BookingFlowActivity flow = bookTheReview();

        // two days of the Prius at $45, the service fee and the deposit
        ReviewBookingFragment review = (ReviewBookingFragment) current(flow);
        List<String> fees = rows(review.binding.dealsList);
        assertEquals(3, fees.size());
        assertEquals("Rental (2 days) $90.00", fees.get(0));
        // The service fee is matched only by its prefix, so its amount is not fixed by this test.
        assertTrue(fees.toString(), fees.get(1).startsWith("Service fee $"));
        assertEquals("Refundable deposit $250.00", fees.get(2));

        // This button sends the booking request.
        review.binding.dealsViewButton.performClick();
        settle(60, () -> current(flow) instanceof ConfirmedBookingFragment);
        assertTrue(String.valueOf(current(flow)), current(flow) instanceof ConfirmedBookingFragment);
        List<String> pending = new ArrayList<>();
        // Asks the server, through the app's own Apollo client and repository, for rentals in
        // PENDING_PICKUP or APPLIED; blockingGet waits for the single result.
        for (Rental r : new RentalRepositoryImpl(new RentalRemoteDataSource(app.getApolloClient()), app.getRemoteConfig())
                .getRentalsByStatus(Arrays.asList(RentalStatusEnum.PENDING_PICKUP, RentalStatusEnum.APPLIED)).blockingGet()) {
            pending.add(r.getCarId());
        }
        assertTrue(pending.toString(), pending.contains("car_1"));
    }

    @Test
    public void anActiveRentalIsExtendedFromItsReview() throws Exception {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        new DriverSession("driver@example.com", "driver-pass-1");
        Model.Rental active = null;
        // Finds the seeded rental on car_3; if several match, the loop keeps the last one.
        for (Model.Rental r : StandInServers.model().rentals.values()) if ("car_3".equals(r.carId)) active = r;
        // The period count and total cost are saved so the finally block can restore them.
        int periods = active.periods.size();
        int cost = active.totalCostInCents;
        try {
            // as the rental detail opens it (AppNavigator.openCardDetail): two more days
            Intent intent = new Intent(app, BookingFlowActivity.class).putExtra("RENTAL_ID", active.id)
                    .putExtra("KEY_CAR_ID", "car_3").putExtra("BOOKING_TYPE", BookingType.EXTEND_RENTAL).putExtra("EXTEND_DAY", 2);
            BookingFlowActivity flow = Robolectric.buildActivity(BookingFlowActivity.class, intent).setup().get();
            settle(100, () -> reviewShown(flow));
            ReviewBookingFragment review = (ReviewBookingFragment) current(flow);
            assertTrue(rows(review.binding.dealsList).get(0), rows(review.binding.dealsList).get(0).startsWith("Rental (2 days) $"));
            review.binding.dealsViewButton.performClick();
            Model.Rental extended = active;
            // Waits both for the confirmation screen and for the server's rental to gain a period,
            // so the assertions read the server's updated record.
            settle(60, () -> current(flow) instanceof ConfirmedBookingFragment && extended.periods.size() > periods);
            assertTrue(String.valueOf(current(flow)), current(flow) instanceof ConfirmedBookingFragment);
            assertEquals(periods + 1, active.periods.size());
            // The new period sits at the old count's index and holds the 2 days requested through
            // EXTEND_DAY.
            assertEquals(2, active.periods.get(periods).numDays);
        } finally {
            // Trims the periods back to the saved count and restores the cost under the model's
            // lock, so later tests see the seeded rental even when an assertion above failed.
            synchronized (StandInServers.model()) {
                while (active.periods.size() > periods) active.periods.remove(active.periods.size() - 1);
                active.totalCostInCents = cost;
            }
        }
    }

    @Test
    public void anExtensionStaysBetweenOneAndThirtyDays() throws Exception {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        new DriverSession("driver@example.com", "driver-pass-1");
        String rentalId = null;
        for (Model.Rental r : StandInServers.model().rentals.values()) if ("car_3".equals(r.carId)) rentalId = r.id;
        Intent intent = new Intent(app, BookingFlowActivity.class).putExtra("RENTAL_ID", rentalId)
                .putExtra("KEY_CAR_ID", "car_3").putExtra("BOOKING_TYPE", BookingType.EXTEND_RENTAL).putExtra("EXTEND_DAY", 2);
        BookingFlowActivity flow = Robolectric.buildActivity(BookingFlowActivity.class, intent).setup().get();
        settle(20, () -> reviewShown(flow));
        ReviewBookingFragment review = (ReviewBookingFragment) current(flow);
        app.databinding2.PaymentSummaryBindingImpl screen = (app.databinding2.PaymentSummaryBindingImpl) review.binding;
        // Two minus clicks from 2 would reach 0, yet the count stops at 1.
        screen.extendDayMinusView.performClick();
        screen.extendDayMinusView.performClick();
        settle(4);
        assertEquals(Integer.valueOf(1), review.viewModel.numOfDaysSubject.getValue());
        // 35 plus clicks from 1 would reach 36, yet the count stops at 30.
        for (int i = 0; i < 35; i++) screen.extendDayPlusView.performClick();
        settle(4);
        assertEquals(Integer.valueOf(30), review.viewModel.numOfDaysSubject.getValue());
    }

    @Test
    public void aCarPhotoOnTheDetailOpensTheSlideShow() throws Exception {
        BookingFlowActivity flow = openPriusDetail();
        androidx.viewpager2.widget.ViewPager2 pager = ((CarDetailFragment) current(flow)).binding.imagePager;
        // The pager is laid out by hand at 480 by 320, so its inner RecyclerView has a view holder
        // at position 0 to click.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 320);
        ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView.performClick();
        settle(10, () -> current(flow) instanceof com.welvolin.booking_flow.images_slider.views.SlideShowCarFragment);
        com.welvolin.booking_flow.images_slider.views.SlideShowCarFragment slides =
                (com.welvolin.booking_flow.images_slider.views.SlideShowCarFragment) current(flow);
        // the seeded Prius has one photo
        assertEquals(1, slides.adapter.getCount());
    }

    @Test
    public void theDetailShowsWhatTheWeeklyAndMonthlyPricesSaveOverTheDailyOne() throws Exception {
        BookingFlowActivity flow = openPriusDetail();
        CarDetailFragment detail = (CarDetailFragment) current(flow);
        // the Prius: $45 a day, $270 a week (14 % under 7 days, $38.57 a day), $1,080 a month (20 % under 30 days)
        assertEquals("Save 14% at $38.57/day", detail.binding.weeklyDealText.getText().toString());
        // 270 / 7 gives 38.57 a day, 14 % under 45; 1080 / 30 gives exactly 36 a day, 20 % under
        // 45. A whole-dollar daily price shows without cents.
        assertEquals("Save 20% at $36/day", detail.binding.monthlyDealText.getText().toString());
    }

    @Test
    public void aCouponPickedFromTheReviewComesOffThePrice() throws Exception {
        BookingFlowActivity flow = bookTheReview();
        ReviewBookingFragment review = (ReviewBookingFragment) current(flow);
        // The rows before the coupon, used below to detect when the list changes.
        List<String> before = rows(review.binding.dealsList);
        ((app.databinding2.PaymentSummaryBindingImpl) review.binding).footerText.performClick();
        // Tapping the footer text starts the discount activity for a result; the pending request's
        // intent is used to run it.
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(flow).getNextStartedActivityForResult();
        assertEquals(DiscountActivity.class.getName(), picker.intent.getComponent().getClassName());

        DiscountActivity discount = Robolectric.buildActivity(DiscountActivity.class, picker.intent).setup().get();
        // The entry fragment is looked up by its tag.
        EnterDiscountFragment entry = (EnterDiscountFragment) discount.getSupportFragmentManager().findFragmentByTag("EnterDiscountFragment");
        entry.getBinding().couponInput.setText("WELCOME10");
        settle(2);
        entry.getBinding().footerButton.performClick();
        // Waits until the discount screen finishes itself after taking the code.
        settle(4, discount::isFinishing);
        // The discount activity's result is fed back to the booking flow by hand, with the same
        // intent it was started with.
        shadowOf(flow).receiveResult(picker.intent, shadowOf(discount).getResultCode(), shadowOf(discount).getResultIntent());

        // Up to 80 rounds, until the fee rows differ from the earlier ones.
        settle(80, () -> !rows(review.binding.dealsList).equals(before));
        List<String> after = rows(review.binding.dealsList);
        // WELCOME10 is $10 off: its line joins the breakdown and the total drops from $350 to $340
        assertEquals(Arrays.asList("Rental (2 days) $90.00", "Service fee $10.00", "Coupon WELCOME10 $10.00", "Refundable deposit $250.00"), after);
        // couponText holds the discounted total.
        assertEquals("$340.00", review.viewModel.couponText.getValue());
        assertEquals("$10.00 off", ((app.databinding2.PaymentSummaryBindingImpl) review.binding).footerText.getText().toString());
    }
}
