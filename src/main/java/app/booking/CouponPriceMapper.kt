/*
 * Maps a BreakdownPrice for RxJava and updates the checkout view model along the way. A coupon
 * with a non-empty id sets the promo code and a message. The price comes back unchanged or with a
 * late fee added.
 */
package app.booking

import app.coupons.emptyCoupon
import com.welvolin.booking_flow.data.models.BreakdownPrice
import com.welvolin.discount.data.models.CouponInfo
import com.lanletor.hyrecarandroid.R
import io.reactivex.functions.Function as f_2

class CouponPriceMapper(
	private val viewModel: OfferCheckoutViewModel,
	private val coupon: CouponInfo,
	private val applyLateFee: Boolean,
) : f_2<BreakdownPrice, BreakdownPrice> {
	override fun apply(t: BreakdownPrice): BreakdownPrice {
		val couponInfo =
			emptyCoupon
		coupon.let {
			when {
				it.id != "" -> {
					viewModel.promoCode.value =
						it.code
					// couponDiscount is divided by 100 for the message, so 250 shows as 2.5, and a
					// null discount shows 0.
					val discountAmount =
						t.couponDiscount?.div(
							100f
						)
							?: 0f
					when {
						it.isLateFee || it.isDeposit -> {
							viewModel.promoCodeError.value =
								viewModel.offerCheckoutConfig.coupon_code_applied
						}

						else -> {
							viewModel.promoCodeError.value =
								viewModel.resources.getString(
									R.string.discount_amount,
									discountAmount,
								)
						}
					}
				}
			}
		}

		return when {
			applyLateFee && (coupon.isLateFee.not()) -> {
				// A null grandTotal stays null, while lateFee is still set to 1500.
				t.copy(grandTotal = t.grandTotal?.plus(1500), lateFee = 1500)
			}
			else -> {
				t
			}
		}
	}
}
