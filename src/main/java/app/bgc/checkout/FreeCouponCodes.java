/*
 * The two fixed coupon codes that begin the view model's bgcCouponCodes list.
 */
package app.bgc.checkout;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class FreeCouponCodes {
   public static final List<String> FREE_COUPON_CODES = CollectionsKt.listOf(new String[]{"FREEBGC", "APPFREEBGC"});
}
