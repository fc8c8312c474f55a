/*
 * Holds a question with id, title, des and answers, comparing and hashing all four fields by
 * value.
 */
package com.welvolin.cynodor.data.models

import androidx.annotation.Keep

@Keep
data class DamageQA(
    val id: String,
    val title: String,
    val des: String,
    val answerList: List<Answer>
) {
    /** Compare content, not reference */
    override fun equals(other: Any?): Boolean {
        // The same reference matches at once without checking fields.
        if (this === other) return true
        if (other !is DamageQA) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (des != other.des) return false
        // List equality checks the Answer elements in order, and Answer compares by value.
        if (answerList != other.answerList) return false
        return true
    }

    /** Keep hashCode consistent with equals */
    override fun hashCode(): Int {
        // Folds the field hashes in with multiplier 31, in the same field order as equals, so
        // equal objects hash equally.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + des.hashCode()
        result = 31 * result + answerList.hashCode()
        return result
    }
}
