package injection;

import androidx.fragment.app.FragmentActivity;

import app.injection3.ActivityComponent;
import app.injection3.AppGraph;

import coupon.flow.CouponViewModel;

import java.util.Objects;

import javax.inject.Provider;

/** Fragment graph of the coupon entry screen: one CouponViewModel over the activity graph. */
public final class EnterDiscountComponent {
    public final AppGraph parent;
    public final FragmentActivity activity;
    public final Provider<CouponViewModel> viewModelProvider;

    public EnterDiscountComponent(AppGraph parent, FragmentActivity activity) {
        this.parent = Objects.requireNonNull(parent, "parent");
        this.activity = Objects.requireNonNull(activity, "activity");
        // The tree's generated graph of this screen (app.injection3.ActivityComponent) builds the view model.
        this.viewModelProvider = new ActivityComponent(parent, activity).couponViewModelProvider;
    }
}
