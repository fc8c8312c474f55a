/*
 * Holds the display text for a payment-method screen, with every field defaulting to English text
 * so that a no-argument instance is fully filled. Every field is a mutable var, so callers can
 * overwrite any string after construction, and _isDefault starts as true.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class PaymentSettingsRemote(
        var screen_name: String="Payment Method",
        var default_method_name: String="Default Method",
        var update_payment_header: String="Are you sure you want to update your card?\nThis will remove your current card and replace it with new credit card information.",
        var update_card_option_title: String="Update Card",
        var add_card_option_title: String="Add Card",
        var loading_payments: String="Loading Payments",
        var cancel_title: String="Cancel",
        var updating_card_text: String="Updating Card",
        var card_updated_text: String="Card Updated",
        var default_section_title: String="DEFAULT",
        var other_section_title: String="OTHER PAYMENTS",
        var add_card_text: String="ADD CARD",
        var set_as_default: String="Set as Default",
        var delete_title: String="Delete",
        var delete_card_title: String="Delete Card",
        var delete_card_desc: String="Are you sure you want to delete this card?",
        var yes_title: String="Yes",
        var no_title: String="No",
        var restriction_title: String="Cannot Remove Payment",
        var restriction_description: String="Cannot remove payment method at this time. This is possible if any of the following are true:\n\n\t\u2022 A rental was completed less than 24 hours ago\n\t\u2022 You are currently in an active rental\n\t\u2022 You have open rental requests\n\t\u2022 There is an active payment due on your account\n\nPlease contact support if you have further questions.",
        var restriction_close_title: String="Close",
        var _isDefault:Boolean=true
)
