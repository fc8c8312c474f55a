/*
 * Binds the rental rating screen to a RentalRatingViewModel. Each observable input (four LiveData
 * fields of the model and the two included car detail bindings) sets one bit of mDirtyFlags
 * through onFieldChange, while setViewModel and invalidateAll set bits that force every value to
 * be reread. executeBindings takes and clears the flags under a lock, reloads only the values
 * whose masks match and re-registers their LiveData observers. It then writes texts and the
 * enabled state into the views and runs the pending bindings of both included blocks.
 * setLifecycleOwner, invalidateAll and hasPendingBindings are forwarded to the included bindings
 * so they stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lanletor.coremodule.db.RentalRatingCateRemote;
import com.lanletor.coremodule.db.RentalRatingCompletionRemote;
import com.lanletor.hyrecarandroid.R;

import adapters.BindingAdapters;
import app.binding2.TextViewBindings;
import quarodor.RentalRatingViewModel;

public final class RentalRatingBinding extends RentalRatingBaseBinding {

    /**
     * The include inside slot 1 (collapsed header container) lands in slot 11 and becomes
     * carDetailTop. The one inside slot 3 (expanded header container) lands in slot 10 and becomes
     * carDetailBottom.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag, each with its slot in the 22-slot array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, new String[]{"item_car_detail"}, new int[]{11}, new int[]{R.layout.item_car_detail});
        sIncludes.setIncludes(3, new String[]{"item_car_detail"}, new int[]{10}, new int[]{R.layout.item_car_detail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerCollapsedParent, 12);
        sViewsWithIds.put(R.id.dismissRating, 13);
        sViewsWithIds.put(R.id.headerExpandedParent, 14);
        sViewsWithIds.put(R.id.dismissRatingExpanded, 15);
        sViewsWithIds.put(R.id.ratingTitle, 16);
        sViewsWithIds.put(R.id.ratingBar, 17);
        sViewsWithIds.put(R.id.thinDivider, 18);
        sViewsWithIds.put(R.id.quesRecyView, 19);
        sViewsWithIds.put(R.id.thankyouState, 20);
        sViewsWithIds.put(R.id.dismissRatingFinal, 21);
    }
    /**
     * Dirty bits are 1 carMake, 2 carDetailTop, 4 rentalName, 8 carDetailBottom, 16 isSubmitting,
     * 32 carYear, 64 viewModel replaced and 128 invalidateAll. All bits are set until the
     * constructor's invalidateAll leaves only 128.
     */
    public long mDirtyFlags = -1L;
    /**
     * Not part of the base class; it shows the completion description text.
     */
    public final TextView descriptionView;

    public RentalRatingBinding(DataBindingComponent component, View root) {
        // Slot 0 is the NestedScrollView root and slots 1 to 9 are tagged views, whose tags the
        // constructor clears. Slots 10 and 11 hold the included bindings, and slots 12 to 21 the
        // id-mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 22, sIncludes, sViewsWithIds));
    }

    // bindings holds the views and included bindings found in the layout, indexed by their binding slot
    private RentalRatingBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (CarInfoBaseBinding) bindings[11],
                (CarInfoBaseBinding) bindings[10],
                (LinearLayout) bindings[3],
                (ImageView) bindings[13],
                (ImageView) bindings[15],
                (ImageView) bindings[21],
                (TextView) bindings[4],
                (MaterialButton) bindings[9],
                (FrameLayout) bindings[12],
                (FrameLayout) bindings[14],
                (TextView) bindings[2],
                (RecyclerView) bindings[19],
                (RatingBar) bindings[17],
                (LinearLayout) bindings[1],
                (TextView) bindings[16],
                (MaterialButton) bindings[6],
                (TextView) bindings[7],
                (LinearLayout) bindings[20],
                (View) bindings[18],
                (TextView) bindings[5]);
        // Linking each included binding to this one makes its rebind requests go through this
        // binding.
        if (this.carDetailTop != null) {
            this.carDetailTop.mContainingBinding = this;
        }
        if (this.carDetailBottom != null) {
            this.carDetailBottom.mContainingBinding = this;
        }
        // Clears the binding tags that were used to find these views during mapping.
        this.headerExpandedContainer.setTag(null);
        this.ratingHeadlineView.setTag(null);
        this.collapsedFooterButton.setTag(null);
        this.screenNameView.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.descriptionView = (TextView) bindings[8];
        this.descriptionView.setTag(null);
        this.headerCollapsedContainer.setTag(null);
        this.expandedFooterButton.setTag(null);
        this.thankYouView.setTag(null);
        this.ratingCaptionView.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view.
        root.setTag(R.id.dataBinding, this);
        // Runs only after every view field is assigned, because it also invalidates both included
        // bindings.
        invalidateAll();
    }

    /**
     * Sets only bit 128, which every value mask in executeBindings includes, so the next pass
     * rereads all values. The included bindings are invalidated too before the rebind is
     * scheduled.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 128;
        }
        carDetailBottom.invalidateAll();
        carDetailTop.invalidateAll();
        requestRebind();
    }

    /**
     * Also true when either included binding still has work, since executeBindings runs theirs as
     * well.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (carDetailBottom.hasPendingBindings()) {
            return true;
        }
        if (carDetailTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Local ids match the first argument of updateLiveDataRegistration in executeBindings: 0
     * carMake, 2 rentalName, 4 isSubmitting and 5 carYear. Ids 1 and 3 belong to the included
     * bindings. A true result means a dirty bit was set and a rebind is wanted.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch(localFieldId) {
            case 0 : {
                return onChangeViewModelCarMake((LiveData) obj, fieldId);
            }
            case 1 : {
                return onChangeCarDetailTop((CarInfoBaseBinding) obj, fieldId);
            }
            case 2 : {
                return onChangeViewModelRentalName((LiveData) obj, fieldId);
            }
            case 3 : {
                return onChangeCarDetailBottom((CarInfoBaseBinding) obj, fieldId);
            }
            case 4 : {
                return onChangeViewModelIsSubmitting((MutableLiveData) obj, fieldId);
            }
            case 5 : {
                return onChangeViewModelCarYear((LiveData) obj, fieldId);
            }
        }
        return false;
    }

    // field id 0 means the whole observed object changed
    private boolean onChangeViewModelCarMake(LiveData obj, int fieldId) {
        // Any other field id leaves the flags untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // ORs the bit in under the lock so bits set by other callbacks survive.
            this.mDirtyFlags = this.mDirtyFlags | 1;
        }
        return true;
    }

    /**
     * Sets bit 2, which is in none of executeBindings' value masks. It only keeps
     * hasPendingBindings true until the next pass runs the included bindings.
     */
    private boolean onChangeCarDetailTop(CarInfoBaseBinding obj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 2;
        }
        return true;
    }

    /**
     * Sets bit 4, which selects the name update on both car detail blocks.
     */
    private boolean onChangeViewModelRentalName(LiveData obj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 4;
        }
        return true;
    }

    /**
     * Sets bit 8, which, like bit 2, only leads to a pass that executes the included bindings.
     */
    private boolean onChangeCarDetailBottom(CarInfoBaseBinding obj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 8;
        }
        return true;
    }

    /**
     * Sets bit 16, which selects the footer enabled-state update.
     */
    private boolean onChangeViewModelIsSubmitting(MutableLiveData obj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 16;
        }
        return true;
    }

    /**
     * Sets bit 32, which selects only the price update on both car detail blocks.
     */
    private boolean onChangeViewModelCarYear(LiveData obj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 32;
        }
        return true;
    }

    /**
     * Passes the owner on, so LiveData used by the included bindings is observed under the same
     * lifecycle as this one.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.carDetailBottom.setLifecycleOwner(lifecycleOwner);
        this.carDetailTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags in one locked step. A change arriving afterwards sets a
        // fresh bit and is handled by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RentalRatingViewModel viewModel = this.viewModel;
        String footerButtonTitle;
        String ratingCateRemotegetScreenName;
        String rentalName;
        String carYear;
        String title;
        Boolean isSubmitting;
        String description;
        String ratingCateRemotegetFooterButtonTitle;
        String ratingCateRemotegetRatingCaption;
        String carMake;
        String ratingCateRemotegetRatingHeadline;

        // 0xf5 covers every bit except the two included-binding bits. If only those are set, all
        // values stay null and only the included bindings run.
        if ((dirtyFlags & 0xf5L) != 0) {
            // For example, after only carYear changes the flags are 32, so this test (bits 1, 64,
            // 128) fails and carMake stays null. The later guard with the same mask then skips
            // setModel, leaving the shown make unchanged.
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData viewModelCarMake;
                if (viewModel != null) {
                    viewModelCarMake = viewModel.carMake;
                } else {
                    viewModelCarMake = null;
                }
                // Re-registering under id 0 moves the observer to the current model's LiveData, so
                // later changes arrive at onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelCarMake);
                if (viewModelCarMake != null) {
                    carMake = (String) viewModelCarMake.getValue();
                } else {
                    carMake = null;
                }
            } else {
                carMake = null;
            }
            // The labeled block lets a non-null categories remote break out with its four strings
            // set. Every other path falls through and nulls them.
            remotes: {
                // The remotes are plain fields, not observed, so they are reread only when the
                // model was replaced (64) or everything was invalidated (128).
                if ((dirtyFlags & 0xc0L) != 0) {
                    RentalRatingCompletionRemote completionRemote;
                    RentalRatingCateRemote categoriesRemote;
                    if (viewModel != null) {
                        completionRemote = viewModel.completionRemote;
                        categoriesRemote = viewModel.categoriesRemote;
                    } else {
                        completionRemote = null;
                        categoriesRemote = null;
                    }
                    if (completionRemote != null) {
                        footerButtonTitle = completionRemote.getFooter_button_title();
                        description = completionRemote.getDescription();
                        title = completionRemote.getTitle();
                    } else {
                        title = null;
                        footerButtonTitle = null;
                        description = null;
                    }
                    if (categoriesRemote != null) {
                        ratingCateRemotegetFooterButtonTitle = categoriesRemote.getFooter_button_title();
                        ratingCateRemotegetRatingHeadline = categoriesRemote.getRating_headline();
                        ratingCateRemotegetRatingCaption = categoriesRemote.getRating_caption();
                        ratingCateRemotegetScreenName = categoriesRemote.getScreen_name();
                        break remotes;
                    }
                } else {
                    title = null;
                    footerButtonTitle = null;
                    description = null;
                }
                ratingCateRemotegetScreenName = null;
                ratingCateRemotegetFooterButtonTitle = null;
                ratingCateRemotegetRatingHeadline = null;
                ratingCateRemotegetRatingCaption = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData viewModelRentalName;
                if (viewModel != null) {
                    viewModelRentalName = viewModel.rentalName;
                } else {
                    viewModelRentalName = null;
                }
                updateLiveDataRegistration(2, viewModelRentalName);
                if (viewModelRentalName != null) {
                    rentalName = (String) viewModelRentalName.getValue();
                } else {
                    rentalName = null;
                }
            } else {
                rentalName = null;
            }
            // Bits 16, 64 or 128 reread isSubmitting. A null model or null LiveData leaves it
            // null.
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData viewModelIsSubmitting;
                if (viewModel != null) {
                    viewModelIsSubmitting = viewModel.isSubmitting;
                } else {
                    viewModelIsSubmitting = null;
                }
                updateLiveDataRegistration(4, viewModelIsSubmitting);
                if (viewModelIsSubmitting != null) {
                    isSubmitting = (Boolean) viewModelIsSubmitting.getValue();
                } else {
                    isSubmitting = null;
                }
            } else {
                isSubmitting = null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData viewModelCarYear;
                if (viewModel != null) {
                    viewModelCarYear = viewModel.carYear;
                } else {
                    viewModelCarYear = null;
                }
                updateLiveDataRegistration(5, viewModelCarYear);
                if (viewModelCarYear != null) {
                    carYear = (String) viewModelCarYear.getValue();
                } else {
                    carYear = null;
                }
            } else {
                carYear = null;
            }
        } else {
            carYear = null;
            ratingCateRemotegetRatingHeadline = null;
            carMake = null;
            description = null;
            ratingCateRemotegetFooterButtonTitle = null;
            rentalName = null;
            title = null;
            ratingCateRemotegetScreenName = null;
            footerButtonTitle = null;
            ratingCateRemotegetRatingCaption = null;
            isSubmitting = null;
        }
        // Both included blocks receive the same make, name and price values.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.carDetailTop.setModel(carMake);
            this.carDetailBottom.setModel(carMake);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.carDetailTop.setName(rentalName);
            this.carDetailBottom.setName(rentalName);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.carDetailTop.setPrice(carYear);
            this.carDetailBottom.setPrice(carYear);
        }
        // Headline, screen name, caption and expanded footer title come from the categories
        // remote. Collapsed footer title, description and thank-you title come from the completion
        // remote.
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindings.setText(this.ratingHeadlineView, ratingCateRemotegetRatingHeadline);
            TextViewBindings.setText(this.collapsedFooterButton, footerButtonTitle);
            TextViewBindings.setText(this.screenNameView, ratingCateRemotegetScreenName);
            TextViewBindings.setText(this.descriptionView, description);
            TextViewBindings.setText(this.expandedFooterButton, ratingCateRemotegetFooterButtonTitle);
            TextViewBindings.setText(this.thankYouView, title);
            TextViewBindings.setText(this.ratingCaptionView, ratingCateRemotegetRatingCaption);
        }
        // The submitting flag, possibly null, goes to BindingAdapters.setEnabled for the expanded
        // footer button.
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingAdapters.setEnabled(this.expandedFooterButton, isSubmitting);
        }
        // Runs on every pass, whatever bits were set, so the included blocks apply the values set
        // above at once.
        this.carDetailBottom.executePendingBindings();
        this.carDetailTop.executePendingBindings();
    }

    /**
     * Stores the model before setting bit 64, so the rebind scheduled here reads the new model.
     * The notify call lets property listeners of this binding see the variable change.
     */
    @Override
    public final void setViewModel(RentalRatingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
}
