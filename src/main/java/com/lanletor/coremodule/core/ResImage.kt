/*
 * Wraps an Android drawable or resource id as a UtilityBase image value.
 */
package com.lanletor.coremodule.core

import androidx.annotation.Keep
import navigation.UtilityBase

@Keep
data class ResImage(
    val resId: Int,
) : UtilityBase()
