package mo

/** The flow that opened coupon entry: background-check checkout, rental extension or rental request. */
enum class DiscountSource {
    BGC,
    EXTENSION,
    REQUEST
}
