/*
 * Shows a searchable single-column list of items held in an activity-scoped ImageListViewModel,
 * titled by the model's title. onViewCreated builds the adapter from a copy of the model's items.
 * It adds a SearchTextWatcher that reads this fragment's adapter and initialized fields, then
 * wires the clear button, the back holder and the list. Tapping an item stores it in the model's
 * selected field and goes back, so the choice outlives this screen in the shared model.
 */
package com.belsaro.ui.features.connection.authentication.mfa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.R
import com.belsaro.ui.components.BelsaroEditText
import com.belsaro.ui.components.BelsaroTextView
import app.forms2.ScrollAlphaController as ScrollShadowController
import app.forms2.Selectable
import widget.attachClearButton
import app.mfa.ImageListAdapter
import app.mfa.ImageListViewModel
import app.mfa.SearchTextWatcher
import app.search.ToolbarTransitionLambda as ClearIconAction
import extensions.setAccessibilityScreenTitle

class ImageListFragment : Fragment(), Selectable {
    // Read by SearchTextWatcher, like initialized.
    @JvmField
    var adapter: ImageListAdapter? = null
    private lateinit var viewModel: ImageListViewModel
    @JvmField
    var initialized = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setElevation(view, 2F)

        view.setAccessibilityScreenTitle()

        // The model is scoped to the activity, so every fragment of that activity gets this same
        // instance and sees the selection written below.
        val vm = ViewModelProvider(requireActivity()).get(ImageListViewModel::class.java)
        viewModel = vm
        initialized = true

        // The click lambda writes the item to the model before calling back, so selected is
        // already set when the back press runs.
        adapter = ImageListAdapter(vm.multiSelect) { item ->
            viewModel.selected = item
            requireActivity().onBackPressed()
        }

        requireView().findViewById<BelsaroTextView>(R.id.toolbarTitleTextView).setText(viewModel.title)

        adapter?.run {
            // the adapter gets its own copy of the view model's items
            val newList = viewModel.items?.let { it.toMutableList() }!!
            items.clear()
            items.addAll(newList)
        }
        adapter?.notifyDataSetChanged()

        val searchEditText = requireView().findViewById<BelsaroEditText>(R.id.searchEditText)
        searchEditText.addTextChangedListener(SearchTextWatcher(this))

        val countryListView = requireView().findViewById<ConstraintLayout>(R.id.countryListView)
        @Suppress("UNCHECKED_CAST")
        val clearButtonCallback = ClearIconAction(countryListView) as (View, Boolean) -> Unit
        // Index 2 of the relative drawables is the end one. If the field has no end drawable, this
        // is null and no clear button is attached.
        val clearButton = searchEditText.compoundDrawablesRelative[2]
        clearButton?.let { searchEditText.attachClearButton(clearButtonCallback, it) }

        bindBackClick()

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.list)
        // A span count of one, laid out vertically and not reversed, gives a plain single-column
        // list.
        recyclerView.layoutManager = GridLayoutManager(
            recyclerView.context, 1, GridLayoutManager.VERTICAL, false
        )
        recyclerView.adapter = adapter
        adapter?.notifyDataSetChanged()
        val shadowLine = requireView().findViewById<ConstraintLayout>(R.id.shadowLine)
        // The controller isn't stored, so any effect comes from its constructor linking the list
        // to the shadow line.
        ScrollShadowController(recyclerView, shadowLine)
    }

    fun bindBackClick() {
        val backView = requireView().findViewById<ConstraintLayout>(R.id.toolbarBackHolder)
        backView.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // The title is set again on every resume, not only on creation, so it is re-applied
        // whenever this screen comes back to the front.
        view?.setAccessibilityScreenTitle()
    }

    /**
     * Pops this screen off the navigation back stack and always returns true.
     */
    override fun isSelected(): Boolean {
        findNavController().popBackStack()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.arg_fragment_image_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** The screen's handler as the shared click listener class calls it. */
    companion object {
        /** The toolbar's back holder. */
        @JvmStatic
        fun a(fragment: ImageListFragment, view: View) = fragment.requireActivity().onBackPressed()
    }
}
