/*
 * Holds the text labels, coupon code and price for a background check checkout screen, with every
 * field defaulting to built-in values and every field mutable so a later source can overwrite
 * them.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class BgcCheckoutRemote(
    var screen_name: String = "Submit Background Check",
    var product_name: String = "Background Check",
    var coupon_title: String = "Coupon code",
    var coupon_description: String = "Redeem",
    var coupon_code: String = "APPFREEBGC",
    var total_title: String = "Total",
    var payment_method_title: String = "Payment Method",
    var payment_method_empty_text: String = "Add Card",
    var note_title: String = "Need to Know",
    var note_description: String = "The background check process may take up to 24 hours to process.\n\nYou can still request rentals before you have been approved.\n\nThe background check fee is non-refundable.",
    var radio_button_text: String = "I certify that I am a registered TNC Driver (Uber, Instacart, etc), and that I am renting a vehicle for work.",
    var footer_button_title: String = "Submit Background Check",
    var updating_card_text: String = "Updating Payment Method",
    var card_updated_text: String = "Payment Method Updated",
    var product_price: Float = 29.99f,
    var _isDefault: Boolean = true
)
