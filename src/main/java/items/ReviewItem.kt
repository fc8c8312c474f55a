package items

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.model.UiText

/** One row of the pay distribution review list: a section header or an allocation. */
sealed class ReviewItem {
    data class Header(@StringRes val titleRes: Int) : ReviewItem()

    /**
     * An allocation: its icon and name (in titleColorRes), a "new" mark, its amount text, and
     * whether it can be tapped. textAnimationTags and iconAnimationTag are the visibilities
     * (View.VISIBLE or View.GONE) of the struck-out look of its text and of its icon.
     */
    data class Row(
        @DrawableRes val iconRes: Int,
        @ColorRes val titleColorRes: Int,
        val isNew: Boolean,
        val primaryText: String,
        val textAnimationTags: Int,
        val text: UiText,
        val onClick: Boolean,
        val iconAnimationTag: Int,
        val testTag: String
    ) : ReviewItem()
}
