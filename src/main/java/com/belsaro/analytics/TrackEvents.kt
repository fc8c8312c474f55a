/*
 * Names the analytics events. Each constant carries its event text in the string property and,
 * through Gson's SerializedName imported as c_2, as the form Gson writes for it. Identifiers and
 * texts often differ in wording, so look up an event by its text rather than its constant name.
 * The text is used exactly as written, casing and punctuation included, so editing it renames that
 * event.
 */
package com.belsaro.analytics

import com.google.gson.annotations.SerializedName as c_2

internal enum class TrackEvents(val string: String) {
    @c_2("Link Initialized")
    LINK_INIT("Link Initialized"),

    /**
     * The intro events drop Intro from the continue text but keep it in the exit text.
     */
    @c_2("Continue Clicked")
    INTRO_CONTINUE("Continue Clicked"),

    @c_2("Exit Intro Clicked")
    INTRO_EXIT("Exit Intro Clicked"),

    @c_2("Search Term Updated")
    SEARCH_TERM_UPDATED("Search Term Updated"),

    @c_2("Search Results Fetched")
    SEARCH_FETCHED("Search Results Fetched"),

    @c_2("Search Cleared")
    SEARCH_CLEARED("Search Cleared"),

    @c_2("Link Item Clicked")
    LINK_ITEM_CLICKED("Link Item Clicked"),

    /**
     * The text reads Cant without an apostrophe; adding one changes the event name.
     */
    @c_2("Cant Find Your Employer Clicked")
    CANT_FIND_YOUR_EMPLOYER_CLICKED("Cant Find Your Employer Clicked"),

    @c_2("Phone Number Error")
    PHONE_NUMBER_ERROR("Phone Number Error"),

    @c_2("Email Error")
    EMAIL_ERROR("Email Error"),

    @c_2("Login Form Submitted")
    LOGIN_SUBMITTED("Login Form Submitted"),

    @c_2("MFA Submitted")
    MFA_SUBMITTED("MFA Submitted"),

    @c_2("Send Another Code Clicked")
    SEND_ANOTHER_CODE_CLICK("Send Another Code Clicked"),

    @c_2("User Created")
    USER_CREATED("User Created"),

    @c_2("Account Created")
    ACCOUNT_CREATED("Account Created"),

    /**
     * Sent from BelsaroMainActivity.finish with linkItem and accountId properties, and only when
     * that activity was set up by a fresh onCreate.
     */
    @c_2("Link Closed")
    LINK_CLOSED("Link Closed"),

    /**
     * BACK_TO_SEARCH_CLICK is written as Return To Search Clicked, not as its identifier suggests.
     */
    @c_2("Return To Search Clicked")
    BACK_TO_SEARCH_CLICK("Return To Search Clicked"),

    @c_2("Update Pay Allocation Clicked")
    UPDATE_PAY_ALLOCATION_CLICK("Update Pay Allocation Clicked"),

    @c_2("Revoke Access Clicked")
    REVOKE_ACCESS_CLICK("Revoke Access Clicked"),

    @c_2("Update Connection Clicked")
    UPDATE_CONNECTION_CLICK("Update Connection Clicked"),

    @c_2("Reconnect Account Clicked")
    RECONNECT_ACCOUNT_CLICKED("Reconnect Account Clicked"),

    @c_2("Revoke Access Confirm Clicked")
    REVOKE_ACCESS_CONFIRM_CLICK("Revoke Access Confirm Clicked"),

    @c_2("Reset Password Clicked")
    RESET_PASSWORD_CLICK("Reset Password Clicked"),

    @c_2("Legal Terms Clicked")
    LEGAL_TERMS_CLICK("Legal Terms Clicked"),

    @c_2("Privacy Policy Clicked")
    PRIVACY_POLICY_CLICK("Privacy Policy Clicked"),

    /**
     * Unlike the other click texts, this one ends in lowercase clicked; capitalising it would
     * produce a different event name.
     */
    @c_2("Disclaimers clicked")
    DISCLAIMERS_CLICK("Disclaimers clicked"),

    @c_2("Edit PD Clicked")
    EDIT_PD_CLICK("Edit PD Clicked"),

    @c_2("Switch Allocation Type Clicked")
    SWITCH_ALLOCATION_TYPE_CLICK("Switch Allocation Type Clicked"),

    @c_2("Open Allocation Actions Clicked")
    OPEN_ALLOCATION_ACTIONS("Open Allocation Actions Clicked"),

    /**
     * Written as PD Action Item Clicked, sharing the PD prefix with the next two events rather
     * than the Allocation wording of its identifier.
     */
    @c_2("PD Action Item Clicked")
    PICK_ALLOCATION_ACTION("PD Action Item Clicked"),

    @c_2("PD Validation Error Shown")
    PD_ERROR_SHOWN("PD Validation Error Shown"),

    @c_2("PD Confirm Clicked")
    PD_CONFIRM_CLICK("PD Confirm Clicked"),

    /**
     * Although its identifier names a state, the text ends in Error.
     */
    @c_2("User Token Expired Error")
    USER_TOKEN_EXPIRED("User Token Expired Error"),

    @c_2("Misinformed Action Sheet Opened")
    MISINFORMED_OPENED("Misinformed Action Sheet Opened"),

    /**
     * MISINFORMED_CLICKED is written as Misinformed Relationship Set, not as a click.
     */
    @c_2("Misinformed Relationship Set")
    MISINFORMED_CLICKED("Misinformed Relationship Set"),

    @c_2("Search All Payroll Providers Clicked")
    SEARCH_ALL_PAYROLL_PROVIDERS_CLICKED("Search All Payroll Providers Clicked"),

    @c_2("Payroll Provider Not Found CTA Clicked")
    PAYROLL_PROVIDER_NOT_FOUND_CLICKED("Payroll Provider Not Found CTA Clicked"),

    @c_2("Document Upload Clicked")
    DOC_UPLOAD_CLICKED("Document Upload Clicked"),

    @c_2("Document Upload Dialog Opened")
    DOC_UPLOAD_DIALOG_OPENED("Document Upload Dialog Opened"),
    /**
     * Scanner-less keeps its hyphen in both texts while the identifiers drop it.
     */
    @c_2("Scanner-less Link item Action Sheet Opened")
    SCANNERLESS_LINK_ITEM_ACTION_SHEET_OPENED("Scanner-less Link item Action Sheet Opened"),

    @c_2("Scanner-less Link item Action Set")
    SCANNERLESS_LINK_ITEM_ACTION_SET("Scanner-less Link item Action Set"),

    /**
     * FORM_SUBMIT_CLICKED is written as the bare Submit Clicked.
     */
    @c_2("Submit Clicked")
    FORM_SUBMIT_CLICKED("Submit Clicked"),

    @c_2("Form Submission Error Shown")
    FORM_SUBMISSION_ERROR_SHOWN("Form Submission Error Shown"),

    @c_2("Document Submission Error Shown")
    DOC_SUBMISSION_ERROR_SHOWN("Document Submission Error Shown"),

    @c_2("Form Page Opened")
    FORM_PAGE_OPENED("Form Page Opened"),

    @c_2("Remove All Documents Clicked")
    REMOVE_ALL_DOCUMENTS_CLICKED("Remove All Documents Clicked"),

    @c_2("Review Documents Clicked")
    REVIEW_DOCUMENTS_CLICKED("Review Documents Clicked"),

    @c_2("Find More Employers Clicked")
    FIND_MORE_EMPLOYERS_CLICKED("Find More Employers Clicked"),

    /**
     * SHOW_PASSWORD is written as Password Showed.
     */
    @c_2("Password Showed")
    SHOW_PASSWORD("Password Showed"),

    /**
     * A constant added after this one needs a comma here first.
     */
    @c_2("Check Your Email Clicked")
    CHECK_YOUR_EMAIL_CLICKED("Check Your Email Clicked")
}
