/*
 * An image view that draws a link item's logo as an avatar, falling back to the initials of the
 * item's name as placeholder text, with a border size and color taken from resources.
 */
package com.belsaro.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.belsaro.R
import textutils.initials
import io.ui.LinkItemIcon
import widgets.drawAvatar

internal class BelsaroLinkItemLogo : AppCompatImageView {
    private val placeholderTextSize: Float

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.BelsaroLinkItemLogo,
                defStyleAttr,
                0
            )
        // Falls back to 0f when the attribute is not set in XML.
        placeholderTextSize =
            typedArray.getDimension(R.styleable.BelsaroLinkItemLogo_arg_link_item_logo_placeholder_text_size, 0f)
        typedArray.recycle()
    }

    fun setLogo(logo: LinkItemIcon) {
        // The size comes from layoutParams.width at call time, so layout params must already be
        // attached and sized, as BelsaroHeaderView.setLogos does before calling this.
        drawAvatar(
            this,
            logo.logoUrl,
            size = layoutParams.width,
            placeholderText = logo.name.initials(),
            placeholderTextSize = placeholderTextSize,
            borderSize = context.resources.getDimension(R.dimen.arg_link_item_logo_border_size),
            borderColor = ContextCompat.getColor(context, R.color.arg_colorGrayTransparent04),
        )
    }
}
