/*
 * Holds a search screen's name and input placeholder text, with built-in defaults.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class SearchExploreRemote(
    var screen_name: String = "Search",
    var text_placeholder: String = "Search Make, Model or Year",
    var _isDefault: Boolean = true,
)
