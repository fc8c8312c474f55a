/*
 * Holds the text for the account deletion screen, its confirmation prompt and its success and
 * failure dialogs, with a built-in default for each value. Because every property has a default,
 * the class can be built with no arguments and any field overwritten later; _isDefault starts true
 * and stays so unless something sets it.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class AccountDeletionRemote(
    var screen_name: String = "Delete Account",
    var header_paragraph: String = "To have your account and personal data deleted, submit a request below. \n\n" +
            "A member of our team will reach our to the email associated with this account once your request has been process. " +
            "This may take up to 45 days. \n\nData and account deletion are subject to our Terms of Service and Privacy Policy. ",
    var detail: Detail = Detail("Privacy Policy", "View"),
    var footer_button_title: String = "Submit Deletion Request",
    var prompt_title: String = "Are you sure you want to delete your account?",
    var prompt_description: String = "All account data and information will be lost.",
    var prompt_confirm_title: String = "Yes",
    var prompt_reject_title: String = "No",
    var delete_success_title: String = "Success",
    var delete_success_message: String = "Your request is being processed. Check your email for further details.",
    var delete_success_action: String = "Close",
    var delete_failure_title: String = "Request Failed",
    var delete_failure_description: String = "Would you like to retry the request?",
    var delete_failed_contact_confirm: String = "Yes",
    var delete_failed_contact_reject: String = "Try Again Later",
    var _isDefault: Boolean = true
)
