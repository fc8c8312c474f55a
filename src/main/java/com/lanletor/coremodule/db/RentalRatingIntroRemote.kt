/*
 * Holds defaulted settings for a rental rating intro screen; a no-argument instance has _isDefault
 * true.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class RentalRatingIntroRemote(
    var screen_name: String = "Rental Rating Preview",
    var max_stars: Int = 4,
    var headline_text: String = "Rate Your Last Rental",
    var _isDefault: Boolean = true
)
