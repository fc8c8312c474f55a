/*
 * Bundles accident data for a rental: selected damage sections, local photos, cause, detail text
 * and damage questions, with every field nullable and defaulting to null.
 */
package com.welvolin.cynodor.data

import androidx.annotation.Keep
import com.welvolin.cynodor.data.models.DamageQA
import com.welvolin.cynodor.data.models.LocalImage
import app.reason.DamageSection

@Keep
data class AccidentState(
    val rentalId: String? = null,
    val selectedDamages: List<DamageSection>? = null,
    val photoList: List<LocalImage>? = null,
    val accidentCause: AccidentCause? = null,
    val damageDetail: String? = null,
    val damageQAs: List<DamageQA>? = null
)
