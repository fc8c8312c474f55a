/*
 * Holds an activity result code and its returned Intent; @Keep prevents shrinking.
 */
package com.welvolin.utils.android

import android.content.Intent
import androidx.annotation.Keep

@Keep
public data class Result(
    public val resultCode: Int,
    public val data: Intent
)
