package injection;

import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import app.injection3.AppGraph;

import coupon.flow.CouponViewModel;

import dagger.internal.DoubleCheck;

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
        this.viewModelProvider = DoubleCheck.provider(() -> {
            Resources resources = activity.getResources();
            return new CouponViewModel(
                    Objects.requireNonNull(parent.getCouponRepository(), "Cannot return null from a non-@Nullable component method"),
                    Objects.requireNonNull(parent.getNetwork(), "Cannot return null from a non-@Nullable component method"),
                    resources,
                    Objects.requireNonNull(parent.getUtils(), "Cannot return null from a non-@Nullable component method"),
                    Objects.requireNonNull(parent.getConfig(), "Cannot return null from a non-@Nullable component method"),
                    Objects.requireNonNull(parent.getCacheStore(), "Cannot return null from a non-@Nullable component method"),
                    Objects.requireNonNull(parent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
        });
    }
}
