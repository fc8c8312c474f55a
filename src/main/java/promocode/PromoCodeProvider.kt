package promocode

/**
 * Implemented by the background-check host activity: the promo code it was launched with (the
 * PROMO_CODE extra), or null when there was none. The checkout step looks the code up as a coupon.
 */
interface PromoCodeProvider {
    fun providePromoCode(): String?
}
