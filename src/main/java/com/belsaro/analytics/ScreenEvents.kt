package com.belsaro.analytics

import com.google.gson.annotations.SerializedName

/**
 * Screen names sent to analytics; the annotation and the constructor value hold the same text, so
 * change both together.
 */
internal enum class ScreenEvents(val string: String) {
    /**
     * Each value here must stay identical to the string argument below it.
     */
    @SerializedName("Intro")
    INTRO("Intro"),

    @SerializedName("Splash")
    SPLASH("Splash"),

    @SerializedName("Search")
    SEARCH("Search"),

    @SerializedName("Login")
    LOGIN_OPEN("Login"),

    @SerializedName("Loader")
    LOADER_OPEN("Loader"),

    @SerializedName("Connection Success")
    CONNECTION_SUCCESS_OPEN("Connection Success"),

    @SerializedName("Form Submission Success")
    FORM_SUBMISSION_SUCCESS_OPEN("Form Submission Success"),

    @SerializedName("Document Submission Success")
    DOC_SUBMISSION_SUCCESS_OPEN("Document Submission Success"),

    @SerializedName("PD Partial Success")
    PD_PARTIAL_SUCCESS_OPEN("PD Partial Success"),

    @SerializedName("Account Status")
    ACCOUNT_STATUS_OPEN("Account Status"),

    @SerializedName("Account Error")
    ACCOUNT_ERROR_OPEN("Account Error"),

    @SerializedName("Remove Connection Success")
    REMOVED_CONNECTION_OPENED("Remove Connection Success"),

    @SerializedName("PD Review")
    PD_REVIEW_OPENED("PD Review"),

    @SerializedName("PD Edit")
    PD_EDIT_SCREEN_OPENED("PD Edit"),

    @SerializedName("MFA")
    MFA_OPENED("MFA"),

    @SerializedName("Error")
    ERROR_OPENED("Error"),

    @SerializedName("Payroll Providers")
    PAYROLL_PROVIDERS("Payroll Providers"),

    @SerializedName("Document Preview")
    DOC_PREVIEW_OPENED("Document Preview"),

    @SerializedName("Document Upload")
    DOC_UPLOAD_OPENED("Document Upload")
}
