/*
 * A Toolbar that inflates the action_toolbar layout into itself at construction and exposes its
 * back button, title and action view as lazily resolved properties.
 */
package com.welvolin.uikit.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.lanletor.hyrecarandroid.R
import app.toolbar.views.ActionToolbarActionView
import app.toolbar.views.ActionToolbarBackButton
import app.toolbar.views.ActionToolbarTitle

class ActionToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.action_toolbar, this, true)
    }

    /**
     * Each value comes from its initializer on first access and is then cached; init has already
     * inflated the layout by then.
     */
    val backButton: ImageButton by lazy(ActionToolbarBackButton(this))
    val title: TextView by lazy(ActionToolbarTitle(this))
    val action: TextView by lazy(ActionToolbarActionView(this))
}
