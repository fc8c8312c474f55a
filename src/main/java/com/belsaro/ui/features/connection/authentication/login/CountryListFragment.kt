/*
 * Shows the countries held by CountryListViewModel in a single-column RecyclerView. Text changes
 * in the search field go to CountrySearchWatcher and row taps go to CountrySelectedHandler, and
 * both are built around this fragment. The view model is shared with the activity through Koin, so
 * this list is the same instance other fragments of that activity use. Each onViewCreated builds a
 * new adapter, fills it, sets ready back to true and wires the search, clear button, toolbar and
 * scroll shadow. Back taps from the toolbar or from companion a call the activity's onBackPressed,
 * while isSelected pops the back stack instead.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.R
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.BelsaroEditText
import app.forms2.Selectable
import app.forms2.ScrollAlphaController as ShadowScrollListener
import app.belsaro.login.CountryListAdapter
import app.belsaro.login.CountryListViewModel
import app.belsaro.login.CountrySearchWatcher
import app.belsaro.login.CountrySelectedHandler
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.search.ItemViewFactories
import extensions.setAccessibilityScreenTitle
import widget.attachClearButton

class CountryListFragment : Fragment(), Selectable, BelsaroComponent {
    // Read and reset by CountrySearchWatcher.
    @JvmField
    var ready = true
    val viewModel: CountryListViewModel by sharedViewModel()
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var countryListAdapter: CountryListAdapter

    override fun isSelected(): Boolean {
        findNavController().popBackStack()
        return true
    }

    override fun onResume() {
        super.onResume()
        view?.setAccessibilityScreenTitle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setElevation(view, 2f)
        view.setAccessibilityScreenTitle()
        // Reset on each new view, since the fragment instance can outlive its view on the back
        // stack.
        ready = true
        countryListAdapter = CountryListAdapter(CountrySelectedHandler(this))
        countryListAdapter.update(viewModel.countries)
        requireView().findViewById<BelsaroEditText>(R.id.searchEditText)
            .addTextChangedListener(CountrySearchWatcher(this))
        requireView().findViewById<BelsaroEditText>(R.id.searchEditText).run {
            // The cast checks only that the result is a two-argument function; wrong parameter
            // types fail when it is called.
            @Suppress("UNCHECKED_CAST")
            val clearButtonSpec = ItemViewFactories.itemViewFactory.invoke(
                requireView().findViewById<ConstraintLayout>(R.id.countryListView)
            ) as (View, Boolean) -> Unit
            // Index 2 is the end drawable; with none set, no clear button is attached.
            compoundDrawablesRelative[2]?.let { drawable ->
                attachClearButton(clearButtonSpec, drawable)
            }
        }
        
        setupToolbar()
        with(requireView().findViewById<RecyclerView>(R.id.countryList)) {
            // A span count of 1 with vertical orientation lays the rows out as a single column.
            layoutManager = GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
            adapter = countryListAdapter
            // Redraws all rows from the data loaded into the adapter before it was attached.
            countryListAdapter.notifyDataSetChanged()
            ShadowScrollListener(this, requireView().findViewById<ConstraintLayout>(R.id.shadowLine))
        }
    }

    private fun setupToolbar() {
        requireView().findViewById<ConstraintLayout>(R.id.toolbarBackHolder).setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.arg_fragment_country_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /** The toolbar back tap as app.ui.callbacks.FragmentClickDispatcher kind 0 calls it. */
        @JvmStatic
        fun a(fragment: CountryListFragment, view: View) = fragment.requireActivity().onBackPressed()
    }
}
