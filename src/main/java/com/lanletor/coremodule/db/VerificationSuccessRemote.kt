/*
 * Holds the title and description texts of a verification submission screen, each with fixed
 * default text, and an _isDefault flag that starts true.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class VerificationSuccessRemote(
    var screen_name: String = "Verification Submission",
    var title_label_text: String = "Submitting Documents",
    var description_text: String =
        "Our trusted robots are validating your information to provide a safe and secure community.\n\nHang tight. This could take a few minutes.",
    var _isDefault: Boolean = true,
)
