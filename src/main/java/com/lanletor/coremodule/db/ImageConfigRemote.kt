/*
 * Holds an image URL prefix and a flag, each with a default.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class ImageConfigRemote(
    var default_prefix: String = "https://static.cdn.example/",
    var _isDefault: Boolean = true,
)
