/*
 * Gson model for the profile-editing screen's titles and empty-state texts, plus two flags that
 * turn email and phone editing on or off. Each SerializedName maps a snake_case JSON key to its
 * property, and @Keep stops the shrinker from renaming or removing the class, which
 * reflection-based parsing depends on.
 */
package com.welvolin.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EditProfile(
    @SerializedName("screen_name") val screenName: String,
    @SerializedName("email_title") val emailTitle: String,
    @SerializedName("no_email_text") val noEmailTitle: String,
    @SerializedName("phone_title") val phoneTitle: String,
    @SerializedName("no_phone_text") val noPhoneText: String,
    @SerializedName("about_me_title") val aboutMeTitle: String,
    @SerializedName("about_me_empty_text") val aboutMeEmptyText: String,
    @SerializedName("about_me_expand_title") val aboutMeExpandTitle: String,
    @SerializedName("about_me_collapse_title") val aboutMeCollapseTitle: String,
    @SerializedName("update_about_me_title") val updateAboutMeTitle: String,
    @SerializedName("member_since_text") val memberSinceText: String,
    @SerializedName("edit_email_enabled") val editEmailEnabled: Boolean,
    @SerializedName("edit_phone_enabled") val editPhoneEnabled: Boolean
)
