/*
 * Image button for navigation whose icon and content description come from the NavigationButton
 * entry picked by an XML integer attribute, and whose icon tint is set through hooks overridden
 * from ColorAnimatedButton. applyValue takes a color int, while applyResource takes a color
 * resource id and resolves it first. Both tint the icon with an SRC_IN filter, so only the icon's
 * opaque pixels take the color. resolveResource picks gray for the default state and black
 * otherwise.
 */
package com.belsaro.ui.components

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.belsaro.R
import io.ui.ColorAnimatedButton
import io.ui.NavigationButton

class BelsaroNavigationButton
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ColorAnimatedButton<Int, Int>(context, attrs, defStyle) {
    // Declared before init so it exists when init looks up the icon, because Kotlin runs property
    // initializers and init blocks in source order.
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    init {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.BelsaroNavigationButton, defStyle, 0)

        // Defaults to 0 when the attribute is absent.
        val type = typedArray.getInt(
            R.styleable.BelsaroNavigationButton_arg_nav_button_type,
            0
        )

        typedArray.recycle()

        // The layout must be inflated before the icon lookup below, or findViewById finds nothing
        // to cache.
        inflate(context, R.layout.arg_navigation_button, this)

        // Falls back to BACK when no button type matches the attribute value.
        val navigationButton = NavigationButton.values()
            .firstOrNull { it.value == type } ?: NavigationButton.BACK

        val navigationIcon: AppCompatImageView = getCachedView(R.id.navigationButtonIcon)
        navigationIcon.setImageDrawable(ContextCompat.getDrawable(context, navigationButton.iconResId))

        // The entry's automationId is used as the accessibility label of the icon.
        navigationIcon.contentDescription = navigationButton.automationId
    }

    override fun applyValue(value: Int) {
        getCachedView<AppCompatImageView>(R.id.navigationButtonIcon)
            .setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    value,
                    BlendModeCompat.SRC_IN
                )
            )
    }

    override fun applyResource(resource: Int) {
        val color = ContextCompat.getColor(context, resource)
        getCachedView<AppCompatImageView>(R.id.navigationButtonIcon)
            .setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    color,
                    BlendModeCompat.SRC_IN
                )
            )
    }

    override fun createAnimator(startValue: Int, endValue: Int): ValueAnimator {
        return animateColors(startValue, endValue)
    }

    override fun resolveResource(initial: Boolean, default: Boolean): Int {
        // The initial flag is not consulted, so only default chooses between gray and black.
        return if (default) R.color.arg_colorGray50 else R.color.arg_colorBlack
    }

    // Child views are looked up once and then served from the cache.
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> getCachedView(id: Int): T {
        // Only found views are stored, so an id that is not found yet is looked up again on the
        // next call.
        return (viewCache[id] as T? ?: findViewById<T>(id)?.also { viewCache[id] = it }) as T
    }
}
