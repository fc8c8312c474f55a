/*
 * Checks a fetched coupon against the allowed coupon types and, where a configured coupon item
 * applies, against that item's minimum day count and allowed flows, all read from the shared
 * CouponViewModel. Any failed check shows an error through the view model's notifier, and a coupon
 * that passes is handed to the navigator's sendResult.
 */
package coupon.flow;

import app.ui.widget.ToastNotifier;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import com.welvolin.discount.data.models.CouponInfo;
import com.lanletor.hyrecarandroid.R;

import rental.CouponItem;

import mo.CouponType;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class CouponValidator extends Lambda implements Function1 {

    public final CouponViewModel viewModel;

    public CouponValidator(CouponViewModel couponsViewModel) {
        super(1);
        this.viewModel = couponsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        List<CouponType> items;
        boolean typeAllowed;
        CouponInfo couponInfo = (CouponInfo) obj;
        List<CouponType> couponTypes = couponInfo.couponTypes();
        // With the discount_percent_coupons flag off, DISCOUNT_PERCENT is removed from the source
        // items, so a coupon whose only type is DISCOUNT_PERCENT fails the type check below.
        if (this.viewModel.resources.getBoolean(R.bool.discount_percent_coupons)) {
            items = this.viewModel.couponTypeSource.getItems();
        } else {
            items = CollectionsKt.minus(this.viewModel.couponTypeSource.getItems(), CouponType.DISCOUNT_PERCENT);
        }
        // Takes the first configured coupon item only when the coupon has no id.
        Iterator<CouponItem> itemIterator = this.viewModel.couponItems.list.iterator();
        CouponItem match = null;
        // When the coupon id is non-null the loop walks every item and leaves match null, and with
        // an empty list match is null too. A null element makes requireNonNull throw
        // NullPointerException.
        do {
            if (itemIterator.hasNext()) {
                match = itemIterator.next();
                CouponItem couponItem = match;
                Objects.requireNonNull(couponItem);
                if (Intrinsics.areEqual((String) null, couponInfo.getId())) {
                    break;
                }
            } else {
                match = null;
                break;
            }
        } while (!Intrinsics.areEqual((String) null, couponInfo.getId()));
        CouponItem matchedItem = match;
        // The coupon is accepted only if it has at least one of the allowed types.
        typeAllowed = false;
        // A List is always a Collection, so only emptiness matters here: an empty allowed list
        // leaves typeAllowed false. For example, allowed types [A, B] and coupon types [B] set it
        // true when B is reached.
        if (!(items instanceof Collection) || !items.isEmpty()) {
            Iterator<CouponType> typeIterator = items.iterator();
            while (true) {
                if (typeIterator.hasNext()) {
                    if (couponTypes.contains(typeIterator.next())) {
                        typeAllowed = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // The invalid-coupon message here is the same one the error handler shows for a failed
        // request.
        if (!typeAllowed) {
            CouponViewModel couponsViewModel = this.viewModel;
            ToastNotifier toast = couponsViewModel.messageDisplay;
            String string = couponsViewModel.resources.getString(R.string.invalid_coupon);
            Intrinsics.checkNotNullExpressionValue(string, "res.getString(R.string.invalid_coupon)");
            toast.showError(string);
        } else if (matchedItem != null) {
            // For example, with getIndex() returning 2 and minDays 3, the days error below is
            // shown with 3 in it; at an index of 3 or more the flow check runs instead.
            if (this.viewModel.dateProvider.getIndex() >= matchedItem.getMinDays()) {
                String[] days = matchedItem.getAllowedFlows();
                String name = this.viewModel.dateProvider.getValue().name();
                Locale locale = Locale.ROOT;
                // Locale.ROOT keeps the lowercasing independent of the device language, so the
                // name compares the same way against the allowed flow strings on every device.
                String lowerCase = name.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                if (!ArraysKt.contains(days, lowerCase)) {
                    CouponViewModel couponsViewModel = this.viewModel;
                    ToastNotifier toast = couponsViewModel.messageDisplay;
                    String string = couponsViewModel.resources.getString(R.string.error_coupons_flow);
                    Intrinsics.checkNotNullExpressionValue(string, "res.getString(R.string.error_coupons_flow)");
                    toast.showError(string);
                } else {
                    this.viewModel.navigator.sendResult(couponInfo);
                }
            } else {
                CouponViewModel couponsViewModel = this.viewModel;
                ToastNotifier toast = couponsViewModel.messageDisplay;
                String string = couponsViewModel.resources.getString(R.string.error_coupons_days, String.valueOf(matchedItem.getMinDays()));
                Intrinsics.checkNotNullExpressionValue(string, "res.getString(R.string.error_coupons_days, couponsItem.minDays.toString())");
                toast.showError(string);
            }
        } else {
            // With no matching item, only the type check applies.
            this.viewModel.navigator.sendResult(couponInfo);
        }
        return Unit.INSTANCE;
    }
}
