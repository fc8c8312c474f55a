/*
 * A Toolbar that inflates the hc_toolbar layout into itself at construction and exposes its back,
 * search and share buttons and its title as lazily resolved properties.
 */
package com.welvolin.uikit.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.lanletor.hyrecarandroid.R
import app.toolbar.views.HcToolbarBackButton
import app.toolbar.views.HcToolbarSearchButton
import app.toolbar.views.HcToolbarShareButton
import app.toolbar.views.HcToolbarTitle

class HcToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.hc_toolbar, this, true)
    }

    /**
     * Resolved on first access and cached; SearchCarFragment shows backButton and hides
     * searchButton through these properties.
     */
    val backButton: ImageButton by lazy(HcToolbarBackButton(this))
    val searchButton: ImageButton by lazy(HcToolbarSearchButton(this))
    val shareButton: ImageButton by lazy(HcToolbarShareButton(this))
    val title: TextView by lazy(HcToolbarTitle(this))
}
