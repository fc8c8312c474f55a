/*
 * Shows a list of connected accounts inside the inflated accountLayout, with one
 * ConnectedAccountItemView per account, and forwards item clicks to a ConnectedAccountListener.
 * Each call to setConnectedAccounts rebuilds the rows. It also decides whether
 * connectedAccountsText is visible.
 */
package com.belsaro.ui.components

import io.ui.ConnectedAccountItemView
import io.ui.ConnectedAccountListener
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.belsaro.R
import kotlinx.android.synthetic.main.arg_connected_account_view.view.*
import app.search.SearchResultsAdapter.SearchItem

/**
 * Lists connected accounts and reports clicks on them to the click listener.
 */
internal class BelsaroConnectedAccountView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle), View.OnClickListener {

    /**
     * Stays null until setConnectedAccountClickListener is called, so clicks before then are
     * dropped.
     */
    private var clickListener: ConnectedAccountListener? = null

    init {
        inflate(context, R.layout.arg_connected_account_view, this)
    }

    fun setConnectedAccounts(connectedAccounts: List<Pair<SearchItem, Boolean>>) {
        (accountLayout.childCount - 1).let {
            // Index 0 is kept and every later child is removed, so old rows are cleared before new
            // ones are added.
            accountLayout.removeViews(1, it)
        }
        // An empty list hides the text and adds no rows. Visibility is set again on the next
        // non-empty call.
        if (connectedAccounts.isEmpty()) {
            connectedAccountsText.visibility = View.GONE
            return
        }
        for (pair in connectedAccounts) {
            val (connectedAccount, isCurrentUser) = pair
            val connectedAccountView = ConnectedAccountItemView(context)
            connectedAccountView.bind(connectedAccount, isCurrentUser)
            connectedAccountView.setOnClickListener(this)
            accountLayout.addView(connectedAccountView)
        }
        // The text shows for 1 to 3 accounts and is hidden for 4 or more. For example, 3 accounts
        // show it and 5 hide it.
        connectedAccountsText.visibility =
            if (connectedAccounts.size >= 4) View.GONE else View.VISIBLE
    }

    override fun onClick(v: View?) {
        // Only item views created above are handled. The account bound to the clicked row is what
        // gets reported.
        when (v) {
            is ConnectedAccountItemView -> clickListener?.onAccountSelected(v.connectedAccount)
        }
    }

    fun setConnectedAccountClickListener(listener: ConnectedAccountListener) {
        clickListener = listener
    }
}
