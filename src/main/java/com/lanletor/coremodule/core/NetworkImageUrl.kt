/*
 * Wraps an image URL string as a UtilityBase value, alongside ResImage.
 */
package com.lanletor.coremodule.core

import androidx.annotation.Keep
import navigation.UtilityBase

@Keep
data class NetworkImageUrl(
    val url: String,
) : UtilityBase()
