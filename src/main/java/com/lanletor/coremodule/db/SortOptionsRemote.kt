/*
 * Holds a sort screen title and its option labels in list order, defaulting to five entries.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class SortOptionsRemote(
    var screen_name : String= "Sort By",
    var options : ArrayList<String> = arrayListOf(
        "Recommended Owners",
        "Distance",
        "Price: Low to High",
        "Price: High to Low",
        "Newly Created"),
    var _isDefault : Boolean = true
)
