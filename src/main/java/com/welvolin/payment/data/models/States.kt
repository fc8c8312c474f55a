package com.welvolin.payment.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName value gives the serialized key, so renaming a property leaves mapping intact.
 */
@Keep
data class States(
    @SerializedName("state")
    val state :String,
    @SerializedName("code")
    val code :String,
    @SerializedName("id")
    val id :Int,
    @SerializedName("country_id")
    val countryId :Int,
)
