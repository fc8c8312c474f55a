package com.welvolin.bgc

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.lanletor.hyrecarandroid.R

/**
 * Custom toolbar view for the BGC Checkr flow.
 * Contains back button, title, and save for later button.
 *
 * @param context The context
 * @param attrs XML attributes
 */
public class BgcCheckrToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs, 0) {

    /**
     * Looked up lazily because the child views exist only after the init block inflates the layout
     * into this toolbar.
     */
    public val backButton: ImageButton by lazy { findViewById<ImageButton>(R.id.backButton) }

    public val titleView: TextView by lazy { findViewById<TextView>(R.id.titleView) }

    public val saveForLaterButton: Button by lazy { findViewById<Button>(R.id.saveForLaterButton) }

    init {
        // Attaches the inflated layout directly to this toolbar, so the findViewById lookups above
        // search its own children.
        LayoutInflater.from(context).inflate(R.layout.bgc_checkr_toolbar, this, true)
    }
}
