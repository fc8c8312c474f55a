package app.coupons

import com.welvolin.discount.data.models.CouponInfo

/** The coupon of a booking with no coupon applied: empty id and code. */
val emptyCoupon = CouponInfo(id = "", code = "")
