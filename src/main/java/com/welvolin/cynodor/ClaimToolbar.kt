/*
 * A toolbar that inflates its own child layout when constructed and exposes its back, title, call
 * and save-for-later views; CynoDorActivity sets the click handlers on them.
 */
package com.welvolin.cynodor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.lanletor.hyrecarandroid.R

class ClaimToolbar(context: Context, attrs: AttributeSet?) :
        Toolbar(context, attrs, 0) {

    /**
     * Lazy, so each lookup runs on first access after init has inflated the children, and the
     * found view is then cached.
     */
    val backButton by lazy { findViewById<ImageButton>(R.id.back_button) }
    val title by lazy { findViewById<TextView>(R.id.title) }
    val callButton by lazy { findViewById<ImageButton>(R.id.call_button) }
    val saveForLaterButton by lazy { findViewById<Button>(R.id.save_for_later_button) }

    init {
        LayoutInflater.from(context).inflate(R.layout.claim_toolbar, this, true)
    }
}
