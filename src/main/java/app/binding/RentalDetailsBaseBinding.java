/*
 * Declares the rental details layout's 29 views and a RentalDetailsViewModel field that a subclass
 * fills through setDetail. super gets 31, so the framework reserves 31 observable slots for that
 * subclass. This base registers nothing and writes no view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import rental.details.RentalDetailsViewModel;

public abstract class RentalDetailsBaseBinding extends ViewDataBinding {
    /**
     * Starts null, and this class never assigns it.
     */
    public RentalDetailsViewModel detail;
    public final TextView callOwnerView;
    public final TextView cancelView;
    public final View bookingPickSeparator;
    public final ImageView carImage;
    public final TextView carSubtitleView;
    public final TextView contactOwnerView;
    public final ScrollView scrollView;
    public final TextView carLocationView;
    public final TextView activeActionView;
    public final TextView helpView;
    public final TextView messageOwnerView;
    public final TextView rentalPeriodView;
    public final TextView returnTimeView;
    public final TextView pickupTimeView;
    public final ImageView photoOwner;
    public final TextView carDetailsView;
    public final TextView rentalStateView;
    public final RatingBar rentalRatingBar;
    public final TextView rateOwnerView;
    public final TextView rentalPriceView;
    public final LinearLayout headerLayout;
    public final TextView pickupInfoView;
    public final LinearLayout pickupLayout;
    public final TextView claimNoteView;
    public final TextView ownerDetailsView;
    public final TextView ownerInfoView;
    public final View rentalPriceSeparator;
    public final View rentalReturnSeparator;
    public final TextView timeNoteView;

    /**
     * Arguments are assigned strictly by position, and parameter names don't track the fields:
     * view2 becomes bookingPickSeparator, view3 and view4 the price and return separators, and
     * textView20 timeNoteView. Twenty arguments are TextViews, so swapping two still compiles but
     * shows each view's text in the other. A subclass must pass views in exactly this order.
     */
    public RentalDetailsBaseBinding(Object obj, View view, TextView textView, TextView textView2, View view2, ImageView imageView, TextView textView3, TextView textView4, ScrollView scrollView, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, ImageView imageView2, TextView textView12, TextView textView13, RatingBar ratingBar, TextView textView14, TextView textView15, LinearLayout linearLayout, TextView textView16, LinearLayout linearLayout2, TextView textView17, TextView textView18, TextView textView19, View view3, View view4, TextView textView20) {
        // 31 is the size of the observable slot array, so a subclass's localFieldIds must lie from
        // 0 to 30.
        super(obj, view, 31);
        this.callOwnerView = textView;
        this.cancelView = textView2;
        this.bookingPickSeparator = view2;
        this.carImage = imageView;
        this.carSubtitleView = textView3;
        this.contactOwnerView = textView4;
        this.scrollView = scrollView;
        this.carLocationView = textView5;
        this.activeActionView = textView6;
        this.helpView = textView7;
        this.messageOwnerView = textView8;
        this.rentalPeriodView = textView9;
        this.returnTimeView = textView10;
        this.pickupTimeView = textView11;
        this.photoOwner = imageView2;
        this.carDetailsView = textView12;
        this.rentalStateView = textView13;
        this.rentalRatingBar = ratingBar;
        this.rateOwnerView = textView14;
        this.rentalPriceView = textView15;
        this.headerLayout = linearLayout;
        this.pickupInfoView = textView16;
        this.pickupLayout = linearLayout2;
        this.claimNoteView = textView17;
        this.ownerDetailsView = textView18;
        this.ownerInfoView = textView19;
        this.rentalPriceSeparator = view3;
        this.rentalReturnSeparator = view4;
        this.timeNoteView = textView20;
    }

    /**
     * Implementations receive the view model, and this base stores nothing itself.
     */
    public abstract void setDetail(RentalDetailsViewModel RentalDetailsViewModel);
}
