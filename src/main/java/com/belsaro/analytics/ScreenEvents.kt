/*
 * Names the analytics screens, one constant per screen. Each name appears twice: in the string
 * property and in Gson's SerializedName annotation, imported as c_2. Gson therefore writes a
 * constant as that text rather than its identifier, so the two must change together to stay alike.
 */
package com.belsaro.analytics

import com.google.gson.annotations.SerializedName as c_2

internal enum class ScreenEvents(val string: String) {
    @c_2("Intro")
    INTRO("Intro"),

    @c_2("Splash")
    SPLASH("Splash"),

    @c_2("Search")
    SEARCH("Search"),

    /**
     * An OPEN or OPENED suffix is not part of the serialized name: LOGIN_OPEN is written as Login.
     */
    @c_2("Login")
    LOGIN_OPEN("Login"),

    @c_2("Loader")
    LOADER_OPEN("Loader"),

    @c_2("Connection Success")
    CONNECTION_SUCCESS_OPEN("Connection Success"),

    @c_2("Form Submission Success")
    FORM_SUBMISSION_SUCCESS_OPEN("Form Submission Success"),

    @c_2("Document Submission Success")
    DOC_SUBMISSION_SUCCESS_OPEN("Document Submission Success"),

    @c_2("PD Partial Success")
    PD_PARTIAL_SUCCESS_OPEN("PD Partial Success"),

    @c_2("Account Status")
    ACCOUNT_STATUS_OPEN("Account Status"),

    @c_2("Account Error")
    ACCOUNT_ERROR_OPEN("Account Error"),

    @c_2("Remove Connection Success")
    REMOVED_CONNECTION_OPENED("Remove Connection Success"),

    @c_2("PD Review")
    PD_REVIEW_OPENED("PD Review"),

    @c_2("PD Edit")
    PD_EDIT_SCREEN_OPENED("PD Edit"),

    @c_2("MFA")
    MFA_OPENED("MFA"),

    @c_2("Error")
    ERROR_OPENED("Error"),

    @c_2("Payroll Providers")
    PAYROLL_PROVIDERS("Payroll Providers"),

    @c_2("Document Preview")
    DOC_PREVIEW_OPENED("Document Preview"),

    @c_2("Document Upload")
    DOC_UPLOAD_OPENED("Document Upload")
}
