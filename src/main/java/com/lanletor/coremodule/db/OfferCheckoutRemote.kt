/*
 * Holds every piece of text for a review-and-pay checkout screen: headers, fee row titles, day and
 * month units, promo-code states, background-check messages and the terms text. Every property has
 * a default, so Kotlin also generates a no-argument constructor and a bare instance is already
 * complete. The properties are var, so they can be overwritten one by one. The _isDefault flag
 * starts true.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class OfferCheckoutRemote(
    var screen_name: String = "Review and Pay",
    var payment_method_header: String = "Payment Method",
    var payment_method_empty_detail: String = "Enter Card",
    var note_view_header: String = "Additional Notes",
    var note_view_detail: String = "You will not be charged until the owner approves your rental application.\n\nYou will only be charged for one rental.\n\nDeposits for debit cards will be refunded after the rental completion.",
    var footer_button_title: String = "Request Rental",
    var payment_view_title: String = "Payment and Fee Details",
    var singular_unit: String = "Day",
    var plural_unit: String = "Days",
    var month_discount_title: String = "Month Long Rental Discount",
    var week_discount_title: String = "Week Long Rental Discount",
    var transaction_fee_title: String = "Transaction Fee",
    var insurance_fee_title: String = "Insurance Fee",
    var total_title: String = "Total",
    var empty_text: String = "---",
    var coupon_code_title: String = "Promo Code",
    var deposit_title: String = "Refundable Deposit",
    var coupon_code_default: String = "Redeem",
    var coupon_code_applied: String = "Applied",
    var applying_payment_text: String = "Applying New Payment",
    var bgc_rejected_title: String = "Information Required",
    var bgc_rejected_description: String = "You were not approved to rent vehicles on our platform. Please contact support for additional information.",
    var bgc_unresponsive_title: String = "Information Required",
    var bgc_unresponsive_description: String = "Looks like we need some more information from you for your background check to process. Please contact support to continue.",
    var fee_breakdown_title: String = "Payment and Fee Details",
    var fee_breakdown_description: String = "More Info",
    var terms_check_text: String = "By checking the box, I agree to:\n   •\u00A0Drivora's Cancellation Policy\n   •\u00A0Pay the total amount shown, which includes service fees\n   • The Vehicle Rental Agreement",
    var cancel_policy_text: String = "Drivora's Cancellation Policy",
    var rental_agreement_text: String = "The Vehicle Rental Agreement",
    var _isDefault: Boolean = true,
)
