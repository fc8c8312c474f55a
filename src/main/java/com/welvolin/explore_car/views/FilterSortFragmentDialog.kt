/*
 * Presents a bottom sheet where the user picks a sort order and filters for the car list: cost,
 * distance, daily miles, fuel type, vehicle tier, and year, make and model facets. The lifecycle
 * drives it. onCreate builds the working FilterSortState from the arguments or from remote
 * defaults, onCreateView inflates the binding, and onViewCreated wires the buttons, pushes the
 * filter state into the widgets and fills the sort list. The working state lives in
 * filterSortState and is replaced with a new copy whenever a sort or facet choice changes here.
 * Facet choices go through a second, separately created dialog whose shared adapter is refilled
 * each time it opens.
 */
package com.welvolin.explore_car.views

import app.carlist2.ClickAction
import app.callbacks.CallbackAdapter
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.FragmentReturnClickListener
import app.ui.callbacks.FragmentStateObserver
import app.carlist.BottomSheetShowListener
import app.carlist.FacetAdapter
import app.carlist.CarSortField as FilterKeys
import app.carlist.FilterSortApplyListener
import app.carlist.FuelFilter
import app.carlist.FuelTypeCheckListener
import app.carlist.MakeFacetClickListener
import app.carlist.ModelFacetClickListener
import app.carlist.MultiClickListener
import app.carlist.SelectionMode
import app.carlist.SortOptionsAdapter
import app.carlist.VehicleTierCheckListener
import app.carlist.YearFacetClickListener
import app.fragment.clicks.DialogClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvolin.chat.channels.FieldWriterAdapter
import com.welvolin.explore_car.data.models.operators.OfferSort
import com.lanletor.hyrecarandroid.R
import app.databinding2.FilterScreenBinding
import explore.map.ExploreCarsViewModel
import app.ui.callbacks3.TaggedCallback

class FilterSortFragmentDialog : BottomSheetDialogFragment() {

    companion object {}

    /**
     * Must be assigned before onCreate runs without a FILTER_SORT_STATE argument, and before
     * onViewCreated, because createDefaultState and the binding code read its remote filter and
     * sort settings; reading a lateinit before assignment throws.
     */
    lateinit var carListViewModel: ExploreCarsViewModel

    var onStateChanged: ((FilterSortState) -> Unit)? = null

    var onCloseCallback: (() -> Unit)? = null

    var onResetCallback: (() -> Unit)? = null

    /**
     * Created in onViewCreated, or lazily by showFacets if that has not happened yet;
     * onDestroyView checks isInitialized before dismissing it.
     */
    lateinit var facetsDialog: Dialog

    /**
     * One adapter serves all three facet types; showFacets replaces its items each time the picker
     * opens.
     */
    val facetsAdapter = FacetAdapter()

    lateinit var binding: FilterScreenBinding

    /**
     * Working copy of the sort id and filters; every change shown here assigns a new instance
     * built with copy() instead of changing fields in place.
     */
    lateinit var filterSortState: FilterSortState

    /**
     * Builds the starting filters from the remote ranges. Cost spans primary_value to
     * secondary_value, falling back to max_bound when secondary_value is null, so a null
     * secondary_value with a max_bound of 200 gives a top of 200. Fuel type and tier start at ANY,
     * and the three facet lists start empty, which the labels show as all years, makes and models.
     */
    fun createDefaultState(): FilterState {
        return FilterState(
            minCost = with(carListViewModel.filtersRemote.cost_values) { primary_value },
            maxCost = with(carListViewModel.filtersRemote.cost_values)
            {
                secondary_value ?: max_bound
            },
            distance = with(carListViewModel.filtersRemote.distance_values) { primary_value },
            dailyMiles = with(carListViewModel.filtersRemote.miles_values) { primary_value },
            fuelType = FuelFilter.ANY,
            vehicleTier = SelectionMode.ANY,
            year = ArrayList(),
            make = ArrayList(),
            model = ArrayList()
        )
    }

    /**
     * Shows the first item plus a count of the rest: a list of 2019, 2020 and 2021 gives 2019 and
     * 2 more, and a single item is returned alone. items[0] throws on an empty list, so callers
     * check isEmpty first, as applyFacetSelection does.
     */
    fun summarizeSelection(items: ArrayList<String>): String {
        return "${items[0]}${
            if (items.size > 1)
                " and ${items.size - 1} more" else
                ""
        }"
    }

    /**
     * The window fills the width, takes its content height over a transparent background, and
     * closes on back or on an outside tap.
     */
    fun setupFacetsDialog() {
        facetsDialog = Dialog(requireContext(), R.style.FacetDialog)
        facetsDialog.setContentView(R.layout.dialog_facets)
        facetsDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        facetsDialog.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        facetsDialog.setCancelable(true)
        facetsDialog.setCanceledOnTouchOutside(true)

        // The shared facetsAdapter is attached here once; later opens only swap its items.
        facetsDialog.findViewById<RecyclerView>(R.id.facetRv).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = facetsAdapter
        }
    }


    /**
     * Copies a FilterState into every control and attaches their listeners. Slider bounds come
     * from filtersRemote and are set before the thumb values. Cost uses two thumbs for min and
     * max, while distance and daily miles use one each.
     */
    fun bindFilterState(filterState: FilterState) {
        with(binding.costSlider) {
            setMin(with(carListViewModel.filtersRemote.cost_values) { min_bound })

            setMax(with(carListViewModel.filtersRemote.cost_values) { max_bound })

            setOnThumbValueChangeListener(
                TaggedCallback(this@FilterSortFragmentDialog, 2)
            )
            getThumb(0).setValue(filterState.minCost)
            getThumb(1).setValue(filterState.maxCost)
        }

        with(binding.distanceSlider) {
            setMin(with(carListViewModel.filtersRemote.distance_values) { min_bound })

            setMax(with(carListViewModel.filtersRemote.distance_values) { max_bound })

            setOnThumbValueChangeListener(
                CallbackAdapter(this@FilterSortFragmentDialog, 3)
            )
            getThumb(0).setValue(filterState.distance)
        }

        with(binding.dailyMilesSlider) {
            setMax(carListViewModel.filtersRemote.miles_values.max_bound)

            setMin(carListViewModel.filtersRemote.miles_values.min_bound)


            setOnThumbValueChangeListener(
                FieldWriterAdapter(this@FilterSortFragmentDialog, 1)
            )
            getThumb(0).setValue(filterState.dailyMiles)
        }


        // The listener is attached before a button is checked, and RadioGroup reports checks made
        // in code, so the programmatic check below also reaches it.
        binding.fuelTypeRadioGroup.setOnCheckedChangeListener(
            FuelTypeCheckListener(
                this@FilterSortFragmentDialog
            )
        )
        // Any fuel value other than GAS_ONLY or ELECTRIC_ONLY, including ANY, checks the Any
        // button.
        when (filterState.fuelType) {
            FuelFilter.GAS_ONLY -> {
                binding.fuelTypeGasButton.isChecked = true
            }

            FuelFilter.ELECTRIC_ONLY -> {
                binding.fuelTypeElectricButton.isChecked = true
            }

            else -> {
                binding.fuelTypeAnyButton.isChecked = true
            }
        }


        // The tier section is shown only to elite drivers. For others it is hidden, gets no
        // listener, and the vehicleTier already in the state is left as it is.
        if (carListViewModel.isEliteDriver) {
            binding.vehicleTierRadioGroup.visibility = VISIBLE
            binding.vehicleTierTitle.visibility = VISIBLE
            binding.vehicleTierRadioGroup.setOnCheckedChangeListener(
                VehicleTierCheckListener(
                    this
                )
            )
            // Values other than SELECT and REGULAR fall back to the Any button.
            when (filterState.vehicleTier) {
                SelectionMode.SELECT -> {
                    binding.vehicleTierSelectButton.isChecked = true
                }

                SelectionMode.REGULAR -> {
                    binding.vehicleTierRegularButton.isChecked = true
                }

                else -> {
                    binding.vehicleTierAnyButton.isChecked = true
                }
            }
        } else {
            binding.vehicleTierRadioGroup.visibility = GONE
            binding.vehicleTierTitle.visibility = GONE
        }

        // This observation is tied to the fragment's lifecycle, so it stops when the fragment is
        // destroyed.
        carListViewModel.isCarLoadError.observe(
            this,
            FragmentStateObserver(this, 3)
        )

        // Each facet row gets a listener that holds the filterState passed in. applyFacetSelection
        // then writes that state's list into filterSortState and fills the row's summary label.
        binding.advFilterYearLayout.setOnClickListener(
            FilterSortApplyListener(
                this,
                filterState
            )
        )

        applyFacetSelection(FilterKeys.YEAR, filterState)
        binding.advFilterMakeLayout.setOnClickListener(
            MultiClickListener(
                this,
                filterState,
                0
            )
        )

        applyFacetSelection(FilterKeys.MAKE, filterState)
        binding.advFilterModelLayout.setOnClickListener(ClickAction(this, filterState, 1))

        applyFacetSelection(FilterKeys.MODEL, filterState)

    }

    /**
     * Opens the facet picker for one type, creating the dialog if onViewCreated has not done so
     * yet. Items come from three view model responses: facetResponse for YEAR,
     * previousFacetResponse for MAKE and nextFacetResponse for MODEL.
     */
    fun showFacets(type: FilterKeys, filterState: FilterState) {
        if (!this::facetsDialog.isInitialized) {
            setupFacetsDialog()
        }

        when (type) {
            FilterKeys.YEAR -> facetsAdapter.setItems(carListViewModel.facetResponse.facets)
            FilterKeys.MAKE -> facetsAdapter.setItems(carListViewModel.previousFacetResponse.facets)
            FilterKeys.MODEL -> facetsAdapter.setItems(carListViewModel.nextFacetResponse.facets)
        }

        // Views are looked up on each call because the same dialog is reused for every type; the
        // title and the OK listener are replaced to match the type.
        val title = facetsDialog.findViewById<TextView>(R.id.facetTitle)
        val okButton = facetsDialog.findViewById<Button>(R.id.facetsOk)
        val facetRv = facetsDialog.findViewById<RecyclerView>(R.id.facetRv)
        okButton.text = getString(R.string.apply_filters)

        when (type) {
            FilterKeys.YEAR -> {
                title.text = getString(R.string.adv_filter_year_title)
                okButton.setOnClickListener(
                    YearFacetClickListener(
                        facetRv,
                        filterState,
                        this,
                        type
                    )
                )
            }

            FilterKeys.MAKE -> {
                title.text = getString(R.string.adv_filter_make_title)
                okButton.setOnClickListener(
                    MakeFacetClickListener(
                        facetRv,
                        filterState,
                        this,
                        type
                    )
                )
            }

            FilterKeys.MODEL -> {
                title.text = getString(R.string.adv_filter_model_title)
                okButton.setOnClickListener(
                    ModelFacetClickListener(
                        facetRv,
                        filterState,
                        this,
                        type
                    )
                )

            }
        }

        // show is skipped when the dialog is already up, so a repeat call only refreshes its
        // contents.
        if (!facetsDialog.isShowing) {
            facetsDialog.show()
        }
    }

    /**
     * Copies just the list for the given type from filterState into filterSortState and keeps
     * every other field, then updates that row's label. An empty list shows the all-values string;
     * otherwise the label uses summarizeSelection's text. For MAKE with two names, the make list
     * is replaced and the label reads the first name and 1 more.
     */
    fun applyFacetSelection(type: FilterKeys, filterState: FilterState) {
        when (type) {
            FilterKeys.YEAR -> {
                this.filterSortState =
                    this.filterSortState.copy(
                        filterState = this.filterSortState.filterState.copy(
                            year = filterState.year
                        )
                    )
                if (filterState.year.isEmpty()) {
                    binding.selectedYears.text = getString(R.string.adv_filter_all_years)
                } else {
                    binding.selectedYears.text =
                        summarizeSelection(filterState.year)
                }
            }

            FilterKeys.MAKE -> {
                this.filterSortState =
                    this.filterSortState.copy(
                        filterState = this.filterSortState.filterState.copy(
                            make = filterState.make
                        )
                    )
                if (filterState.make.isEmpty()) {
                    binding.selectedMakes.text = getString(R.string.adv_filter_all_makes)
                } else {
                    binding.selectedMakes.text =
                        summarizeSelection(filterState.make)
                }
            }

            FilterKeys.MODEL -> {
                this.filterSortState =
                    this.filterSortState.copy(
                        filterState = this.filterSortState.filterState.copy(
                            model = filterState.model
                        )
                    )
                if (filterState.model.isEmpty()) {
                    binding.selectedModels.text = getString(R.string.adv_filter_all_models)
                } else {
                    binding.selectedModels.text =
                        summarizeSelection(filterState.model)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A state passed under FILTER_SORT_STATE wins. Otherwise the sort starts at
        // offers-prioritized with defaults from createDefaultState, which needs carListViewModel
        // to be set already.
        this.filterSortState = arguments?.getParcelable("FILTER_SORT_STATE")
            ?: FilterSortState(
                "offers-prioritized",
                createDefaultState()
            )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // BottomSheetShowListener receives the dialog itself and runs once the dialog is shown.
        dialog.setOnShowListener(BottomSheetShowListener(dialog))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog fragment adds the returned root to its own
        // container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_query_operator,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Close dismisses without touching filterSortState; apply and reset go through listeners
        // that receive this fragment.
        binding.closeButton.setOnClickListener { dismiss() }
        binding.applyButton.setOnClickListener(DialogClickListener(this, 1))
        binding.resetButton.setOnClickListener(FragmentReturnClickListener(this, 1))

        // Runs after binding is inflated, since bindFilterState and applyFacetSelection both write
        // into it.
        bindFilterState(this.filterSortState.filterState)

        this.filterSortState.sortOfferId.apply option@{
            // Holds the selected sort id, starting at the saved one; the adapter receives the same
            // LiveData.
            val sortItemId = MutableLiveData(this@option)

            val sortOptionsAdapter = SortOptionsAdapter(
                carListViewModel.sortOptionsRemote,
                sortItemId
            )

            binding.sortsRecyclerView.run {
                // With no item animator, the full-list refreshes below redraw rows without change
                // animations.
                this.itemAnimator = null
                layoutManager = LinearLayoutManager(this@FilterSortFragmentDialog.context)
                adapter = sortOptionsAdapter
            }

            // The sort list is always these five fixed ids in this order, and they replace
            // whatever the adapter held.
            val offersSorts = listOf(
                OfferSort("offers-prioritized"),
                OfferSort("offers-distance"),
                OfferSort("offers-price_ASC"),
                OfferSort("offers-price_DESC"),
                OfferSort("offers-created-at_DESC")
            )

            sortOptionsAdapter.sortItems.apply {
                clear()
                addAll(offersSorts)
                sortOptionsAdapter.notifyDataSetChanged()
            }

            // Each new sort id is copied into filterSortState, and the list is redrawn so its rows
            // rebind against the new id.
            sortItemId.observe(this@FilterSortFragmentDialog) { sortId ->
                filterSortState = filterSortState.copy(sortOfferId = sortId)
                sortOptionsAdapter.notifyDataSetChanged()
            }
        }

        binding.screenTitle.text = getString(R.string.sort_filter)
        // These titles come from the remote sort and filter settings; only the screen title is a
        // local string.
        binding.sortByTitle.text = carListViewModel.sortOptionsRemote.screen_name
        binding.resetButton.text = carListViewModel.filtersRemote.reset_button_title
        binding.fuelTypeTitle.text = carListViewModel.filtersRemote.fuel_type_title
        binding.advancedTitle.text = carListViewModel.filtersRemote.advanced_filters_title

        // The facet dialog is built eagerly here, so showFacets normally finds it already
        // initialized.
        setupFacetsDialog()
    }

    override fun onDestroyView() {
        // The facet dialog is a separate window, so it is dismissed together with the view. The
        // check avoids reading the lateinit field before it is set.
        if (this::facetsDialog.isInitialized) {
            facetsDialog.dismiss()
        }
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
