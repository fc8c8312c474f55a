/*
 * Holds the fee details screen's title and a list of fee notes, defaulting to two notes, with
 * _isDefault starting true.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

/**
 * Keep preserves this class and its member names through shrinking.
 */
@Keep
data class FeeDetailsRemote(
    var screen_name: String = "Fee Details",
    var notes: ArrayList<Notes> = arrayListOf(
        Notes(
            "Transaction Fee",
            "This helps us run our platform and offer services like on-demand Customer Support."
        ),

        Notes(
            "Insurance",
            "This keeps you protected in case of an accident or damage on or off the road."
        )
    ),
    var _isDefault: Boolean = true

)
