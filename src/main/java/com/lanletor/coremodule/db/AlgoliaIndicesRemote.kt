/*
 * Names the offer search indices for each sort order and the owner profile index, each with a
 * default, plus an _isDefault flag starting true.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class AlgoliaIndicesRemote(
    var prioritized_name: String = "offers-prioritized",
    var distance_name: String = "offers-distance",
    var price_asc_name: String = "offers-price_ASC",
    var price_desc_name: String = "offers-price_DESC",
    var owner_name: String = "owner-profiles",
    var newly_created_name: String = "offers-created-at_DESC",
    var _isDefault: Boolean = true
)
