package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import rental.details.RentalDetailsViewModel;

/**
 * Base for the rental details layout. It declares 31 observer slots, which subclasses address by
 * localFieldId.
 */
public abstract class RentalDetailsBaseBinding extends ViewDataBinding {
    public RentalDetailsViewModel detail;
    public final TextView bookingPickDate;
    public final TextView bookingPickLocationValue;
    public final View bookingPickSeparator;
    public final ImageView box;
    public final TextView detailBookingAction1;
    public final TextView detailBookingAction2;
    public final ScrollView rentalDetailsList;
    public final TextView rentalBase;
    public final TextView rentalDate;
    public final TextView rentalDetailsTitleText;
    public final TextView rentalDetailsTitleTextData;
    public final TextView rentalKm;
    public final TextView rentalKmData;
    public final TextView rentalMileage;
    public final ImageView rentalTerms;
    public final TextView rentalTimes;
    public final TextView rentalTimesNull;
    public final RatingBar rentalDetailsRating;
    public final TextView rentalPriceCurrency;
    public final TextView rentalPriceValue;
    public final LinearLayout rentalPriceWrapper;
    public final TextView rentalReturnCurrency;
    public final LinearLayout rentalReturnWrapper;
    public final TextView rentalReturnLocation;
    public final TextView rentalDetailsTotal;
    public final TextView rentalType;
    public final View rentalPriceSeparator;
    public final View rentalReturnSeparator;
    public final TextView rentalDetailsStatusText;

    /**
     * The order of the parameters fixes which view goes into which field. Callers must pass the
     * views in this order, and several neighbouring parameters share the TextView type, so a swap
     * still compiles.
     */
    public RentalDetailsBaseBinding(Object obj, View view, TextView textView, TextView textView2, View view2, ImageView imageView, TextView textView3, TextView textView4, ScrollView scrollView, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, ImageView imageView2, TextView textView12, TextView textView13, RatingBar ratingBar, TextView textView14, TextView textView15, LinearLayout linearLayout, TextView textView16, LinearLayout linearLayout2, TextView textView17, TextView textView18, TextView textView19, View view3, View view4, TextView textView20) {
        // 31 is the observer slot count, not the number of views passed.
        super(obj, view, 31);
        this.bookingPickDate = textView;
        this.bookingPickLocationValue = textView2;
        this.bookingPickSeparator = view2;
        this.box = imageView;
        this.detailBookingAction1 = textView3;
        this.detailBookingAction2 = textView4;
        this.rentalDetailsList = scrollView;
        this.rentalBase = textView5;
        this.rentalDate = textView6;
        this.rentalDetailsTitleText = textView7;
        this.rentalDetailsTitleTextData = textView8;
        this.rentalKm = textView9;
        this.rentalKmData = textView10;
        this.rentalMileage = textView11;
        this.rentalTerms = imageView2;
        this.rentalTimes = textView12;
        this.rentalTimesNull = textView13;
        this.rentalDetailsRating = ratingBar;
        this.rentalPriceCurrency = textView14;
        this.rentalPriceValue = textView15;
        this.rentalPriceWrapper = linearLayout;
        this.rentalReturnCurrency = textView16;
        this.rentalReturnWrapper = linearLayout2;
        this.rentalReturnLocation = textView17;
        this.rentalDetailsTotal = textView18;
        this.rentalType = textView19;
        this.rentalPriceSeparator = view3;
        this.rentalReturnSeparator = view4;
        this.rentalDetailsStatusText = textView20;
    }

    public abstract void setDetail(RentalDetailsViewModel RentalDetailsViewModel);
}
