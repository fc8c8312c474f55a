/*
 * Base binding for the rental rating screen, holding the RentalRatingViewModel variable and every
 * view the layout exposes. Those views include two included CarInfoBaseBinding car detail blocks,
 * collapsed and expanded headers with their footer buttons, a rating bar, a question list and a
 * thank-you state. Subclasses map the views and assign them through the constructor. When
 * setViewModel triggers a rebind, they push the view model's data into those views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import quarodor.RentalRatingViewModel;

public abstract class RentalRatingBaseBinding extends ViewDataBinding {
    /**
     * Last model passed to setViewModel. The subclass reads it on each binding pass, and it may be
     * null.
     */
    public RentalRatingViewModel viewModel;
    public final MaterialButton collapsedFooterButton;
    public final ImageView dismissRatingExpandedImage;
    public final ImageView dismissRatingFinalImage;
    public final ImageView dismissRatingImage;
    public final MaterialButton expandedFooterButton;
    public final LinearLayout headerCollapsedContainer;
    public final FrameLayout headerCollapsedParent;
    public final LinearLayout headerExpandedContainer;
    public final FrameLayout headerExpandedParent;
    /**
     * Included car detail bindings, which the subclass keeps in step with this binding's rebinds
     * and lifecycle owner.
     */
    public final CarInfoBaseBinding carDetailTop;
    public final CarInfoBaseBinding carDetailBottom;
    public final TextView ratingHeadlineView;
    public final RatingBar ratingBar;
    public final TextView ratingCaptionView;
    public final TextView ratingTitleView;
    public final TextView screenNameView;
    public final RecyclerView questionsRecyclerView;
    public final LinearLayout thankYouState;
    public final View thinDivider;
    public final TextView thankYouView;

    public RentalRatingBaseBinding(Object component, View root, CarInfoBaseBinding carDetailTop, CarInfoBaseBinding carDetailBottom,
                                   LinearLayout headerExpandedContainer, ImageView dismissRatingImage, ImageView dismissRatingExpandedImage,
                                   ImageView dismissRatingFinalImage, TextView ratingHeadlineView, MaterialButton collapsedFooterButton,
                                   FrameLayout headerCollapsedParent, FrameLayout headerExpandedParent, TextView screenNameView,
                                   RecyclerView questionsRecyclerView, RatingBar ratingBar, LinearLayout headerCollapsedContainer,
                                   TextView ratingTitleView, MaterialButton expandedFooterButton, TextView thankYouView,
                                   LinearLayout thankYouState, View thinDivider, TextView ratingCaptionView) {
        // Reserves six observable slots. RentalRatingBinding uses ids 0 to 5 for the view model's
        // LiveData fields and the two included bindings.
        super(component, root, 6);
        this.carDetailBottom = carDetailBottom;
        this.carDetailTop = carDetailTop;
        this.dismissRatingExpandedImage = dismissRatingExpandedImage;
        this.dismissRatingFinalImage = dismissRatingFinalImage;
        this.dismissRatingImage = dismissRatingImage;
        this.collapsedFooterButton = collapsedFooterButton;
        this.expandedFooterButton = expandedFooterButton;
        this.headerCollapsedContainer = headerCollapsedContainer;
        this.headerCollapsedParent = headerCollapsedParent;
        this.headerExpandedContainer = headerExpandedContainer;
        this.headerExpandedParent = headerExpandedParent;
        this.questionsRecyclerView = questionsRecyclerView;
        this.ratingBar = ratingBar;
        this.ratingCaptionView = ratingCaptionView;
        this.ratingHeadlineView = ratingHeadlineView;
        this.ratingTitleView = ratingTitleView;
        this.screenNameView = screenNameView;
        this.thankYouState = thankYouState;
        this.thankYouView = thankYouView;
        this.thinDivider = thinDivider;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(RentalRatingViewModel model);
}
