/*
 * A row view that shows one resolved link item's name and logo, plus a hint logo when the item
 * carries a login hint, and keeps the item so a click handler can read it back.
 */
package com.belsaro.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.belsaro.R
import app.deeplink.ResolvedLinkItem
import extensions.setGone as setVisible
import kotlinx.android.synthetic.main.arg_link_suggestion_item.*
import logos.loadLogo
import io.ui.LinkItemIcon

class BelsaroLinkSuggestionItem : ConstraintLayout {
    /**
     * Read by BelsaroLinkSuggestionsView on click; reading it before setLinkItem throws
     * UninitializedPropertyAccessException.
     */
    lateinit var suggestedLinkItem: ResolvedLinkItem


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.arg_link_suggestion_item, this)
    }

    fun setLinkItem(linkItem: ResolvedLinkItem) {
        linkItemName.text = linkItem.value.name
        linkItemLogo.loadLogo(linkItem.value, null, null)
        // setGone gets true exactly when the item has no login hint.
        hintLogoViewGroup.setVisible(linkItem.loginHint == null)
        linkItem.loginHint?.let {
            hintLogo.setLogo(LinkItemIcon(it.imageUrl, it.keyLabel))
        }
        suggestedLinkItem = linkItem
    }

}
