/*
 * A top navigation bar with a title, back and close buttons, a shadow that fades in as content
 * scrolls, and a connected-accounts view that it forwards calls to. The constructor reads the
 * title attribute, inflates the layout and only then sets the title, because the setter writes
 * into the inflated label. setupBorderDisplayOnScroll hooks a scrolling view so each scroll
 * updates the tracked position, and that position's setter drives the shadow alpha.
 */
package com.belsaro.ui.components

import app.search.SearchResultsAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.R
import extensions.setGone as setVisible
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.android.synthetic.main.arg_navigation_bar.*
import io.ui.ConnectedAccountListener

class BelsaroNavigationBar : ConstraintLayout {
    private var observedScrollPosition: Int = 0
        set(value) {
            field = value
            // Alpha is abs(position) / 40 clamped to 0..1. For example, position 20 gives 0.5, -10
            // gives 0.25, and 80 or more gives 1.
            navBarShadowView.alpha =
                max(min(abs(value.toFloat() / BAR_VISIBILITY_SCROLL_LIMIT), 1.0), 0.0).toFloat()
        }
    var title: String? = null
        set(value) {
            field = value
            navTitleLabel.text = value
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {

        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.BelsaroNavigationBar,
                defStyleAttr,
                0
            )
        val title = typedArray.getString(R.styleable.BelsaroNavigationBar_arg_nav_bar_title)
        typedArray.recycle()
        View.inflate(context, R.layout.arg_navigation_bar, this)
        this.title = title
    }

    fun setBackButtonClickListener(listener: OnClickListener?) {
        navBackButton.setOnClickListener(listener)
        // Each button setter passes false for the other button, so whichever setter runs last
        // recomputes the state of both buttons.
        updateButtonVisibility(backActive = listener != null, closeActive = false)
    }

    fun setCloseButtonClickListener(listener: OnClickListener?) {
        navCloseButton.setOnClickListener(listener)
        updateButtonVisibility(backActive = false, closeActive = listener != null)
    }

    fun setupBorderDisplayOnScroll(scrollView: View) {
        if (scrollView is RecyclerView) {
            scrollView.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // RecyclerView reports only deltas, so the offset is summed. A zero dy
                        // resets it to 0, which sets the shadow alpha to 0.
                        observedScrollPosition = if (dy == 0) {
                            0
                        } else {
                            observedScrollPosition + dy
                        }
                    }
                }
            )
        } else {
            // Other views report an absolute scrollY, which is used as it is.
            scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                observedScrollPosition = scrollY
            }
        }
    }

    private fun updateButtonVisibility(backActive: Boolean, closeActive: Boolean) {
        // setGone gets the negation of each flag, so an active button passes false.
        navBackButton.setVisible(!backActive)
        navCloseButton.setVisible(!closeActive)
    }

    fun setConnectedAccountClickListener(listener: ConnectedAccountListener) =
        connectedAccountsView.setConnectedAccountClickListener(listener)

    fun setConnectedAccounts(connectedAccounts: List<Pair<SearchResultsAdapter.SearchItem, Boolean>>) =
        connectedAccountsView.setConnectedAccounts(connectedAccounts)

    /**
     * The flag is negated before it reaches setGone, so visible = true passes false.
     */
    fun setConnectedAccountsVisibility(visible: Boolean) =
        connectedAccountsView.setVisible(!visible)

    companion object {
        // The scroll distance, in the pixels the scroll callbacks report, at which the shadow
        // becomes fully opaque.
        private const val BAR_VISIBILITY_SCROLL_LIMIT = 40.0
    }
}
