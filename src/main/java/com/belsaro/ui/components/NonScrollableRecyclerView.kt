package com.belsaro.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class NonScrollableRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // A height spec of 0 is UNSPECIFIED, so the list measures all of its items
        super.onMeasure(widthSpec, 0)
        // The layout height is pinned to the full measured height, so a parent can scroll the
        // whole list instead of this view.
        this.layoutParams.height = measuredHeight
    }

    override fun getOverScrollMode() = OVER_SCROLL_NEVER
}
