/*
 * Holds the checkout screen's texts and product price as an immutable Gson model. Each property
 * reads the JSON key named in its @SerializedName, so Kotlin names can differ from the keys:
 * addCard, for example, comes from "payment_method_empty_text". @Keep stops code shrinking from
 * removing or renaming the class.
 */
package com.welvolin.bgc.checkout.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection without Kotlin's null checks, so a missing key leaves a String
 * property null and productPrice at 0.0.
 */
@Keep
data class CheckoutData(
    @SerializedName("screen_name")
    val screenName: String,
    @SerializedName("product_name")
    val productName: String,
    @SerializedName("coupon_title")
    val couponTitle: String,
    @SerializedName("coupon_description")
    val couponDes: String,
    @SerializedName("coupon_code")
    val couponCode: String,
    @SerializedName("total_title")
    val totalTitle: String,
    @SerializedName("payment_method_title")
    val paymentMethodTitle: String,
    @SerializedName("payment_method_empty_text")
    val addCard: String,
    @SerializedName("note_title")
    val noteTitle: String,
    @SerializedName("node_description")
    val nodeDes: String,
    @SerializedName("radio_button_text")
    val radioButtonText: String,
    @SerializedName("footer_button_title")
    val footerButtonTitle: String,
    @SerializedName("updating_card_text")
    val updatingCardText: String,
    @SerializedName("card_updated_text")
    val cardUpdatedText: String,
    @SerializedName("product_price")
    val productPrice: Double
)
