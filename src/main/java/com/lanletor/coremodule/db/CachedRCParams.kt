/*
 * Immutable record pairing a string key and value with a Long checksum.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class CachedRCParams(
    val key: String,
    val value: String,
    val checksum: Long,
)
