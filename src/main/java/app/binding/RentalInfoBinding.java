/*
 * Binds a RentalDetailsViewModel's LiveData fields and its header text to the views of a rental
 * details screen, and routes clicks on those views back to the view model and its rentalService.
 * Observed LiveData changes arrive through onFieldChange, which sets one bit per field in
 * dirtyFlags. setDetail sets another bit and invalidateAll a third, and each of these leads to a
 * rebind request. executeBindings takes and clears the flags under a lock, rereads only the
 * sources whose bits are set, moves their observers, and pushes the values into the views through
 * BindingAdapters and TextViewBindings. Each click listener carries a numeric source id, and
 * onItemClick maps that id to an action, some of which depend on the rental's status.
 */
package app.binding;

import android.text.Spanned;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdapters;
import app.binding2.TextViewBindings;
import app.search2.PositionClickListener;
import app.driver.DriverVerificationStatus;
import app.ui.widget.ToastNotifier;
import com.lanletor.coremodule.db.RentalDetailsRemote;
import com.lanletor.hyrecarandroid.R;
import rental.details.RentalDetailsViewModel;
import rentalstatus.RentalStatus;

/**
 * Implements ItemClickListener so that the ten PositionClickListener instances built in the
 * constructor all call back into onItemClick on this object. Most views are held by the
 * superclass; this class adds the fields below and fills them from fixed slots of the bindings
 * array.
 */
public final class RentalInfoBinding extends RentalDetailsBaseBinding implements PositionClickListener.ItemClickListener {
    /**
     * Maps the layout ids of views that carry no binding tag to slots 34 to 42 of the bindings
     * array, so mapBindings can store those views at known positions. The constructor then reads
     * some of these slots, such as 35, 37, 38, 39 and 42, when calling the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each listener is created once in the constructor with its own source id and is attached to a
     * view only on a full rebind. The field name does not decide the action; the id passed at
     * creation does.
     */
    public final PositionClickListener helpClickListener;
    public final PositionClickListener contactOwnerClickListener;
    public final PositionClickListener carLocationClickListener;
    public final PositionClickListener rateOwnerClickListener;
    public final PositionClickListener cancelClickListener;
    public final PositionClickListener submitClaimClickListener;
    public final PositionClickListener pickupClickListener;
    public final PositionClickListener extendClickListener;
    public final PositionClickListener statusClickListener;
    public final PositionClickListener contactClickListener;
    // Bits 0-30 track the LiveData fields, bit 31 the detail variable, bit 32 a full rebind
    public long dirtyFlags = -1L;
    /**
     * These views are assigned in the private constructor from slots 17, 18, 10, 13, 22, 2, 26, 3,
     * 33 and 4 of the bindings array.
     */
    public final View carDividerView;
    public final ConstraintLayout ownerImgLayoutView;
    public final TextView ownerNameView;
    public final TextView ownerRatingView;
    public final TextView pickupDateView;
    public final TextView carTitleView;
    public final TextView totalCostView;
    public final TextView carPriceView;
    public final ImageView ownerImageView;
    public final Button contactOwnerButton;

    static {
        // Filled once when the class loads and shared by every instance, since each instance
        // inflates the same layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carLayout, 34);
        sViewsWithIds.put(R.id.carImg, 35);
        sViewsWithIds.put(R.id.ownerImgLayout, 36);
        sViewsWithIds.put(R.id.ownerImg, 37);
        sViewsWithIds.put(R.id.carDivider, 38);
        sViewsWithIds.put(R.id.timeDivider, 39);
        sViewsWithIds.put(R.id.pickupTitle, 40);
        sViewsWithIds.put(R.id.contactOwnerTitle, 41);
        sViewsWithIds.put(R.id.totalCostDivider, 42);
    }

    /**
     * Public entry point: it walks the inflated root once to collect views and then hands the
     * resulting array to the private constructor.
     */
    public RentalInfoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 43 slots: tagged views go to the index in their binding
        // tag, and untagged views go to the slot given by sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, null, sViewsWithIds));
    }
    private RentalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 29 views are passed in the parameter order of the superclass constructor, so each
        // slot index must stay paired with its parameter position. Slot 0 is the root ScrollView.
        super(bindingComponent, root, (TextView) bindings[15]
            , (TextView) bindings[29]
            , (View) bindings[38]
            , (ImageView) bindings[35]
            , (TextView) bindings[5]
            , (TextView) bindings[28]
            , (ScrollView) bindings[0]
            , (TextView) bindings[14]
            , (TextView) bindings[30]
            , (TextView) bindings[24]
            , (TextView) bindings[16]
            , (TextView) bindings[8]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (ImageView) bindings[37]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (RatingBar) bindings[32]
            , (TextView) bindings[31]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[23]
            , (LinearLayout) bindings[25]
            , (TextView) bindings[27]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (View) bindings[39]
            , (View) bindings[42]
            , (TextView) bindings[21]
            );
        // Clears the tags that mapBindings used to locate the views, so that the views no longer
        // hold the binding tag strings once they have been matched.
        this.callOwnerView.setTag(null);
        this.cancelView.setTag(null);
        this.carSubtitleView.setTag(null);
        this.contactOwnerView.setTag(null);
        this.scrollView.setTag(null);
        this.carLocationView.setTag(null);
        this.activeActionView.setTag(null);
        this.helpView.setTag(null);
        // Fields owned by this class are assigned first and then have their tags cleared, in the
        // same way as the superclass views above.
        this.ownerNameView = (TextView) bindings[10];
        this.ownerNameView.setTag(null);
        this.ownerRatingView = (TextView) bindings[13];
        this.ownerRatingView.setTag(null);
        this.carDividerView = (View) bindings[17];
        this.carDividerView.setTag(null);
        this.ownerImgLayoutView = (ConstraintLayout) bindings[18];
        this.ownerImgLayoutView.setTag(null);
        this.carTitleView = (TextView) bindings[2];
        this.carTitleView.setTag(null);
        this.pickupDateView = (TextView) bindings[22];
        this.pickupDateView.setTag(null);
        this.totalCostView = (TextView) bindings[26];
        this.totalCostView.setTag(null);
        this.carPriceView = (TextView) bindings[3];
        this.carPriceView.setTag(null);
        this.ownerImageView = (ImageView) bindings[33];
        this.ownerImageView.setTag(null);
        this.contactOwnerButton = (Button) bindings[4];
        this.contactOwnerButton.setTag(null);
        this.messageOwnerView.setTag(null);
        this.rentalPeriodView.setTag(null);
        this.returnTimeView.setTag(null);
        this.pickupTimeView.setTag(null);
        this.carDetailsView.setTag(null);
        this.rentalStateView.setTag(null);
        this.rentalRatingBar.setTag(null);
        this.rateOwnerView.setTag(null);
        this.rentalPriceView.setTag(null);
        this.headerLayout.setTag(null);
        this.pickupInfoView.setTag(null);
        this.pickupLayout.setTag(null);
        this.claimNoteView.setTag(null);
        this.ownerDetailsView.setTag(null);
        this.ownerInfoView.setTag(null);
        this.timeNoteView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the binding can later be
        // found from the root view alone.
        root.setTag(R.id.dataBinding, this);
        // The second argument is the source id that onItemClick switches on. Ids 1-10 must
        // stay unique.
        this.helpClickListener = new PositionClickListener(this, 7);
        this.contactOwnerClickListener = new PositionClickListener(this, 6);
        this.carLocationClickListener = new PositionClickListener(this, 5);
        this.rateOwnerClickListener = new PositionClickListener(this, 9);
        this.cancelClickListener = new PositionClickListener(this, 4);
        this.submitClaimClickListener = new PositionClickListener(this, 10);
        this.pickupClickListener = new PositionClickListener(this, 3);
        this.extendClickListener = new PositionClickListener(this, 2);
        this.statusClickListener = new PositionClickListener(this, 8);
        this.contactClickListener = new PositionClickListener(this, 1);
        // invalidateAll sets only bit 32. It has to run after the listener fields are assigned,
        // because the executeBindings pass it schedules attaches those listeners on that bit.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock guards dirtyFlags, which observer callbacks may set while executeBindings is
        // reading and clearing it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every mask tested in executeBindings includes bit 32, so
            // bit 32 alone makes the next pass reread each source and rewrite each view, and the
            // other pending bits would add nothing.
            dirtyFlags = 0x100000000L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations in a
        // row collapse into a single pass.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId
            , Object object, int fieldId) {
        // Case n calls the handler that sets bit 1 << n. Case 22, for example, sets 0x400000,
        // which executeBindings then tests at the headerLayout block. A true result lets the base
        // class schedule a rebind; an unknown slot returns false and nothing is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailIsContactOwnerVisible((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeDetailRentalPriceText((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeDetailPickupTimeText((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeDetailCarPrice((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeDetailTimeNoteText((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeDetailCarTitle((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeDetailIsActiveActionVisible((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeDetailIsOwnerSectionVisible((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeDetailIsRentalRatingVisible((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeDetailCarDetails((MutableLiveData) object, fieldId);
            case 10 :
                return onChangeDetailPickupDate((MutableLiveData) object, fieldId);
            case 11 :
                return onChangeDetailRentalRating((MutableLiveData) object, fieldId);
            case 12 :
                return onChangeDetailIsOwnerImageVisible((MutableLiveData) object, fieldId);
            case 13 :
                return onChangeDetailIsCallOwnerVisible((MutableLiveData) object, fieldId);
            case 14 :
                return onChangeDetailIsCancelVisible((MutableLiveData) object, fieldId);
            case 15 :
                return onChangeDetailIsActionButtonVisible((MutableLiveData) object, fieldId);
            case 16 :
                return onChangeDetailOwnerDetails((MutableLiveData) object, fieldId);
            case 17 :
                return onChangeDetailIsPickupInfoVisible((MutableLiveData) object, fieldId);
            case 18 :
                return onChangeDetailOwnerName((MutableLiveData) object, fieldId);
            case 19 :
                return onChangeDetailCarSubtitle((MutableLiveData) object, fieldId);
            case 20 :
                return onChangeDetailIsPickupLayoutVisible((MutableLiveData) object, fieldId);
            case 21 :
                return onChangeDetailIsRateOwnerVisible((MutableLiveData) object, fieldId);
            case 22 :
                return onChangeDetailHeaderBackground((MutableLiveData) object, fieldId);
            case 23 :
                return onChangeDetailIsClaimNoteVisible((MutableLiveData) object, fieldId);
            case 24 :
                return onChangeDetailIsCarLocationVisible((MutableLiveData) object, fieldId);
            case 25 :
                return onChangeDetailRentalStateText((MutableLiveData) object, fieldId);
            case 26 :
                return onChangeDetailReturnTimeText((MutableLiveData) object, fieldId);
            case 27 :
                return onChangeDetailRentalPeriodText((MutableLiveData) object, fieldId);
            case 28 :
                return onChangeDetailActionButtonText((MutableLiveData) object, fieldId);
            case 29 :
                return onChangeDetailOwnerRatingText((MutableLiveData) object, fieldId);
            case 30 :
                return onChangeDetailOwnerInfo((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is registered on detail.isLate and drives the visibility of contactOwnerView. fieldId
     * 0 means the whole value changed, which is what a LiveData change reports; any other id is
     * ignored and returns false.
     */
    private boolean onChangeDetailIsContactOwnerVisible(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // ORed under the lock so that bits from other fields set at the same moment are
                // kept.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailRentalPriceText(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailPickupTimeText(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailCarPrice(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailTimeNoteText(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailCarTitle(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailIsActiveActionVisible(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailIsOwnerSectionVisible(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailIsRentalRatingVisible(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is detail.ownerPhoneText. Its bit 0x200 causes only carDetailsView to be rewritten on
     * the next pass.
     */
    private boolean onChangeDetailCarDetails(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailPickupDate(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 is detail.lateFee. Its bit 0x800 selects the rentalRatingBar rating block.
     */
    private boolean onChangeDetailRentalRating(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailIsOwnerImageVisible(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailIsCallOwnerVisible(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailIsCancelVisible(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailIsActionButtonVisible(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailOwnerDetails(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailIsPickupInfoVisible(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailOwnerName(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailCarSubtitle(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailIsPickupLayoutVisible(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailIsRateOwnerVisible(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 is detail.bgcStatus. Its bit 0x400000 selects the headerLayout integer block.
     */
    private boolean onChangeDetailHeaderBackground(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailIsClaimNoteVisible(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailIsCarLocationVisible(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailRentalStateText(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailReturnTimeText(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailRentalPeriodText(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailActionButtonText(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailOwnerRatingText(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 30 is the highest LiveData slot, at bit 0x40000000. Bit 31 is left for the detail
     * variable and bit 32 for a full rebind.
     */
    private boolean onChangeDetailOwnerInfo(MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setDetail(RentalDetailsViewModel Detail) {
        // The field is assigned before the flag is set, so the rebind that follows is guaranteed
        // to see the new view model.
        this.detail = Detail;
        synchronized (this) {
            // Bit 31 is part of every source and view mask except the listener mask. The next pass
            // therefore rereads all 31 LiveData fields and the header from the new view model and
            // moves each observer over to it.
            dirtyFlags |= 0x80000000L;
        }
        // Notifies property callbacks registered on this binding before the rebind is scheduled.
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step. A change that arrives during the
        // pass sets a fresh bit and triggers a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // detail is read once so the whole pass uses one view model. If it is null, every source
        // below is null, each slot is unregistered, and the views receive null values or a rating
        // of 0.
        RentalDetailsViewModel detail = this.detail;
        // The locals start as null, and rentalRating starts as 0. The view-update blocks further
        // down use the same masks as the source blocks, so a view only reads a local that its own
        // source block has filled.
        Boolean isContactOwnerVisible = null;
        Spanned rentalPriceText = null;
        String pickupTimeText = null;
        String carPrice = null;
        String timeNoteText = null;
        String carTitle = null;
        Boolean isActiveActionVisible = null;
        Boolean isOwnerSectionVisible = null;
        String helpTitle = null;
        String cancelActionTitle = null;
        String rateOwnerTitle = null;
        String submitClaimTitle = null;
        String headerButtonTitleActive = null;
        String contactOwnerTitle = null;
        Boolean isRentalRatingVisible = null;
        String carDetails = null;
        String pickupDate = null;
        int rentalRating = 0;
        Boolean isOwnerImageVisible = null;
        Boolean isCallOwnerVisible = null;
        Boolean isCancelVisible = null;
        Boolean isActionButtonVisible = null;
        String ownerDetails = null;
        Boolean isPickupInfoVisible = null;
        String ownerName = null;
        String carSubtitle = null;
        Boolean isPickupLayoutVisible = null;
        Boolean isRateOwnerVisible = null;
        Integer headerBackground = null;
        Boolean isClaimNoteVisible = null;
        Boolean isCarLocationVisible = null;
        String rentalStateText = null;
        String returnTimeText = null;
        Spanned rentalPeriodText = null;
        String actionButtonText = null;
        Spanned ownerRatingText = null;
        String ownerInfo = null;

        // 0x1ffffffff covers bits 0 through 32, so the whole read phase is skipped only when no
        // bit is pending.
        if ((dirtyFlags & 0x1ffffffffL) != 0L) {
            // Each source mask is bit n plus bits 31 and 32. For example, when detail.title
            // changes, bit 0x20 is set, so only the block at the title read matches 0x180000020,
            // slot 5 is re-registered, and only carTitleView is rewritten later.
            if ((dirtyFlags & 0x180000001L) != 0L) {
                LiveData liveData = detail != null ? detail.isLate : null;
                // Points slot 0 at the current LiveData, or drops the observer when it is null.
                // Later changes then arrive as onFieldChange(0, ...), so the slot number here must
                // match the case number in onFieldChange and the handler's bit.
                updateLiveDataRegistration(0, liveData);
                // getValue may itself return null when the LiveData has no value yet, and that
                // null then reaches the view adapter.
                if (liveData != null) {
                    isContactOwnerVisible = (Boolean) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x180000002L) != 0L) {
                LiveData liveData = detail != null ? detail.priceText : null;
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    rentalPriceText = (Spanned) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x180000004L) != 0L) {
                LiveData liveData = detail != null ? detail.returnDateText : null;
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    pickupTimeText = (String) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x180000008L) != 0L) {
                LiveData liveData = detail != null ? detail.subtitle : null;
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    carPrice = (String) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x180000010L) != 0L) {
                LiveData liveData = detail != null ? detail.endDateText : null;
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    timeNoteText = (String) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x180000020L) != 0L) {
                LiveData liveData = detail != null ? detail.title : null;
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    carTitle = (String) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x180000040L) != 0L) {
                LiveData liveData = detail != null ? detail.hasInsurance : null;
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    isActiveActionVisible = (Boolean) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x180000080L) != 0L) {
                LiveData liveData = detail != null ? detail.isPendingInsurance : null;
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    isOwnerSectionVisible = (Boolean) liveData.getValue();
                }
            }
            // header is a plain field, not a LiveData, so nothing observes it. Its titles are
            // reread only when bit 31 or bit 32 is set. If header is null, all six titles stay
            // null.
            if ((dirtyFlags & 0x180000000L) != 0L) {
                RentalDetailsRemote dstrPreferences = detail != null ? detail.header : null;
                if (dstrPreferences != null) {
                    helpTitle = dstrPreferences.getHelp_title();
                    cancelActionTitle = dstrPreferences.getCancel_action_title();
                    rateOwnerTitle = dstrPreferences.getRate_owner_title();
                    submitClaimTitle = dstrPreferences.getSubmit_claim_title();
                    headerButtonTitleActive = dstrPreferences.getHeader_button_title_active();
                    contactOwnerTitle = dstrPreferences.getContact_owner_title();
                }
            }
            if ((dirtyFlags & 0x180000100L) != 0L) {
                LiveData liveData = detail != null ? detail.canReturn : null;
                updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    isRentalRatingVisible = (Boolean) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x180000200L) != 0L) {
                LiveData liveData = detail != null ? detail.ownerPhoneText : null;
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    carDetails = (String) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x180000400L) != 0L) {
                LiveData liveData = detail != null ? detail.startDate : null;
                updateLiveDataRegistration(10, liveData);
                if (liveData != null) {
                    pickupDate = (String) liveData.getValue();
                }
            }
            // detail.lateFee supplies the value written to rentalRatingBar.
            if ((dirtyFlags & 0x180000800L) != 0L) {
                LiveData liveData = detail != null ? detail.lateFee : null;
                updateLiveDataRegistration(11, liveData);
                // safeUnbox turns a missing Integer into 0. An unset lateFee gives a rating of 0,
                // and a value of 4 gives 4 and later 4.0f.
                rentalRating = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x180001000L) != 0L) {
                LiveData liveData = detail != null ? detail.canCancel : null;
                updateLiveDataRegistration(12, liveData);
                if (liveData != null) {
                    isOwnerImageVisible = (Boolean) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x180002000L) != 0L) {
                LiveData liveData = detail != null ? detail.isCompleted : null;
                updateLiveDataRegistration(13, liveData);
                if (liveData != null) {
                    isCallOwnerVisible = (Boolean) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x180004000L) != 0L) {
                LiveData liveData = detail != null ? detail.isVisible2 : null;
                updateLiveDataRegistration(14, liveData);
                if (liveData != null) {
                    isCancelVisible = (Boolean) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x180008000L) != 0L) {
                LiveData liveData = detail != null ? detail.isVisible : null;
                updateLiveDataRegistration(15, liveData);
                if (liveData != null) {
                    isActionButtonVisible = (Boolean) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x180010000L) != 0L) {
                LiveData liveData = detail != null ? detail.ownerMessage : null;
                updateLiveDataRegistration(16, liveData);
                if (liveData != null) {
                    ownerDetails = (String) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x180020000L) != 0L) {
                LiveData liveData = detail != null ? detail.isApplied : null;
                updateLiveDataRegistration(17, liveData);
                if (liveData != null) {
                    isPickupInfoVisible = (Boolean) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x180040000L) != 0L) {
                LiveData liveData = detail != null ? detail.ownerName : null;
                updateLiveDataRegistration(18, liveData);
                if (liveData != null) {
                    ownerName = (String) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x180080000L) != 0L) {
                LiveData liveData = detail != null ? detail.carMake : null;
                updateLiveDataRegistration(19, liveData);
                if (liveData != null) {
                    carSubtitle = (String) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x180100000L) != 0L) {
                LiveData liveData = detail != null ? detail.hasNotes : null;
                updateLiveDataRegistration(20, liveData);
                if (liveData != null) {
                    isPickupLayoutVisible = (Boolean) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x180200000L) != 0L) {
                LiveData liveData = detail != null ? detail.canExtend : null;
                updateLiveDataRegistration(21, liveData);
                if (liveData != null) {
                    isRateOwnerVisible = (Boolean) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x180400000L) != 0L) {
                LiveData liveData = detail != null ? detail.bgcStatus : null;
                updateLiveDataRegistration(22, liveData);
                if (liveData != null) {
                    headerBackground = (Integer) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x180800000L) != 0L) {
                LiveData liveData = detail != null ? detail.isPendingPickup : null;
                updateLiveDataRegistration(23, liveData);
                if (liveData != null) {
                    isClaimNoteVisible = (Boolean) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x181000000L) != 0L) {
                LiveData liveData = detail != null ? detail.isLoading : null;
                updateLiveDataRegistration(24, liveData);
                if (liveData != null) {
                    isCarLocationVisible = (Boolean) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x182000000L) != 0L) {
                LiveData liveData = detail != null ? detail.statusLabel : null;
                updateLiveDataRegistration(25, liveData);
                if (liveData != null) {
                    rentalStateText = (String) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x184000000L) != 0L) {
                LiveData liveData = detail != null ? detail.endDate : null;
                updateLiveDataRegistration(26, liveData);
                if (liveData != null) {
                    returnTimeText = (String) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x188000000L) != 0L) {
                LiveData liveData = detail != null ? detail.totalPriceText : null;
                updateLiveDataRegistration(27, liveData);
                if (liveData != null) {
                    rentalPeriodText = (Spanned) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x190000000L) != 0L) {
                LiveData liveData = detail != null ? detail.address : null;
                updateLiveDataRegistration(28, liveData);
                if (liveData != null) {
                    actionButtonText = (String) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0000000L) != 0L) {
                LiveData liveData = detail != null ? detail.returnDateText2 : null;
                updateLiveDataRegistration(29, liveData);
                if (liveData != null) {
                    ownerRatingText = (Spanned) liveData.getValue();
                }
            }
            // Last source read. Slot 30 feeds ownerInfoView through the same 0x1c0000000 mask used
            // by the write block below.
            if ((dirtyFlags & 0x1c0000000L) != 0L) {
                LiveData liveData = detail != null ? detail.noteHeader : null;
                updateLiveDataRegistration(30, liveData);
                if (liveData != null) {
                    ownerInfo = (String) liveData.getValue();
                }
            }
        }
        // Click listeners never change after construction, so they are attached only on a full
        // rebind (bit 32). Each listener carries a source id, and a click runs the case with that
        // id in onItemClick. The id decides the action, not the field name: callOwnerView gets
        // id 3, cancelView id 8, contactOwnerView id 7, carLocationView id 2, activeActionView id
        // 9, helpView id 6, contactOwnerButton id 1, messageOwnerView id 4, rateOwnerView id 10
        // and pickupInfoView id 5.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            this.callOwnerView.setOnClickListener(this.pickupClickListener);
            this.cancelView.setOnClickListener(this.statusClickListener);
            this.contactOwnerView.setOnClickListener(this.helpClickListener);
            this.carLocationView.setOnClickListener(this.extendClickListener);
            this.activeActionView.setOnClickListener(this.rateOwnerClickListener);
            this.helpView.setOnClickListener(this.contactOwnerClickListener);
            this.contactOwnerButton.setOnClickListener(this.contactClickListener);
            this.messageOwnerView.setOnClickListener(this.cancelClickListener);
            this.rateOwnerView.setOnClickListener(this.submitClaimClickListener);
            this.pickupInfoView.setOnClickListener(this.carLocationClickListener);
        }
        // From here on, values are written to views. Each block repeats the mask of its source
        // block, so a view is only touched when its source was just reread.
        if ((dirtyFlags & 0x180002000L) != 0L) {
            BindingAdapters.setBooleanValue(this.callOwnerView, isCallOwnerVisible);
        }
        // The six header titles are written together because they share the header-only mask.
        // totalCostView receives the submit claim title.
        if ((dirtyFlags & 0x180000000L) != 0L) {
            TextViewBindings.setTextIfChanged(this.cancelView, cancelActionTitle);
            TextViewBindings.setTextIfChanged(this.contactOwnerView, contactOwnerTitle);
            TextViewBindings.setTextIfChanged(this.activeActionView, headerButtonTitleActive);
            TextViewBindings.setTextIfChanged(this.helpView, helpTitle);
            TextViewBindings.setTextIfChanged(this.totalCostView, submitClaimTitle);
            TextViewBindings.setTextIfChanged(this.rateOwnerView, rateOwnerTitle);
        }
        if ((dirtyFlags & 0x180004000L) != 0L) {
            BindingAdapters.setBooleanValue(this.cancelView, isCancelVisible);
        }
        if ((dirtyFlags & 0x180080000L) != 0L) {
            TextViewBindings.setTextIfChanged(this.carSubtitleView, carSubtitle);
        }
        // Visibility of contactOwnerView comes from the isLate value read into slot 0.
        if ((dirtyFlags & 0x180000001L) != 0L) {
            BindingAdapters.setBooleanValue(this.contactOwnerView, isContactOwnerVisible);
        }
        if ((dirtyFlags & 0x181000000L) != 0L) {
            BindingAdapters.setBooleanValue(this.carLocationView, isCarLocationVisible);
        }
        if ((dirtyFlags & 0x180000040L) != 0L) {
            BindingAdapters.setBooleanValue(this.activeActionView, isActiveActionVisible);
        }
        if ((dirtyFlags & 0x180040000L) != 0L) {
            TextViewBindings.setTextIfChanged(this.ownerNameView, ownerName);
        }
        if ((dirtyFlags & 0x1a0000000L) != 0L) {
            TextViewBindings.setTextIfChanged(this.ownerRatingView, ownerRatingText);
        }
        // One value, detail.isPendingInsurance, drives the visibility of both carDividerView and
        // ownerImgLayoutView.
        if ((dirtyFlags & 0x180000080L) != 0L) {
            BindingAdapters.setBooleanValue(this.carDividerView, isOwnerSectionVisible);
            BindingAdapters.setBooleanValue(this.ownerImgLayoutView, isOwnerSectionVisible);
        }
        if ((dirtyFlags & 0x180000020L) != 0L) {
            TextViewBindings.setTextIfChanged(this.carTitleView, carTitle);
        }
        if ((dirtyFlags & 0x180000400L) != 0L) {
            TextViewBindings.setTextIfChanged(this.pickupDateView, pickupDate);
        }
        if ((dirtyFlags & 0x180000008L) != 0L) {
            TextViewBindings.setTextIfChanged(this.carPriceView, carPrice);
        }
        if ((dirtyFlags & 0x180001000L) != 0L) {
            BindingAdapters.setBooleanValue(this.ownerImageView, isOwnerImageVisible);
        }
        // contactOwnerButton takes its text from slot 28 and its visibility from slot 15 in
        // separate blocks, so a change to either source touches only its own property.
        if ((dirtyFlags & 0x190000000L) != 0L) {
            TextViewBindings.setTextIfChanged(this.contactOwnerButton, actionButtonText);
        }
        if ((dirtyFlags & 0x180008000L) != 0L) {
            BindingAdapters.setBooleanValue(this.contactOwnerButton, isActionButtonVisible);
        }
        if ((dirtyFlags & 0x188000000L) != 0L) {
            TextViewBindings.setTextIfChanged(this.rentalPeriodView, rentalPeriodText);
        }
        if ((dirtyFlags & 0x184000000L) != 0L) {
            TextViewBindings.setTextIfChanged(this.returnTimeView, returnTimeText);
        }
        if ((dirtyFlags & 0x180000004L) != 0L) {
            TextViewBindings.setTextIfChanged(this.pickupTimeView, pickupTimeText);
        }
        if ((dirtyFlags & 0x180000200L) != 0L) {
            TextViewBindings.setTextIfChanged(this.carDetailsView, carDetails);
        }
        if ((dirtyFlags & 0x182000000L) != 0L) {
            TextViewBindings.setTextIfChanged(this.rentalStateView, rentalStateText);
        }
        // Writes lateFee into the rating bar as a float; an int such as 3 becomes 3.0f.
        if ((dirtyFlags & 0x180000800L) != 0L) {
            RatingBar ratingBar = this.rentalRatingBar;
            float rating = rentalRating;
            // Comparing first avoids calling setRating with an unchanged value, which would redraw
            // the bar and notify any rating listener.
            if (ratingBar.getRating() != rating) {
                ratingBar.setRating(rating);
            }
        }
        if ((dirtyFlags & 0x180000100L) != 0L) {
            BindingAdapters.setBooleanValue(this.rentalRatingBar, isRentalRatingVisible);
        }
        if ((dirtyFlags & 0x180200000L) != 0L) {
            BindingAdapters.setBooleanValue(this.rateOwnerView, isRateOwnerVisible);
        }
        if ((dirtyFlags & 0x180000002L) != 0L) {
            TextViewBindings.setTextIfChanged(this.rentalPriceView, rentalPriceText);
        }
        // headerBackground may be null when bgcStatus has no value, and setIntegerValue receives
        // that null as it is.
        if ((dirtyFlags & 0x180400000L) != 0L) {
            BindingAdapters.setIntegerValue(this.headerLayout, headerBackground);
        }
        if ((dirtyFlags & 0x180020000L) != 0L) {
            BindingAdapters.setBooleanValue(this.pickupInfoView, isPickupInfoVisible);
        }
        if ((dirtyFlags & 0x180100000L) != 0L) {
            BindingAdapters.setBooleanValue(this.pickupLayout, isPickupLayoutVisible);
        }
        if ((dirtyFlags & 0x180800000L) != 0L) {
            BindingAdapters.setBooleanValue(this.claimNoteView, isClaimNoteVisible);
        }
        if ((dirtyFlags & 0x180010000L) != 0L) {
            TextViewBindings.setTextIfChanged(this.ownerDetailsView, ownerDetails);
        }
        if ((dirtyFlags & 0x1c0000000L) != 0L) {
            TextViewBindings.setTextIfChanged(this.ownerInfoView, ownerInfo);
        }
        // Last view write. The next pass starts again only when a new bit is set.
        if ((dirtyFlags & 0x180000010L) != 0L) {
            TextViewBindings.setTextIfChanged(this.timeNoteView, timeNoteText);
        }
    }

    // Dispatches clicks of the click listeners by their source id
    @Override
    public final void onItemClick(int sourceId , View view) {
        // detail is read once for the whole click. Every case checks it for null, so clicks that
        // arrive before setDetail do nothing.
        RentalDetailsViewModel detail = this.detail;

        switch(sourceId) {
            // Id 1 comes from contactOwnerButton. The action depends on the rental's status: for
            // example, COMPLETED opens the car details for the rental's car id, and PENDING_PICKUP
            // contacts the owner.
            case 1: {
                if (detail != null) {
                    RentalStatus status = detail.getRental().getStatus();
                    switch (status) {
                        case LATE:
                        case QUASILATE:
                        case ACTIVE:
                            detail.sendReturnReminder();
                            break;
                        case PENDING_PICKUP:
                            detail.contactOwner();
                            break;
                        case PENDING_INSURANCE:
                            detail.rentalService.openSupport();
                            break;
                        case APPLIED:
                        case APPLIED_NOT_VERIFIED:
                            detail.rentalService.openCancelRental(detail.getRental());
                            break;
                        case COMPLETED:
                            detail.rentalService.openCarDetails(detail.getRental().getCarId());
                            break;
                        // Any status not listed only logs an error, and no action runs.
                        default:
                            Log.e("RentalInfo", "Not support state");
                            break;
                    }
                }
                break;
            }
            // Id 2 comes from carLocationView. The map opens only when both latitude and longitude
            // are present.
            case 2: {
                if (detail != null) {
                    Double carLat = detail.getRental().getLatitude();
                    if (carLat == null) {
                        // This break leaves the whole switch, so a missing latitude skips the
                        // longitude read and openMap.
                        break;
                    }
                    double latitude = carLat;
                    Double carLng = detail.getRental().getLongitude();
                    if (carLng == null) {
                        break;
                    }
                    double longitude = carLng;
                    detail.rentalService.openMap(latitude, longitude);
                }
                break;
            }
            // Id 3 comes from callOwnerView. A missing phone number stops the action; the owner id
            // is passed through without a null check.
            case 3: {
                if (detail != null) {
                    String ownerPhone = detail.getRental().getOwnerPhone();
                    if (ownerPhone == null) {
                        break;
                    }
                    detail.rentalService.showContactDialog(ownerPhone, detail.getRental().getOwnerId());
                }
                break;
            }
            // Id 4 comes from messageOwnerView. Any status other than VERIFIED shows the
            // verify_before_messaging toast and stops before the owner id is read.
            case 4: {
                if (detail != null) {
                    // Messaging is only allowed for verified drivers
                    if (detail.bgcStatus_driver != DriverVerificationStatus.VERIFIED) {
                        ToastNotifier toastNotifier = detail.errorReporter;
                        String message = detail.resources.getString(R.string.verify_before_messaging);
                        toastNotifier.show(message);
                        break;
                    }
                    // A verified driver with no owner id gets no chat and no toast.
                    String ownerId = detail.getRental().getOwnerId();
                    if (ownerId == null) {
                        break;
                    }
                    detail.rentalService.openChat(ownerId);
                }
                break;
            }
            // Id 5 comes from pickupInfoView and id 6 from helpView. Both open help in the same
            // way.
            case 5: {
                if (detail != null) {
                    detail.rentalService.openHelp();
                }
                break;
            }
            case 6: {
                if (detail != null) {
                    detail.rentalService.openHelp();
                }
                break;
            }
            // Id 7 comes from contactOwnerView and contacts the owner whatever the status, unlike
            // id 1, which does so only for PENDING_PICKUP.
            case 7: {
                if (detail != null) {
                    detail.contactOwner();
                }
                break;
            }
            // Id 8 comes from cancelView and opens cancellation with no status check. Whether the
            // view is visible is decided by the isVisible2 binding.
            case 8: {
                if (detail != null) {
                    detail.rentalService.openCancelRental(detail.getRental());
                }
                break;
            }
            // Id 9 comes from activeActionView and sends the return reminder with no status check.
            case 9: {
                if (detail != null) {
                    detail.sendReturnReminder();
                }
                break;
            }
            // Id 10 comes from rateOwnerView. The rating dialog opens only for a COMPLETED rental
            // whose rating is 0 or less: a rating of 0 opens it, and a rating of 5 does nothing.
            case 10: {
                if (detail != null && detail.getRental().getStatus() == RentalStatus.COMPLETED
                        && detail.getRental().getRentalRating() <= 0) {
                    detail.rentalService.showRentalRating(detail.getRental());
                }
                break;
            }
            // Ids outside 1 to 10 are ignored.
            default:
                break;
        }
    }
}
