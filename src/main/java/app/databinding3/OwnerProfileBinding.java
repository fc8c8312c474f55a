/*
 * Abstract binding for the owner profile screen. It holds the 18 views the layout exposes plus the
 * OwnerProfileViewModel variable, and a subclass supplies the binding logic. The 6 passed to
 * ViewDataBinding reserves six observable slots, which the implementation fills with the view
 * model's LiveData fields, one per slot from 0 to 5.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvolin.uikit.main.HcToolbar;

import ownerprofile.viewmodel.OwnerProfileViewModel;

public abstract class OwnerProfileBinding extends ViewDataBinding {

    /**
     * The implementation binds this view to aboutMe. Likewise, countText shows completedRentals,
     * ratingText shows onlineStatusText, listTitleText shows createdDate and noteText shows
     * ownerName.
     */
    public final TextView subtitleText;
    public final RecyclerView carList;
    public final TextView countText;
    public final View divider;
    public final ImageView ownerImage;
    public final TextView completedRentalsText;
    public final TextView lastOnlineText;
    public final TextView ownerCreatedText;
    public final TextView ratingText;
    /**
     * Mapped from the loadingContainer id. In the same way, scrollView comes from mainContainer,
     * ownerImage from gotoChat, faceImage from ownerImg and expandText from proOwnerBadge.
     */
    public final FrameLayout mainContainer;
    public final NestedScrollView scrollView;
    public final TextView listTitleText;
    public final HcToolbar toolbar;
    public final ImageView faceImage;
    public final TextView noteText;
    public final TextView expandText;
    public final TextView noteExpandText;
    public final LinearLayout zeroStateContainer;

    /**
     * Set through setViewModel in the subclass, which also marks every binding dirty; assigning
     * this field directly schedules no rebind.
     */
    public OwnerProfileViewModel viewModel;

    public OwnerProfileBinding(Object bindingComponent, View rootView, TextView subtitleText, RecyclerView carList,
                               TextView countText, View divider, ImageView ownerImage, TextView completedRentalsText,
                               TextView lastOnlineText, TextView ownerCreatedText, TextView ratingText,
                               FrameLayout mainContainer, NestedScrollView scrollView,
                               TextView listTitleText, HcToolbar toolbar, ImageView faceImage,
                               TextView noteText, TextView expandText, TextView noteExpandText,
                               LinearLayout zeroStateContainer) {

        super(bindingComponent, rootView, 6);
        this.subtitleText = subtitleText;
        this.carList = carList;
        this.countText = countText;
        this.divider = divider;
        this.ownerImage = ownerImage;
        this.completedRentalsText = completedRentalsText;
        this.lastOnlineText = lastOnlineText;
        this.ownerCreatedText = ownerCreatedText;
        this.ratingText = ratingText;
        this.mainContainer = mainContainer;
        this.scrollView = scrollView;
        this.listTitleText = listTitleText;
        this.toolbar = toolbar;
        this.faceImage = faceImage;
        this.noteText = noteText;
        this.expandText = expandText;
        this.noteExpandText = noteExpandText;
        this.zeroStateContainer = zeroStateContainer;
    }

    public abstract void setViewModel(OwnerProfileViewModel viewModel);
}
