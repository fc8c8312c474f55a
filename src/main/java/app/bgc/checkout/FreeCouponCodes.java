package app.bgc.checkout;

import androidx.camera.core.f0_2;

import java.util.List;

public final class FreeCouponCodes {
   /**
    * Fixed coupon codes always included in the checkout coupon list.
    */
   public static final List<String> FREE_COUPON_CODES = f0_2.C(new String[]{"FREEBGC", "APPFREEBGC"});
}
