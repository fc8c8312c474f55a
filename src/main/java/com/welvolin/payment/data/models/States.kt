/*
 * Gson-mapped state entry; the aliased SerializedName binds countryId to the JSON key country_id.
 */
package com.welvolin.payment.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class States(
    @c_2("state")
    val state :String,
    @c_2("code")
    val code :String,
    @c_2("id")
    val id :Int,
    @c_2("country_id")
    val countryId :Int,
)
