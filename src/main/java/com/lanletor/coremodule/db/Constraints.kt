/*
 * Holds two bounds and two values, and only secondary_value may be null.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class Constraints (
var min_bound: Int,
var max_bound: Int,
var primary_value: Int,
var secondary_value: Int?
)
