/*
 * Binds the views of a car detail screen to a CarDetailViewModel. The constructor gathers the
 * inflated views into a slot array, keeps or tags them, builds twelve indexed click listeners and
 * schedules a first full bind. setViewModel, onFieldChange and invalidateAll only set bits in
 * mDirtyFlags. executeBindings later takes and clears those bits and recomputes only the values
 * whose bits are set. Clicks on bound views come back through onItemClick, which reads the current
 * view model at click time and calls its helpers.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.usermanager.User;
import com.lanletor.coremodule.db.OfferDetailsRemote;
import com.lanletor.coremodule.db.ProOwnersRemote;
import com.lanletor.hyrecarandroid.R;
import com.lanletor.location.GeoLoc;

import java.util.List;

import me.relex.circleindicator.CircleIndicator3;

import adapters.BindingAdapters;
import app.binding2.TextViewBindings;
import app.binding2.ViewBindings;
import app.search2.PositionClickListener;
import cardetail.CarDetailViewModel;
import app.driver.DriverVerificationStatus;
import navigation.NavSource;
import booking.navigation.BookingNavigator;
import kotlin.Unit;

/**
 * Extends ExploreBinding, which receives most views through its constructor and owns the viewModel
 * field used here. This class keeps the remaining views in its own fields. It implements
 * ItemClickListener so that its PositionClickListener instances can call back into onItemClick.
 */
public final class CarDetailsBindingImpl extends ExploreBinding implements PositionClickListener.ItemClickListener {

    /**
     * Maps layout view IDs to slots 67–91 of the bindings array so mapBindings can place those
     * views by ID. The constructor then casts views out of the array by slot number; for example,
     * slot 68 becomes the ViewPager2.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Pending-change bits, read and written only under synchronized(this). Bits 0–22 (0x1 through
     * 0x400000) each belong to the LiveData field with that ID in onFieldChange. 0x800000 marks a
     * new view model and 0x1000000 a full invalidate. Bits 0x2000000 and 0x4000000 appear only in
     * the local copy inside executeBindings.
     */
    public long mDirtyFlags;
    /**
     * Views that the superclass does not hold, each cast from a fixed slot of the bindings array.
     * If a layout change moves one of these views to another slot or gives it another type, the
     * cast in the constructor throws.
     */
    public final NestedScrollView scrollView;
    public final TextView carNameText;
    public final TextView priceText;
    public final LinearLayout primaryLayout;
    public final TextView headerText;
    public final LinearLayout feeSectionLayout;
    public final TextView dealsTitleText;
    public final View couponDivider;
    public final LinearLayout onlineStatusLayout;
    public final TextView totalCostTitleText;
    public final TextView detailsLabelText;
    public final ImageButton chatButton;
    public final TextView similarCarsTitleText;
    public final View similarCarsDivider;
    public final RelativeLayout depositRequiredLayout;
    public final TextView messageOptionTitleText;
    public final TextView messageOptionDescText;
    public final RelativeLayout openApplicationsLayout;
    public final TextView additionalFeesTitleText;
    public final RelativeLayout cancelPolicyLayout;
    public final TextView howItWorksTitleText;
    public final NestedScrollView detailsScrollView;
    public final ImageView ownerImageView;
    public final ProgressBar loadingProgressBar;

    /**
     * Each listener carries an index that selects the case run in onItemClick, so read the action
     * from the index, not the field name: onBackClickListener carries index 1, whose case
     * navigates to the owner's deep link.
     */
    public final PositionClickListener onDepositClickListener;
    public final PositionClickListener onOpenApplicationsClickListener;
    public final PositionClickListener onMessageClickListener;
    public final PositionClickListener onLocationClickListener;
    public final PositionClickListener onBackClickListener;
    public final PositionClickListener onOwnerClickListener;
    public final PositionClickListener onCancelPolicyClickListener;
    public final PositionClickListener onProOwnerClickListener;
    public final PositionClickListener onFeeClickListener;
    public final PositionClickListener onCancelClickListener;
    public final PositionClickListener onChatClickListener;
    public final PositionClickListener onImageClickListener;

    static {
        // Filled once when the class loads. The values are array slots, not view IDs, and must
        // stay below the 92 slots that the public constructor passes to mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.imageListView, 67);
        viewIdMap.put(R.id.imagesViewPager, 68);
        viewIdMap.put(R.id.indicator, 69);
        viewIdMap.put(R.id.ownerImgLayout, 70);
        viewIdMap.put(R.id.aboutOwnerDesll, 71);
        viewIdMap.put(R.id.onlineStatusIndicator, 72);
        viewIdMap.put(R.id.depositRequiredDivider, 73);
        viewIdMap.put(R.id.depositRequiredImage, 74);
        viewIdMap.put(R.id.discountIcon, 75);
        viewIdMap.put(R.id.monthlyDiscountIcon, 76);
        viewIdMap.put(R.id.feeDetailsRv, 77);
        viewIdMap.put(R.id.estimatedCostDivider, 78);
        viewIdMap.put(R.id.estimatedCostDetails, 79);
        viewIdMap.put(R.id.proOwnerDivider, 80);
        viewIdMap.put(R.id.proOwnerImage, 81);
        viewIdMap.put(R.id.proOwnerDetailsImage, 82);
        viewIdMap.put(R.id.readMore, 83);
        viewIdMap.put(R.id.openApplications, 84);
        viewIdMap.put(R.id.mapView, 85);
        viewIdMap.put(R.id.cancelPolicyDivider, 86);
        viewIdMap.put(R.id.cancelPolicyDetails, 87);
        viewIdMap.put(R.id.cancelPolicyImage, 88);
        viewIdMap.put(R.id.sorryHeader, 89);
        viewIdMap.put(R.id.unavailableCarImg, 90);
        // This divider ID comes from a different R class than the others, so it resolves to that
        // package's resource.
        viewIdMap.put(com.belsaro.R.id.divider, 91);
    }

    /**
     * mapBindings walks the view tree into a 92-slot array, using viewIdMap for views found by ID.
     * The array then goes to the private constructor, which does the casting and setup.
     */
    public CarDetailsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 92, null, viewIdMap));
    }

    private CarDetailsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass constructor takes its views by position. Handing a wrong slot whose type
        // still matches would compile and quietly bind the wrong view; for example, slot 6 is the
        // first TextView it receives.
        super(bindingComponent, view, (TextView) bindings[6], (ConstraintLayout) bindings[46], (TextView) bindings[48],
                (View) bindings[86], (TextView) bindings[47], (TextView) bindings[3], (TextView) bindings[2],
                (ConstraintLayout) bindings[14], (TextView) bindings[16], (TextView) bindings[17],
                (ImageView) bindings[18], (View) bindings[73], (TextView) bindings[15], (TextView) bindings[41],
                (View) bindings[91], (ConstraintLayout) bindings[32], (TextView) bindings[35],
                (TextView) bindings[34], (View) bindings[78], (TextView) bindings[33], (TextView) bindings[29],
                (RecyclerView) bindings[77], (TextView) bindings[31], (ViewPager2) bindings[68],
                (CircleIndicator3) bindings[69], (RecyclerView) bindings[64], (MapView) bindings[85],
                (TextView) bindings[5], (ConstraintLayout) bindings[25], (TextView) bindings[26],
                (ImageView) bindings[72], (TextView) bindings[44], (TextView) bindings[43], (TextView) bindings[42],
                (ImageView) bindings[8], (FrameLayout) bindings[70], (RelativeLayout) bindings[7],
                (TextView) bindings[4], (ConstraintLayout) bindings[36], (TextView) bindings[9],
                (TextView) bindings[38], (TextView) bindings[39], (ImageView) bindings[82], (View) bindings[80],
                (TextView) bindings[37], (TextView) bindings[83], (MaterialButton) bindings[27],
                (MaterialButton) bindings[65], (RecyclerView) bindings[50], (TextView) bindings[63],
                (TextView) bindings[62], (TextView) bindings[61], (ConstraintLayout) bindings[21],
                (TextView) bindings[22], (MaterialButton) bindings[23]);

        // All bits are set while the fields are assigned; invalidateAll at the end replaces this
        // with 0x1000000 alone.
        this.mDirtyFlags = -1L;

        // Clears the tags of views the superclass already holds; the root gets this binding as its
        // tag further down.
        this.titleText.setTag(null);
        this.headerLayout.setTag(null);
        this.cancelPolicyDescriptionText.setTag(null);
        this.cancelPolicyTitleText.setTag(null);
        this.bannerSubtitleText.setTag(null);
        this.bannerTitleText.setTag(null);
        this.depositLayout.setTag(null);
        this.depositDescriptionText.setTag(null);
        this.depositButtonText.setTag(null);
        this.depositInfoImage.setTag(null);
        this.depositTitleText.setTag(null);
        this.carDescriptionText.setTag(null);
        this.costDetailsLayout.setTag(null);
        this.costFootnoteText.setTag(null);
        this.pricePrefixText.setTag(null);
        this.estimatedCostText.setTag(null);
        this.estimatedCostSummaryText.setTag(null);
        this.totalCostText.setTag(null);
        this.unavailableSimilarCarsList.setTag(null);

        ((RelativeLayout) bindings[0]).setTag(null);

        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);

        this.carNameText = (TextView) bindings[10];
        this.carNameText.setTag(null);

        this.priceText = (TextView) bindings[11];
        this.priceText.setTag(null);

        this.primaryLayout = (LinearLayout) bindings[12];
        this.primaryLayout.setTag(null);

        this.headerText = (TextView) bindings[13];
        this.headerText.setTag(null);

        this.feeSectionLayout = (LinearLayout) bindings[19];
        this.feeSectionLayout.setTag(null);

        this.dealsTitleText = (TextView) bindings[20];
        this.dealsTitleText.setTag(null);

        this.couponDivider = (View) bindings[24];
        this.couponDivider.setTag(null);

        this.onlineStatusLayout = (LinearLayout) bindings[28];
        this.onlineStatusLayout.setTag(null);

        this.totalCostTitleText = (TextView) bindings[30];
        this.totalCostTitleText.setTag(null);

        this.detailsLabelText = (TextView) bindings[40];
        this.detailsLabelText.setTag(null);

        this.chatButton = (ImageButton) bindings[45];
        this.chatButton.setTag(null);

        this.similarCarsTitleText = (TextView) bindings[49];
        this.similarCarsTitleText.setTag(null);

        this.similarCarsDivider = (View) bindings[51];
        this.similarCarsDivider.setTag(null);

        this.depositRequiredLayout = (RelativeLayout) bindings[52];
        this.depositRequiredLayout.setTag(null);

        this.messageOptionTitleText = (TextView) bindings[53];
        this.messageOptionTitleText.setTag(null);

        this.messageOptionDescText = (TextView) bindings[54];
        this.messageOptionDescText.setTag(null);

        this.openApplicationsLayout = (RelativeLayout) bindings[55];
        this.openApplicationsLayout.setTag(null);

        this.additionalFeesTitleText = (TextView) bindings[56];
        this.additionalFeesTitleText.setTag(null);

        this.cancelPolicyLayout = (RelativeLayout) bindings[57];
        this.cancelPolicyLayout.setTag(null);

        this.howItWorksTitleText = (TextView) bindings[58];
        this.howItWorksTitleText.setTag(null);

        this.detailsScrollView = (NestedScrollView) bindings[59];
        this.detailsScrollView.setTag(null);

        this.ownerImageView = (ImageView) bindings[60];
        this.ownerImageView.setTag(null);

        this.loadingProgressBar = (ProgressBar) bindings[66];
        this.loadingProgressBar.setTag(null);

        // These views were handed to the superclass above, so only their tags are cleared here.
        this.bannerDetailsText.setTag(null);
        this.monthlyDealLayout.setTag(null);
        this.monthlyDealText.setTag(null);
        this.openApplicationsStatusText.setTag(null);
        this.openApplicationsDetailText.setTag(null);
        this.openApplicationsTitleText.setTag(null);
        this.imgFavorite.setTag(null);
        this.ownerLayout.setTag(null);
        this.bannerMessageText.setTag(null);
        this.proOwnerLayout.setTag(null);
        this.proText.setTag(null);
        this.proOwnerDescriptionText.setTag(null);
        this.proOwnerDetailsTitleText.setTag(null);
        this.proOwnerTitleText.setTag(null);
        this.redeemMonthlyDealButton.setTag(null);
        this.footerButton.setTag(null);
        this.similarCarsRV.setTag(null);
        this.similarCarsLabel.setTag(null);
        this.similarCarShownDescriptionText.setTag(null);
        this.similarCarShownTitleText.setTag(null);
        this.weeklyDealLayout.setTag(null);
        this.weeklyDealText.setTag(null);
        this.redeemWeeklyDealButton.setTag(null);

        // Stores this binding on the root under R.id.dataBinding so data binding can look the
        // instance up from the view.
        view.setTag(R.id.dataBinding, this);

        // The second argument is the onItemClick case number. Index 1 opens the owner deep link,
        // 2, 3 and 9 show fee details, and 4, 5 and 12 fetch availability and then show the date
        // picker. Index 6 opens the map, 7 and 10 open the help center, 8 opens chat and 11
        // finishes the screen.
        this.onDepositClickListener = new PositionClickListener(this, 8);
        this.onOpenApplicationsClickListener = new PositionClickListener(this, 9);
        this.onMessageClickListener = new PositionClickListener(this, 2);
        this.onLocationClickListener = new PositionClickListener(this, 6);
        this.onBackClickListener = new PositionClickListener(this, 1);
        this.onOwnerClickListener = new PositionClickListener(this, 7);
        this.onCancelPolicyClickListener = new PositionClickListener(this, 4);
        this.onProOwnerClickListener = new PositionClickListener(this, 12);
        this.onFeeClickListener = new PositionClickListener(this, 5);
        this.onCancelClickListener = new PositionClickListener(this, 10);
        this.onChatClickListener = new PositionClickListener(this, 3);
        this.onImageClickListener = new PositionClickListener(this, 11);

        // Runs last so that the first bind sees every field and listener already assigned. Setting
        // 0x1000000 makes every section of executeBindings run, the listener section included.
        this.invalidateAll();
    }

    @Override
    public final void setViewModel(CarDetailViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            this.mDirtyFlags |= 0x800000L;
        }

        this.notifyPropertyChanged(10);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observed, int flags) {
        switch (fieldId) {
            case 0: {
                LiveData liveData = (LiveData) observed;
                boolean match = false;

                if (flags == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    match = true;
                }
                return match;
            }
            // IDs 1, 4, 7, 9, 11–14 and 18–20 are cast to MutableLiveData and the rest to
            // LiveData. The cast is the only difference between cases, so whatever is registered
            // under one of those IDs must be a MutableLiveData or the cast throws.
            case 1: {
                MutableLiveData owner = (MutableLiveData) observed;
                boolean match = false;

                if (flags == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    match = true;
                }
                return match;
            }
            case 2: {
                LiveData liveData = (LiveData) observed;
                boolean match = false;

                if (flags == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    match = true;
                }
                return match;
            }
            case 3: {
                LiveData liveData = (LiveData) observed;
                boolean match = false;

                if (flags == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                    match = true;
                }
                return match;
            }
            case 4: {
                MutableLiveData owner = (MutableLiveData) observed;
                boolean match = false;

                if (flags == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    match = true;
                }
                return match;
            }
            case 5: {
                LiveData liveData = (LiveData) observed;
                boolean match = false;

                if (flags == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    match = true;
                }
                return match;
            }
            case 6: {
                LiveData liveData = (LiveData) observed;
                boolean match = false;

                if (flags == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                    match = true;
                }
                return match;
            }
            case 7: {
                MutableLiveData owner = (MutableLiveData) observed;
                boolean match = false;

                if (flags == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                    match = true;
                }
                return match;
            }
            case 8: {
                LiveData liveData = (LiveData) observed;
                boolean match = false;

                if (flags == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100L;
                    }
                    match = true;
                }
                return match;
            }
            case 9: {
                MutableLiveData owner = (MutableLiveData) observed;
                boolean match = false;

                if (flags == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200L;
                    }
                    match = true;
                }
                return match;
            }
            case 10: {
                LiveData liveData = (LiveData) observed;
                boolean match = false;

                if (flags == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400L;
                    }
                    match = true;
                }
                return match;
            }
            case 11: {
                MutableLiveData owner = (MutableLiveData) observed;
                boolean match = false;

                if (flags == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x800L;
                    }
                    match = true;
                }
                return match;
            }
            case 12: {
                MutableLiveData owner = (MutableLiveData) observed;
                boolean match = false;

                if (flags == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1000L;
                    }
                    match = true;
                }
                return match;
            }
            case 13: {
                MutableLiveData owner = (MutableLiveData) observed;
                boolean match = false;

                if (flags == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2000L;
                    }
                    match = true;
                }
                return match;
            }
            case 14: {
                MutableLiveData owner = (MutableLiveData) observed;
                boolean match = false;

                if (flags == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4000L;
                    }
                    match = true;
                }
                return match;
            }
            case 15: {
                LiveData liveData = (LiveData) observed;
                boolean match = false;

                if (flags == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8000L;
                    }
                    match = true;
                }
                return match;
            }
            case 16: {
                LiveData liveData = (LiveData) observed;
                boolean match = false;

                if (flags == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10000L;
                    }
                    match = true;
                }
                return match;
            }
            case 17: {
                LiveData liveData = (LiveData) observed;
                boolean match = false;

                if (flags == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20000L;
                    }
                    match = true;
                }
                return match;
            }
            case 18: {
                MutableLiveData owner = (MutableLiveData) observed;
                boolean match = false;

                if (flags == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40000L;
                    }
                    match = true;
                }
                return match;
            }
            case 19: {
                MutableLiveData owner = (MutableLiveData) observed;
                boolean match = false;

                if (flags == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80000L;
                    }
                    match = true;
                }
                return match;
            }
            case 20: {
                MutableLiveData owner = (MutableLiveData) observed;
                boolean match = false;

                if (flags == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100000L;
                    }
                    match = true;
                }
                return match;
            }
            case 21: {
                LiveData liveData = (LiveData) observed;
                boolean match = false;

                if (flags == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200000L;
                    }
                    match = true;
                }
                return match;
            }
            case 22: {
                LiveData liveData = (LiveData) observed;
                boolean match = false;

                if (flags == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400000L;
                    }
                    match = true;
                }
                return match;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once, so the whole pass works on one model even if setViewModel runs in the
        // meantime. A null model leaves every value below at its default.
        CarDetailViewModel viewModel = this.viewModel;

        // Several local names differ from the field they hold: isFavorited holds primaryVisible,
        // favoriteCount holds loading, discountText holds ownerImageUrl and shouldShowJapan holds
        // showTotalCost. Go by the assignment, not the name.
        String textViewText = null;
        Boolean isFavorited = null;
        String totalCost = null;
        Boolean shouldShowJapan = null;
        boolean livePriceVisible = false;
        boolean availableNow = false;
        String bannerTitle = null;
        String bannerSubtitle = null;
        Boolean availabilityVisible = null;
        int maxLines = 0;
        String pro_text = null;
        String pro_owner_title = null;
        String cancellation_policy_title = null;
        String message_option_description = null;
        String open_applications_detail = null;
        String deposit_button_title = null;
        String deposit_description = null;
        String how_it_works_title = null;
        String pro_owner_description = null;
        String cancellation_policy_description = null;
        String footer_button_title = null;
        String additional_fees_title = null;
        String similar_car_shown_title = null;
        String similar_cars_title = null;
        String redeem_deal_title = null;
        String total_cost_title = null;
        String details_label_title = null;
        String similar_car_shown_description = null;
        String open_applications_title = null;
        String deposit_title = null;
        String deals_title = null;
        String pro_owner_details_title = null;
        String message_option_title = null;
        Spanned bannerDetails = null;
        Boolean depositRequired = null;
        String openApplicationsStatus = null;
        String price = null;
        String pricePrefix = null;
        Boolean favoriteCount = null;
        boolean canFavoriteAction = false;
        String ownerName = null;
        String monthlySavingsText = null;
        boolean monthlySavingsVisible = false;
        LiveData weeklySavingsData = null;
        String weeklySavingsText = null;
        boolean weeklySavingsEmpty = false;
        boolean hasMonthlySavingsText = false;
        String discountText = null;
        Boolean availabilityChanged = null;
        boolean canRedeemDeal = false;
        String estimatedCost = null;
        String costFootnote = null;
        Spanned bannerMessage = null;
        Boolean proOwner = null;

        // 0x1ffffff covers bits 0–24, so the whole compute phase is skipped when nothing was
        // pending.
        if ((dirtyFlags & 0x1ffffffL) != 0L) {
            // Each mask is the field's own bit plus 0x1800000; here bit 0 is carName.
            // updateLiveDataRegistration observes the given LiveData under ID 0 in place of
            // whatever that ID observed before. A null LiveData only drops the old observation.
            if ((dirtyFlags & 0x1800001L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.carName;
                }
                updateLiveDataRegistration(0, liveData);
                textViewText = liveData != null ? (String) liveData.getValue() : null;
            }

            if ((dirtyFlags & 0x1800002L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.primaryVisible;
                }
                updateLiveDataRegistration(1, liveData);
                isFavorited = liveData != null ? (Boolean) liveData.getValue() : null;
            }

            if ((dirtyFlags & 0x1800004L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.totalCost;
                }
                updateLiveDataRegistration(2, liveData);
                totalCost = liveData != null ? (String) liveData.getValue() : null;
            }

            // safeUnbox turns a null Boolean into false, so a null or false showTotalCost gives
            // livePriceVisible true.
            if ((dirtyFlags & 0x1800008L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.showTotalCost;
                }
                updateLiveDataRegistration(3, liveData);
                shouldShowJapan = liveData != null ? (Boolean) liveData.getValue() : null;
                livePriceVisible = !ViewDataBinding.safeUnbox(shouldShowJapan);
            }

            // Only a non-null empty list makes availableNow false. A null list counts as not
            // empty, so the similar-car views are shown.
            if ((dirtyFlags & 0x1800010L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.similarCars;
                }
                updateLiveDataRegistration(4, liveData);
                List<?> similarCars = liveData != null ? (List<?>) liveData.getValue() : null;
                availableNow = !(similarCars != null ? similarCars.isEmpty() : false);
            }

            if ((dirtyFlags & 0x1800020L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.bannerTitle;
                }
                updateLiveDataRegistration(5, liveData);
                bannerTitle = liveData != null ? (String) liveData.getValue() : null;
            }

            if ((dirtyFlags & 0x1800040L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.bannerSubtitle;
                }
                updateLiveDataRegistration(6, liveData);
                bannerSubtitle = liveData != null ? (String) liveData.getValue() : null;
            }

            // available is observed twice, under ID 7 here and ID 18 further down. One change sets
            // both 0x80 and 0x40000, and both sections rerun.
            if ((dirtyFlags & 0x1800080L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.available;
                }
                updateLiveDataRegistration(7, liveData);
                availabilityVisible = liveData != null ? (Boolean) liveData.getValue() : null;
            }

            // Plain fields, not LiveData. They are read only when the model is set or everything
            // is invalidated, so later changes to them reach the views only through setViewModel
            // or invalidateAll.
            if ((dirtyFlags & 0x1800000L) != 0L) {
                ProOwnersRemote proOwners = null;
                OfferDetailsRemote offerDetails = null;
                if (viewModel != null) {
                    maxLines = viewModel.maxDescriptionLines;
                    proOwners = viewModel.proOwners;
                    offerDetails = viewModel.offerDetails;
                }
                // One extra line beyond maxDescriptionLines. For example, 3 becomes 4, and with no
                // view model the limit is 1.
                maxLines += 1;

                if (proOwners != null) {
                    pro_text = proOwners.getPro_text();
                }

                // With a null offerDetails every one of these texts stays null and is passed as
                // null to setTextIfChanged below.
                if (offerDetails != null) {
                    cancellation_policy_title = offerDetails.getCancellation_policy_title();
                    message_option_description = offerDetails.getMessage_option_description();
                    open_applications_detail = offerDetails.getOpen_applications_detail();
                    deposit_button_title = offerDetails.getDeposit_button_title();
                    deposit_description = offerDetails.getDeposit_description();
                    how_it_works_title = offerDetails.getHow_it_works_title();
                    pro_owner_description = offerDetails.getPro_owner_description();
                    cancellation_policy_description = offerDetails.getCancellation_policy_description();
                    footer_button_title = offerDetails.getFooter_button_title();
                    additional_fees_title = offerDetails.getAdditional_fees_title();
                    similar_car_shown_title = offerDetails.getSimilar_car_shown_title();
                    similar_cars_title = offerDetails.getSimilar_cars_title();
                    redeem_deal_title = offerDetails.getRedeem_deal_title();
                    total_cost_title = offerDetails.getTotal_cost_title();
                    details_label_title = offerDetails.getDetails_label_title();
                    similar_car_shown_description = offerDetails.getSimilar_car_shown_description();
                    open_applications_title = offerDetails.getOpen_applications_title();
                    deposit_title = offerDetails.getDeposit_title();
                    deals_title = offerDetails.getDeals_title();
                    pro_owner_details_title = offerDetails.getPro_owner_details_title();
                    message_option_title = offerDetails.getMessage_option_title();
                    pro_owner_title = offerDetails.getPro_owner_title();
                }
            }

            if ((dirtyFlags & 0x1800100L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.bannerDetails;
                }
                updateLiveDataRegistration(8, liveData);
                bannerDetails = liveData != null ? (Spanned) liveData.getValue() : null;
            }

            if ((dirtyFlags & 0x1800200L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.depositRequired;
                }
                updateLiveDataRegistration(9, liveData);
                depositRequired = liveData != null ? (Boolean) liveData.getValue() : null;
            }

            if ((dirtyFlags & 0x1800400L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.openApplicationsStatus;
                }
                updateLiveDataRegistration(10, liveData);
                openApplicationsStatus = liveData != null ? (String) liveData.getValue() : null;
            }

            if ((dirtyFlags & 0x1800800L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.price;
                }
                updateLiveDataRegistration(11, liveData);
                price = liveData != null ? (String) liveData.getValue() : null;
            }

            // The mask pattern shows here: bit 12 (0x1000) plus 0x1800000 gives 0x1801000.
            if ((dirtyFlags & 0x1801000L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.pricePrefix;
                }
                updateLiveDataRegistration(12, liveData);
                pricePrefix = liveData != null ? (String) liveData.getValue() : null;
            }

            // canFavoriteAction is the negation of loading, with null counting as false. A null or
            // false loading therefore passes true to the three button bindings further down.
            if ((dirtyFlags & 0x1802000L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.loading;
                }
                updateLiveDataRegistration(13, liveData);
                favoriteCount = liveData != null ? (Boolean) liveData.getValue() : null;
                canFavoriteAction = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(favoriteCount));
            }

            if ((dirtyFlags & 0x1804000L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.ownerName;
                }
                updateLiveDataRegistration(14, liveData);
                ownerName = liveData != null ? (String) liveData.getValue() : null;
            }

            // monthlySavingsVisible is false only for a non-null empty string; null counts as
            // present. The mask also includes weekly's bit 0x10000 because the fee-section result
            // below needs both values.
            if ((dirtyFlags & 0x1818000L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.monthlySavings;
                }
                updateLiveDataRegistration(15, liveData);
                monthlySavingsText = liveData != null ? (String) liveData.getValue() : null;
                monthlySavingsVisible = !(monthlySavingsText != null ? monthlySavingsText.isEmpty() : false);
                // Records which branch applies in the local copy only. 0x4000000 means the monthly
                // deal shows and 0x2000000 means it is hidden. Neither bit is written back to
                // mDirtyFlags.
                if ((dirtyFlags & 0x1818000L) != 0L) {
                    if (monthlySavingsVisible) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            }

            // hasMonthlySavingsText is true unless the weekly text is a non-null empty string.
            // Despite its name, it drives the weekly deal layout and the coupon divider.
            if ((dirtyFlags & 0x1810000L) != 0L) {
                if (viewModel != null) {
                    weeklySavingsData = viewModel.weeklySavings;
                }
                updateLiveDataRegistration(16, weeklySavingsData);
                weeklySavingsText = weeklySavingsData != null ? (String) weeklySavingsData.getValue() : null;
                weeklySavingsEmpty = weeklySavingsText != null ? weeklySavingsText.isEmpty() : false;
                hasMonthlySavingsText = !weeklySavingsEmpty;
            }

            // The owner image URL read here is loaded into imgFavorite further down.
            if ((dirtyFlags & 0x1820000L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.ownerImageUrl;
                }
                updateLiveDataRegistration(17, liveData);
                discountText = liveData != null ? (String) liveData.getValue() : null;
            }

            if ((dirtyFlags & 0x1840000L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.available;
                }
                updateLiveDataRegistration(18, liveData);
                availabilityChanged = liveData != null ? (Boolean) liveData.getValue() : null;
                canRedeemDeal = !ViewDataBinding.safeUnbox(availabilityChanged);
            }

            if ((dirtyFlags & 0x1880000L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.estimatedCost;
                }
                updateLiveDataRegistration(19, liveData);
                estimatedCost = liveData != null ? (String) liveData.getValue() : null;
            }

            if ((dirtyFlags & 0x1900000L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.costFootnote;
                }
                updateLiveDataRegistration(20, liveData);
                costFootnote = liveData != null ? (String) liveData.getValue() : null;
            }

            if ((dirtyFlags & 0x1a00000L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.bannerMessage;
                }
                updateLiveDataRegistration(21, liveData);
                bannerMessage = liveData != null ? (Spanned) liveData.getValue() : null;
            }

            if ((dirtyFlags & 0x1c00000L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.proOwner;
                }
                updateLiveDataRegistration(22, liveData);
                proOwner = liveData != null ? (Boolean) liveData.getValue() : null;
            }
        }

        // The weekly savings decide the fee section only when there are no monthly savings.
        boolean hasAdditionalFees;
        // Runs only when monthly savings are hidden. Weekly savings are read again here because
        // monthly's bit alone can trigger this pass, and then the weekly section above did not
        // run. If the LiveData or its value is null, the earlier weeklySavingsEmpty result is
        // used, which is false by default.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            if (viewModel != null) {
                weeklySavingsData = viewModel.weeklySavings;
            }
            updateLiveDataRegistration(16, weeklySavingsData);
            if (weeklySavingsData != null) {
                weeklySavingsText = (String) weeklySavingsData.getValue();
            }
            boolean weeklySavingsMissing = weeklySavingsText != null ? weeklySavingsText.isEmpty() : weeklySavingsEmpty;
            hasAdditionalFees = true;
            hasMonthlySavingsText = !weeklySavingsMissing;
        } else {
            hasAdditionalFees = true;
        }

        // Example: an empty monthly text hides the monthly deal and sets 0x2000000. A non-empty
        // weekly text then gives hasMonthlySavingsText true and the fee section stays visible,
        // while an empty weekly text hides it. A null or non-empty monthly text keeps
        // hasAdditionalFees true.
        if ((dirtyFlags & 0x1818000L) != 0L) {
            if (!monthlySavingsVisible) {
                hasAdditionalFees = hasMonthlySavingsText;
            }
        } else {
            hasAdditionalFees = false;
        }

        // carName fills two views, the superclass's titleText and carNameText.
        if ((dirtyFlags & 0x1800001L) != 0L) {
            BindingAdapters.bindText(titleText, textViewText);
            BindingAdapters.bindText(carNameText, textViewText);
        }

        // Only the invalidate bit attaches listeners, so they are set on the first bind and after
        // invalidateAll, not on a view model change. Cases by view: headerLayout 7,
        // depositButtonText 2, depositInfoImage 3, chatButton 6, depositRequiredLayout 8,
        // openApplicationsLayout 9, cancelPolicyLayout 10, ownerImageView 11, ownerLayout 1.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            headerLayout.setOnClickListener(onOwnerClickListener);
            depositButtonText.setOnClickListener(onMessageClickListener);
            depositInfoImage.setOnClickListener(onChatClickListener);
            chatButton.setOnClickListener(onLocationClickListener);
            depositRequiredLayout.setOnClickListener(onDepositClickListener);
            openApplicationsLayout.setOnClickListener(onOpenApplicationsClickListener);
            cancelPolicyLayout.setOnClickListener(onCancelClickListener);
            ownerImageView.setOnClickListener(onImageClickListener);
            ownerLayout.setOnClickListener(onBackClickListener);
        }

        // setMaxLines receives the already incremented maxLines. The single redeem_deal_title text
        // goes to both the monthly and the weekly redeem buttons.
        if ((dirtyFlags & 0x1800000L) != 0L) {
            TextViewBindings.setTextIfChanged(cancelPolicyDescriptionText, cancellation_policy_description);
            TextViewBindings.setTextIfChanged(cancelPolicyTitleText, cancellation_policy_title);
            TextViewBindings.setTextIfChanged(depositDescriptionText, deposit_description);
            TextViewBindings.setTextIfChanged(depositButtonText, deposit_button_title);
            TextViewBindings.setTextIfChanged(depositTitleText, deposit_title);
            carDescriptionText.setMaxLines(maxLines);
            TextViewBindings.setTextIfChanged(dealsTitleText, deals_title);
            TextViewBindings.setTextIfChanged(totalCostTitleText, total_cost_title);
            TextViewBindings.setTextIfChanged(detailsLabelText, details_label_title);
            TextViewBindings.setTextIfChanged(similarCarsTitleText, similar_cars_title);
            TextViewBindings.setTextIfChanged(messageOptionTitleText, message_option_title);
            TextViewBindings.setTextIfChanged(messageOptionDescText, message_option_description);
            TextViewBindings.setTextIfChanged(additionalFeesTitleText, additional_fees_title);
            TextViewBindings.setTextIfChanged(howItWorksTitleText, how_it_works_title);
            TextViewBindings.setTextIfChanged(openApplicationsDetailText, open_applications_detail);
            TextViewBindings.setTextIfChanged(openApplicationsTitleText, open_applications_title);
            TextViewBindings.setTextIfChanged(proText, pro_text);
            TextViewBindings.setTextIfChanged(proOwnerDescriptionText, pro_owner_description);
            TextViewBindings.setTextIfChanged(proOwnerDetailsTitleText, pro_owner_details_title);
            TextViewBindings.setTextIfChanged(proOwnerTitleText, pro_owner_title);
            TextViewBindings.setTextIfChanged(redeemMonthlyDealButton, redeem_deal_title);
            TextViewBindings.setTextIfChanged(footerButton, footer_button_title);
            TextViewBindings.setTextIfChanged(similarCarShownDescriptionText, similar_car_shown_description);
            TextViewBindings.setTextIfChanged(similarCarShownTitleText, similar_car_shown_title);
            TextViewBindings.setTextIfChanged(redeemWeeklyDealButton, redeem_deal_title);
        }

        if ((dirtyFlags & 0x1800040L) != 0L) {
            TextViewBindings.setTextIfChanged(bannerSubtitleText, bannerSubtitle);
        }

        if ((dirtyFlags & 0x1800020L) != 0L) {
            TextViewBindings.setTextIfChanged(bannerTitleText, bannerTitle);
        }

        if ((dirtyFlags & 0x1800200L) != 0L) {
            BindingAdapters.bindVisibility(depositLayout, depositRequired);
        }

        // These two layouts sit on opposite sides of showTotalCost. costDetailsLayout gets the
        // negated, null-safe boolean and onlineStatusLayout gets the raw Boolean.
        if ((dirtyFlags & 0x1800008L) != 0L) {
            BindingAdapters.bindVisibility(costDetailsLayout, livePriceVisible);
            BindingAdapters.bindVisibility(onlineStatusLayout, shouldShowJapan);
        }

        if ((dirtyFlags & 0x1900000L) != 0L) {
            TextViewBindings.setTextIfChanged(costFootnoteText, costFootnote);
        }

        if ((dirtyFlags & 0x1801000L) != 0L) {
            TextViewBindings.setTextIfChanged(pricePrefixText, pricePrefix);
        }

        // The one estimatedCost value fills both the detail text and the summary text.
        if ((dirtyFlags & 0x1880000L) != 0L) {
            TextViewBindings.setTextIfChanged(estimatedCostText, estimatedCost);
            TextViewBindings.setTextIfChanged(estimatedCostSummaryText, estimatedCost);
        }

        if ((dirtyFlags & 0x1800004L) != 0L) {
            TextViewBindings.setTextIfChanged(totalCostText, totalCost);
        }

        // All five similar-car views share availableNow, so they show or hide together.
        if ((dirtyFlags & 0x1800010L) != 0L) {
            BindingAdapters.bindVisibility(unavailableSimilarCarsList, availableNow);
            BindingAdapters.bindVisibility(similarCarsTitleText, availableNow);
            BindingAdapters.bindVisibility(similarCarsDivider, availableNow);
            BindingAdapters.bindVisibility(similarCarsRV, availableNow);
            BindingAdapters.bindVisibility(similarCarsLabel, availableNow);
        }

        // scrollView follows available as observed under ID 7.
        if ((dirtyFlags & 0x1800080L) != 0L) {
            BindingAdapters.bindVisibility(scrollView, availabilityVisible);
        }

        if ((dirtyFlags & 0x1800800L) != 0L) {
            BindingAdapters.bindText(priceText, price);
        }

        if ((dirtyFlags & 0x1800002L) != 0L) {
            BindingAdapters.bindVisibility(primaryLayout, isFavorited);
        }

        if ((dirtyFlags & 0x1804000L) != 0L) {
            BindingAdapters.bindText(headerText, ownerName);
        }

        // The same mask that computed hasAdditionalFees guards this write, so the fee section is
        // touched only when monthly or weekly savings, the model or the whole binding changed.
        if ((dirtyFlags & 0x1818000L) != 0L) {
            BindingAdapters.bindVisibility(feeSectionLayout, hasAdditionalFees);
        }

        // Shown or hidden together with the weekly deal layout, and the weekly text is written
        // even when that layout ends up hidden.
        if ((dirtyFlags & 0x1810000L) != 0L) {
            BindingAdapters.bindVisibility(couponDivider, hasMonthlySavingsText);
            BindingAdapters.bindVisibility(weeklyDealLayout, hasMonthlySavingsText);
            TextViewBindings.setTextIfChanged(weeklyDealText, weeklySavingsText);
        }

        // Uses available as observed under ID 18. detailsScrollView gets its negation, so it and
        // scrollView follow opposite values of the same LiveData; footerButton gets the raw
        // Boolean.
        if ((dirtyFlags & 0x1840000L) != 0L) {
            BindingAdapters.bindVisibility(detailsScrollView, canRedeemDeal);
            BindingAdapters.bindVisibility(footerButton, availabilityChanged);
        }

        // While loading is true, all three buttons get false for both focusable and the click
        // binding. The monthly redeem button runs case 5 (fetches 30), the footer runs case 12
        // (fetches 2) and the weekly redeem button runs case 4 (fetches 7).
        if ((dirtyFlags & 0x1802000L) != 0L) {
            BindingAdapters.bindVisibility(loadingProgressBar, favoriteCount);
            redeemMonthlyDealButton.setFocusable(canFavoriteAction);
            ViewBindings.bindClickListener(redeemMonthlyDealButton, onFeeClickListener, canFavoriteAction);
            footerButton.setFocusable(canFavoriteAction);
            ViewBindings.bindClickListener(footerButton, onProOwnerClickListener, canFavoriteAction);
            redeemWeeklyDealButton.setFocusable(canFavoriteAction);
            ViewBindings.bindClickListener(redeemWeeklyDealButton, onCancelPolicyClickListener, canFavoriteAction);
        }

        // A null Spanned is skipped, so the view keeps its previous text. The text is set through
        // HeapInternal rather than by calling setText directly.
        if ((dirtyFlags & 0x1800100L) != 0L) {
            TextView textView = bannerDetailsText;
            if (bannerDetails != null) {
                HeapInternal.suppress_android_widget_TextView_setText(textView, bannerDetails);
            }
        }

        // Unlike the fee-section write, this runs on monthly's bit alone and not on weekly's.
        if ((dirtyFlags & 0x1808000L) != 0L) {
            BindingAdapters.bindVisibility(monthlyDealLayout, monthlySavingsVisible);
            TextViewBindings.setTextIfChanged(monthlyDealText, monthlySavingsText);
        }

        if ((dirtyFlags & 0x1800400L) != 0L) {
            TextViewBindings.setTextIfChanged(openApplicationsStatusText, openApplicationsStatus);
        }

        // A null URL skips the load and leaves whatever imgFavorite showed before.
        if ((dirtyFlags & 0x1820000L) != 0L) {
            ImageView imageView = imgFavorite;
            if (discountText != null) {
                RequestBuilder<Drawable> request = Glide.with(imageView).load(discountText);
                // Shared request options, created on first use.
                // Glide ties the request to the image view's lifecycle and replaces any earlier
                // load into the same view.
                request.apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(imageView);
            }
        }

        // As with the banner details, a null message leaves the previous text in place.
        if ((dirtyFlags & 0x1a00000L) != 0L) {
            TextView textView = bannerMessageText;
            if (bannerMessage != null) {
                HeapInternal.suppress_android_widget_TextView_setText(textView, bannerMessage);
            }
        }

        // proText takes its text from proOwners in the 0x1800000 section and its visibility from
        // proOwner here.
        if ((dirtyFlags & 0x1c00000L) != 0L) {
            BindingAdapters.bindVisibility(proOwnerLayout, proOwner);
            BindingAdapters.bindVisibility(proText, proOwner);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1000000L;
        }
        this.requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {

        switch (index) {
            case 1: {
                CarDetailViewModel vm = this.viewModel;

                if (!((vm != null) ? true : false))
                    return;

                // With no car loaded the click is ignored. A null owner ID is passed on as an
                // empty string, so navigateToDeepLink never gets null.
                CarInfo car = vm.carInfo.getValue();
                if (car == null)
                    return;
                BookingNavigator booking = vm.shareHelper;

                String ownerId = car.getOwnerId();
                if (ownerId == null)
                    ownerId = "";

                booking.navigateToDeepLink(ownerId, NavSource.NAV_OWNER_DETAIL_FROM_CAR_DETAILS);
                break;
            }
            case 2: {
                CarDetailViewModel vm = this.viewModel;

                if (!((vm != null) ? true : false))
                    return;
                vm.shareHelper.showFeeDetails();
                break;
            }
            case 3: {
                CarDetailViewModel vm = this.viewModel;

                if (!((vm != null) ? true : false))
                    return;
                vm.shareHelper.showFeeDetails();
                break;
            }
            case 4: {
                CarDetailViewModel vm = this.viewModel;

                if (!((vm != null) ? true : false))
                    return;

                // Availability is fetched before the date picker is shown, and the weekly deal
                // click is tracked last.
                vm.fetchAvailability(7);
                vm.shareHelper.showSelectDates();
                vm.favoriteManager.trackWeeklyDealClick();
                break;
            }
            case 5: {
                CarDetailViewModel vm = this.viewModel;

                if (!((vm != null) ? true : false))
                    return;

                vm.fetchAvailability(30);
                vm.shareHelper.showSelectDates();
                vm.favoriteManager.trackMonthlyDealClick();
                break;
            }
            case 6: {
                CarDetailViewModel vm = this.viewModel;

                if (!((vm != null) ? true : false))
                    return;

                // A missing location skips the map, but the map click is still tracked.
                GeoLoc location = vm.location.getValue();
                if (location != null)
                    vm.shareHelper.showCarLocationMap(location);

                vm.favoriteManager.trackMapClick();
                break;
            }
            case 7: {
                CarDetailViewModel vm = this.viewModel;

                if (!((vm != null) ? true : false))
                    return;
                vm.shareHelper.openHelpCenter();
                break;
            }
            case 8: {
                CarDetailViewModel vm = this.viewModel;

                if (!((vm != null) ? true : false))
                    return;

                // A user whose verification is NOTAPPLIED gets the offer's alert text and no chat.
                // A null user passes this check, because the compared value is then null.
                User user = vm.userProfile.user;
                // Stays null when no chat could be opened.
                Unit chatOpened = null;
                if (((user != null) ? user.getBgcVerification() : null) == DriverVerificationStatus.NOTAPPLIED) {
                    vm.analytics.showError(vm.offerDetails.getVerified_driver_alert_text());
                    return;
                }

                // Chat opens only when a car is loaded and has an owner ID. In every other case
                // the fixed error message below is shown.
                CarInfo car = vm.carInfo.getValue();

                if (car != null) {
                    String ownerId = car.getOwnerId();
                    if (ownerId != null) {
                        vm.shareHelper.openChat();
                        chatOpened = Unit.INSTANCE;
                    }
                }

                if (chatOpened == null) {
                    vm.analytics.showError("Could not chat with this owner at the moment.");
                }

                break;
            }
            case 9: {
                CarDetailViewModel vm = this.viewModel;

                if (!((vm != null) ? true : false))
                    return;
                vm.shareHelper.showFeeDetails();
                break;
            }
            case 10: {
                CarDetailViewModel vm = this.viewModel;

                if (!((vm != null) ? true : false))
                    return;
                vm.shareHelper.openHelpCenter();
                break;
            }
            case 11: {
                CarDetailViewModel vm = this.viewModel;

                if (!((vm != null) ? true : false))
                    return;
                // Index 11, paired with ownerImageView, closes the screen through finishActivity.
                vm.shareHelper.finishActivity();
                break;
            }
            case 12: {
                CarDetailViewModel vm = this.viewModel;

                if (!((vm != null) ? true : false))
                    return;

                // Like cases 4 and 5 but with 2 as the argument, and no click is tracked.
                vm.fetchAvailability(2);
                vm.shareHelper.showSelectDates();
                break;
            }
        }
    }
}
