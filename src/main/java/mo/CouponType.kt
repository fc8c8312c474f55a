package mo

/** The kinds of coupon a code can be: the screen opening coupon entry names the kinds it accepts. */
enum class CouponType {
    UNKNOWN,
    BGC,
    DEPOSIT,
    DOLLAR,
    LATE_FEE,
    DISCOUNT_PERCENT
}
