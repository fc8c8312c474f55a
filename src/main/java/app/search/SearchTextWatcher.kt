package app.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.R
import com.belsaro.ui.components.BelsaroConnectedAccountView
import com.belsaro.ui.components.BelsaroLinkSuggestionsView
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.features.search.SearchFragment
import extensions.setGone
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SearchTextWatcher(private val fragment: SearchFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) = Unit
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        // A null or empty text counts as empty, but whitespace alone counts as filled and hides
        // the idle views.
        val editTextFilled = (s != null && s.isNotEmpty())
        // With a grouping link item, the connected accounts, categories and hint are left as they
        // are, and only the search runs.
        if (!fragment.hasGroupingLinkItem()) {
            fragment.requireView().findViewById<BelsaroConnectedAccountView>(R.id.connectedAccountsView).setGone(editTextFilled)
            fragment.apply {
                if (editTextFilled) requireView().findViewById<BelsaroLinkSuggestionsView>(R.id.categoryView).visibility = View.GONE
                else {
                    val categoryView = requireView().findViewById<BelsaroLinkSuggestionsView>(R.id.categoryView)
                    // An empty suggestion list keeps the category view hidden even when the field
                    // is cleared.
                    if (categoryView.categoriesAndSuggestions.isNotEmpty()) categoryView.visibility = View.VISIBLE
                }
            }
            fragment.requireView().findViewById<BelsaroTextView>(R.id.searchHint).setGone(editTextFilled)
        }

        // It's better to keep the integrity of the term field and the query that receives it.
        // The query is promoted over the actual term typed by the user.
        // Batches are grouped in the last time window frame of 200 milliseconds.
        // All these requests will convert to the last request batch.
        val query = s.toString()
        // This only catches failures from cancelling or launching, because errors inside the
        // launched block do not surface here.
        try {
            // Cancelling the pending job means that only the last change within 200 ms reaches the
            // view model.
            fragment.job?.cancel()
            // The view lifecycle scope drops a pending search once the fragment's view is
            // destroyed.
            fragment.job = fragment.viewLifecycleOwner.lifecycleScope.launch {
                delay(200L)
                fragment.searchTerm = query
                fragment.linkSearchViewModel.updateSearchTerm(
                    query = query,
                    groupingId = fragment.groupingLinkItemId
                )
                fragment.requireView().findViewById<RecyclerView>(R.id.linkItemsRecyclerView).visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            fragment.handleError(e)
        }
    }
}
