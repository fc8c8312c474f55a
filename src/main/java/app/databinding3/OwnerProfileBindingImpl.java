package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdapters;

import com.welvolin.uikit.main.HcToolbar;
import com.lanletor.coremodule.db.OwnerProfileRemote;
import com.lanletor.hyrecarandroid.R;

import ownerprofile.viewmodel.OwnerProfileViewModel;

/**
 * Binds OwnerProfileViewModel to the owner profile layout using a bit mask of dirty flags. Each of
 * the six LiveData fields owns one bit: 0x1 createdDate, 0x2 aboutMe, 0x4 onlineStatusText, 0x8
 * ownerName, 0x10 isChannelAvailable and 0x20 completedRentals. setViewModel sets 0x40 and
 * invalidateAll sets 0x80. LiveData changes arrive through onFieldChange, which sets the matching
 * bit. executeBindings then snapshots and clears the mask, and re-reads and writes only the values
 * whose mask overlaps it, re-registering observers as it goes.
 */
public final class OwnerProfileBindingImpl extends OwnerProfileBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Begins at -1 so that every bit reads as set, until the constructor's invalidateAll replaces
     * the value with 0x80.
     */
    public long dirtyFlags = -1;

    /**
     * The root FrameLayout, and a title view that the base class does not expose; titleText shows
     * the profile's note header.
     */
    public final FrameLayout rootFrame;
    public final TextView titleText;

    static {
        // Slots 11 to 23 are found by layout id. Slots 0 to 10 are the views that carry bound
        // expressions, which mapBindings finds by their binding tags.
        viewIds.put(com.lanletor.hyrecarandroid.R.id.zeroStateContainer, 11);
        viewIds.put(com.lanletor.hyrecarandroid.R.id.imageFace, 12);
        viewIds.put(com.lanletor.hyrecarandroid.R.id.errorText, 13);
        viewIds.put(com.lanletor.hyrecarandroid.R.id.errorDes, 14);
        viewIds.put(com.lanletor.hyrecarandroid.R.id.mainContainer, 15);
        viewIds.put(com.lanletor.hyrecarandroid.R.id.ownerDetailToolbar, 16);
        viewIds.put(com.lanletor.hyrecarandroid.R.id.gotoChat, 17);
        viewIds.put(com.lanletor.hyrecarandroid.R.id.ownerImg, 18);
        viewIds.put(com.lanletor.hyrecarandroid.R.id.proOwnerBadge, 19);
        viewIds.put(com.belsaro.R.id.divider, 20);
        viewIds.put(com.lanletor.hyrecarandroid.R.id.carListRv, 21);
        viewIds.put(com.lanletor.hyrecarandroid.R.id.loadingContainer, 22);
        viewIds.put(com.lanletor.hyrecarandroid.R.id.loadingProgressBar, 23);
    }

    public OwnerProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Requests 24 slots, one for each index from 0 to 23 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, viewIds));
    }

    // views are mapped once and then handed to the base binding
    private OwnerProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions 0 to 10 are the tagged views, and 11 to 23 follow viewIds. The base class
        // stores each cast view in the field at the matching argument position, so the order here
        // decides which view each field holds.
        super(
                bindingComponent, root, (TextView) bindings[3],
                (RecyclerView) bindings[21],
                (TextView) bindings[8],
                (View) bindings[20],
                (ImageView) bindings[17],
                (TextView) bindings[7],
                (TextView) bindings[9],
                (TextView) bindings[5],
                (TextView) bindings[10],
                (FrameLayout) bindings[22],
                (NestedScrollView) bindings[15],
                (TextView) bindings[6],
                (HcToolbar) bindings[16],
                (ImageView) bindings[18],
                (TextView) bindings[1],
                (TextView) bindings[19],
                (TextView) bindings[4],
                (LinearLayout) bindings[11]);
        TextView errorDes = (TextView) bindings[14];
        TextView errorText = (TextView) bindings[13];
        ImageView imageFace = (ImageView) bindings[12];
        ProgressBar loadingProgressBar = (ProgressBar) bindings[23];

        // Clears the binding tags of the 11 tagged views (slots 0 to 10) after mapping.
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.completedRentalsText.setTag(null);
        this.lastOnlineText.setTag(null);
        this.ownerCreatedText.setTag(null);
        this.ratingText.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.listTitleText.setTag(null);
        this.noteText.setTag(null);
        this.noteExpandText.setTag(null);
        // Tags the root view with this binding, then requests the first full bind with 0x80.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Callback for LiveData slot 0. A field id other than 0 is ignored and returns false, so no
     * rebind is scheduled; otherwise bit 0x1 is set and true is returned, which asks for a rebind.
     */
    private boolean onChangeViewModelCreatedDate(MutableLiveData<String> createdDate, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Callback for slot 1, with the same contract; it sets bit 0x2 for aboutMe.
     */
    private boolean onChangeViewModelAboutMe(MutableLiveData<String> aboutMe, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Callback for slot 2, onlineStatusText; sets bit 0x4.
     */
    private boolean onChangeViewModelOnlineStatusText(MutableLiveData<String> onlineStatusText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Callback for slot 3, ownerName; sets bit 0x8.
     */
    private boolean onChangeViewModelOwnerName(MutableLiveData<String> ownerName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Callback for slot 4, isChannelAvailable; sets bit 0x10.
     */
    private boolean onChangeViewModelIsChannelAvailable(MutableLiveData<Boolean> isChannelAvailable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Callback for slot 5, completedRentals; sets bit 0x20.
     */
    private boolean onChangeViewModelCompletedRentals(MutableLiveData<String> completedRentals, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String createdDateString = null;
        LiveData<String> aboutMe = null;
        String aboutMeStr = null;
        LiveData<String> createdDate = null;
        String completedRentalsTitle = null;
        LiveData<String> ownerName = null;
        String onlineStatusTitle = null;
        String ownerNameStr = null;
        LiveData<String> onlineStatusText = null;
        String lastOnlineTitle = null;
        String ownerCreatedTitle = null;
        Boolean isChannelAvailableBool = null;
        String noteHeader = null;
        String noteExpandTitle = null;
        LiveData<String> completedRentals = null;
        String completedRentalStr = null;
        // The view model is read once. If it is null, every value stays null, and the
        // re-registrations below drop each previous observer.
        OwnerProfileViewModel viewModel = this.viewModel;
        LiveData<Boolean> isChannelAvailableLiveData = null;
        OwnerProfileRemote profile = null;

        // Taking and clearing the mask in one locked step means a change posted during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0xff covers all eight bits. With none set there is nothing to read, and every view
        // update below is skipped as well.
        if ((dirtyFlags & 0xffL) != 0) {


            // The profile titles come from a plain field with no observer. They refresh only on a
            // new view model (0x40) or on full invalidation (0x80), never when one of the LiveData
            // fields changes.
            if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    profile = viewModel.ownerProfile;
                }



                if (profile != null) {
                    // read viewmodel.ownerProfile?.note_header
                    noteHeader = profile.getNote_header();
                    // read viewmodel.ownerProfile?.last_online_title
                    lastOnlineTitle = profile.getLast_online_title();
                    // read viewmodel.ownerProfile?.owner_created_title
                    ownerCreatedTitle = profile.getOwner_created_title();
                    // read viewmodel.ownerProfile?.note_expand_title
                    noteExpandTitle = profile.getNote_expand_title();
                    // read viewmodel.ownerProfile?.completed_rentals_title
                    completedRentalsTitle = profile.getCompleted_rentals_title();
                }
            }
            // Each LiveData block runs on its own bit or on 0x40 or 0x80. For example, a
            // createdDate change gives mask 0x1. That matches 0xc1 but not 0xc0, 0xc2, 0xc4, 0xc8,
            // 0xd0 or 0xe0, so only listTitleText is rewritten.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewmodel.createdDate
                    createdDate = viewModel.createdDate;
                }
                // Re-registers slot 0 on the current LiveData, which replaces any observer on an
                // older view model's field; passing null clears the slot.
                updateLiveDataRegistration(0, createdDate);



                if (createdDate != null) {
                    // read viewmodel.createdDate.getValue()
                    createdDateString = createdDate.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewmodel.aboutMe
                    aboutMe = viewModel.aboutMe;
                }
                updateLiveDataRegistration(1, aboutMe);



                if (aboutMe != null) {
                    // read viewmodel.aboutMe.getValue()
                    aboutMeStr = aboutMe.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewmodel.onlineStatusText
                    onlineStatusText = viewModel.onlineStatusText;
                }
                updateLiveDataRegistration(2, onlineStatusText);



                if (onlineStatusText != null) {
                    // read viewmodel.onlineStatusText.getValue()
                    onlineStatusTitle = onlineStatusText.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewmodel.ownerName
                    ownerName = viewModel.ownerName;
                }
                updateLiveDataRegistration(3, ownerName);



                if (ownerName != null) {
                    // read viewmodel.ownerName.getValue()
                    ownerNameStr = ownerName.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewmodel.isChannelAvailable
                    isChannelAvailableLiveData = viewModel.isChannelAvailable;
                }
                updateLiveDataRegistration(4, isChannelAvailableLiveData);



                if (isChannelAvailableLiveData != null) {
                    // read viewmodel.isChannelAvailable.getValue()
                    isChannelAvailableBool = isChannelAvailableLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewmodel.completedRentals
                    completedRentals = viewModel.completedRentals;
                }
                updateLiveDataRegistration(5, completedRentals);



                if (completedRentals != null) {
                    // read viewmodel.completedRentals.getValue()
                    completedRentalStr = completedRentals.getValue();
                }
            }
        }
        // Each write reuses the mask of the block that produced its value, so a view is touched
        // only when its source was re-read.
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, aboutMeStr);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.countText, completedRentalStr);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.completedRentalsText, completedRentalsTitle);
            TextViewBindingAdapter.setText(this.lastOnlineText, lastOnlineTitle);
            TextViewBindingAdapter.setText(this.ownerCreatedText, ownerCreatedTitle);
            TextViewBindingAdapter.setText(this.titleText, noteHeader);
            TextViewBindingAdapter.setText(this.noteExpandText, noteExpandTitle);
        }
        // Both views share the isChannelAvailable visibility, and ratingText also gets
        // onlineStatusText below, so ratingText depends on bits 0x10 and 0x4.
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingAdapters.setVisible(this.lastOnlineText, isChannelAvailableBool);
            BindingAdapters.setVisible(this.ratingText, isChannelAvailableBool);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.ratingText, onlineStatusTitle);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.listTitleText, createdDateString);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.noteText, ownerNameStr);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are dropped; 0x80 alone is enough because
            // every mask includes it.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCreatedDate((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelAboutMe((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelOnlineStatusText((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelOwnerName((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelIsChannelAvailable((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelCompletedRentals((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void setViewModel(OwnerProfileViewModel viewModel) {
        // The field is replaced before the flag is set, so the next executeBindings reads the new
        // view model. Since 0x40 is in every mask, all values are re-read and all six observers
        // move to the new LiveData fields.
        this.viewModel = viewModel;
        synchronized (this)
        {
            dirtyFlags |= 0x40;
        }
        // Notifies listeners of property id 10 on this binding before scheduling the rebind.
        notifyPropertyChanged(10);
        requestRebind();
    }
}
