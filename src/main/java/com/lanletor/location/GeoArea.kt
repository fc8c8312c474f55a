/*
 * Describes a rectangular area by its top-left and bottom-right GeoLoc corners.
 */
package com.lanletor.location

import androidx.annotation.Keep

@Keep
data class GeoArea(val topLeft: GeoLoc, val bottomRight: GeoLoc)
