/*
 * A header layout that shows a title, one of two subtitle text views picked by a size flag, and a
 * main logo with an optional hint logo. The constructor reads the title, subtitle and flag from
 * XML attributes, inflates the layout, and then assigns them through the property setters. Those
 * setters push each value into the child views. Callers add logos afterwards through setLogos,
 * which sizes the main logo before passing it to the logo view.
 */
package com.belsaro.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.belsaro.R
import extensions.setGone as setVisible
import kotlinx.android.synthetic.main.arg_header_view.*
import io.ui.LinkItemIcon

class BelsaroHeaderView : ConstraintLayout {
    var title: String = ""
        set(value) {
            field = value
            headerViewTitle.text = value
        }
    var subtitle: String? = null
        set(value) {
            field = value
            headerViewSubtitle.text = value
            headerViewSubtitleMedium.text = value
            // Both subtitle views get the same text, and the visibility refresh decides which of
            // the two applies.
            updateSubtitleVisibility()
        }
    var subtitleSmaller = false
        set(value) {
            field = value
            updateSubtitleVisibility()
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.BelsaroHeaderView,
                defStyleAttr,
                0
            )
        val title = typedArray.getString(R.styleable.BelsaroHeaderView_arg_header_title) ?: ""
        val subtitle = typedArray.getString(R.styleable.BelsaroHeaderView_arg_header_subtitle)
        val subtitleSmaller = typedArray.getBoolean(R.styleable.BelsaroHeaderView_arg_header_subtitle_smaller, false)
        typedArray.recycle()

        // The property setters write into child views of this inflated layout, so they must run
        // after inflate. Subtitle is assigned before subtitleSmaller, so the first refresh sees
        // false, and the last assignment recomputes it with the real flag.
        inflate(context, R.layout.arg_header_view, this)
        this.title = title
        this.subtitle = subtitle
        this.subtitleSmaller = subtitleSmaller
    }

    private fun updateSubtitleVisibility() {
        val subtitleIsAbsent = subtitle == null
        // setGone (imported as setVisible) gets true for this view when the subtitle is null or
        // subtitleSmaller is set. The medium view gets true when the subtitle is null or the flag
        // is clear, so with a non-null subtitle exactly one of the two gets false.
        headerViewSubtitle.setVisible(subtitleIsAbsent || subtitleSmaller)
        headerViewSubtitleMedium.setVisible(subtitleIsAbsent || !subtitleSmaller)
    }

    fun setLogos(mainItem: LinkItemIcon, hintItem: LinkItemIcon?) {
        // With no hint the large logo size is used, and with a hint the medium one. Width and
        // height are set before setLogo because BelsaroLinkItemLogo reads layoutParams.width as
        // its drawing size.
        val imageSize = if (hintItem == null) {
            context.resources.getDimension(R.dimen.arg_header_main_large_logo_size)
        } else {
            context.resources.getDimension(R.dimen.arg_header_main_medium_logo_size)
        }
        headerViewLinkItemContainer.visibility = View.VISIBLE
        headerViewLinkItemLogo.layoutParams.width = imageSize.toInt()
        headerViewLinkItemLogo.layoutParams.height = imageSize.toInt()
        headerViewLinkItemLogo.setLogo(mainItem)
        // The hint views are made visible when a hint is given and hidden when it is null.
        if (hintItem != null) {
            headerViewHintBackground.visibility = View.VISIBLE
            headerViewHintLogo.visibility = View.VISIBLE
            headerViewHintLogo.setLogo(hintItem)
        } else {
            headerViewHintBackground.visibility = View.GONE
            headerViewHintLogo.visibility = View.GONE
        }
    }

}
