package com.welvolin.bgc.address.views

import app.toolbar.views.ImageButtonHolder
import addressconfirmation.AddressConfirmationComponent
import addressconfirmation.AddressConfirmationModule
import addressconfirmation.AddressConfirmationParentProvider
import addressconfirm.AddressConfirmViewModel
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.bgc.flow.ToolbarHolder
import com.google.android.material.textfield.TextInputEditText
import com.heapanalytics.android.internal.HeapInternal
import com.welvolin.bgc.BaseBgcCheckrFragment
import com.lanletor.hyrecarandroid.R
import databinding.FragmentAddressConfirmationBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import keyboard.KeyboardUtils
import location.pulse.LocationResultsAdapter
import location.pulse.PlacePrediction
import java.util.Objects

/**
 * Fragment for address confirmation step in BGC Checkr flow.
 */
public class AddressConfirmationFragment : BaseBgcCheckrFragment() {

    public lateinit var binding: FragmentAddressConfirmationBinding

    public lateinit var module: AddressConfirmationModule

    public lateinit var viewModel: AddressConfirmViewModel

    public lateinit var actionButtonProvider: ImageButtonHolder

    public lateinit var toolbarProvider: ToolbarHolder

    public lateinit var suggestLocationAdapter: LocationResultsAdapter

    public fun onLocationPredictionClicked(prediction: PlacePrediction?) {
        // A null prediction, such as an editor action with no suggestions yet, does nothing.
        if (prediction == null) {
            return
        }
        val hostActivity: FragmentActivity? = getActivity()
        if (hostActivity != null) {
            KeyboardUtils.hideKeyboard(hostActivity)
        }
        binding.mainContainer.requestFocus()
        val viewModel: AddressConfirmViewModel = this.viewModel
        // Set before the lookup starts, so the suggestion list hides at once rather than after the
        // address arrives.
        viewModel.isPlaceSelected.value = true
        // Resolve the selected prediction to an address
        viewModel.locationSearchRepository.getPlace(prediction.placeId)
            .flatMap {
                // A place without coordinates fails the chain, reaching onError rather than
                // onAddressResult.
                val latLng = it.latLng ?: throw Exception("latLng is null")
                // Asks for at most one address for the coordinates; singleOrError fails if none is
                // emitted.
                viewModel.rxLocationProvider.getAddress(latLng.latitude, latLng.longitude, 1).singleOrError()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewModel.isFetchingPlace.value = true }
            .doFinally { viewModel.isFetchingPlace.value = false }
            .subscribeBy(onError = { it.printStackTrace() }, onSuccess = { viewModel.onAddressResult(it) })
            .addTo(viewModel.compositeDisposable)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Data Binding
        binding.lifecycleOwner = this
        // Throws if the fragment is not attached; this method always runs while attached.
        val activity: FragmentActivity = getActivity()!!
        // The host must implement AddressConfirmationParentProvider, otherwise the cast throws.
        val parentProvider: AddressConfirmationParentProvider = getActivity() as AddressConfirmationParentProvider
        val component: AddressConfirmationComponent = parentProvider.addressConfirmationComponent()
        Objects.requireNonNull(component)
        module = AddressConfirmationModule(component, activity)
        viewModel = module.viewModelProvider.get()
        actionButtonProvider = Objects.requireNonNull(component.actionButtonProvider(),
            "Cannot return null from a non-@Nullable component method")
        toolbarProvider = Objects.requireNonNull(component.toolbarProvider(),
            "Cannot return null from a non-@Nullable component method")
        suggestLocationAdapter = module.suggestLocationAdapterProvider.get()
        // Setup Toolbar Button
        toolbarProvider.toolbar().saveForLaterButton.setVisibility(View.VISIBLE)
        // Replaces the activity's empty listener, so "save for later" closes the whole flow.
        toolbarProvider.toolbar().saveForLaterButton.setOnClickListener { getActivity()?.finish() }
        HeapInternal.suppress_android_widget_TextView_setText(toolbarProvider.toolbar().titleView,
            getResources().getString(R.string.toolbar_confirm_info))
        // Setup Action Button
        actionButtonProvider.actionButton().setVisibility(View.VISIBLE)
        // Setup View
        val viewModel: AddressConfirmViewModel = this.viewModel
        // Set after the view model exists; the binding was created in onCreateView with no view
        // model yet.
        binding.viewModel = viewModel
        // Setup view model bindings
        viewModel.isConfirmEnabled.observe(this, Observer { isEnabled ->
            actionButtonProvider.actionButton().isEnabled = isEnabled == true
        })
        // The listener is always set; whether it fires depends on the enabled state from
        // isConfirmEnabled.
        actionButtonProvider.actionButton().setOnClickListener { viewModel.onConfirmClicked() }
        viewModel.selectedLocation.observe(this, Observer { location ->
            binding.locationSearchET.setText(location)
        })
        viewModel.isPlaceSelected.observe(this, Observer { isSelected ->
            binding.suggestionsRecyclerView.visibility = if (isSelected == true) View.GONE else View.VISIBLE
        })
        viewModel.predictions.observe(this, Observer { predictions ->
            suggestLocationAdapter.submitList(predictions)
        })
        // Setup search input
        val searchInputEditText: TextInputEditText = binding.locationSearchET
        // Every text change, including setText from selectedLocation, pushes a new query into
        // locationTextSubject.
        HeapInternal.instrument_android_widget_TextView_addTextChangedListener(searchInputEditText, object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.locationTextSubject.onNext(s.toString())
            }
        })
        // Setup keyboard listener
        binding.locationSearchET.setOnEditorActionListener { _, _, _ ->
            onLocationPredictionClicked(viewModel.predictions.value?.firstOrNull())
            // Returning true consumes every editor action, so the keyboard's default action never
            // runs.
            true
        }
        // Setup clear search
        binding.clearSearchButton.setOnClickListener { binding.locationSearchET.text?.clear() }
        // Load cached apartment number
        viewModel.bgcRepository.loadCachedAptNumber()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = { it.printStackTrace() }, onSuccess = { viewModel.populateAptNumber(it) })
            .addTo(viewModel.compositeDisposable)
        // Load cached location
        viewModel.bgcRepository.loadLocation()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = { it.printStackTrace() }, onSuccess = { viewModel.setLocationIfEmpty(it) })
            .addTo(viewModel.compositeDisposable)
        // Setup search action
        viewModel.locationTextSubject.hide()
            .switchMapSingle { query ->
                viewModel.autoCompleteToken?.run { viewModel.locationSearchRepository.queryLocation(query, this) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }, onNext = { viewModel.onPredictions(it) })
            .addTo(viewModel.compositeDisposable)
        // RecyclerView Stuff
        val mActivty: FragmentActivity? = getActivity()

        // Without an activity the list keeps no adapter or layout manager, so predictions are
        // never drawn.
        if (mActivty != null) {
            val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(mActivty)
            // Stacks items from the bottom, so with few suggestions they sit nearest the search
            // field.
            linearLayoutManager.setStackFromEnd(true)
            binding.suggestionsRecyclerView.setAdapter(suggestLocationAdapter)
            binding.suggestionsRecyclerView.setLayoutManager(linearLayoutManager)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here; the fragment manager attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_address_confirmation, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy can run without onActivityCreated having set the view model, so the check
        // avoids an uninitialized-property error.
        if (this::viewModel.isInitialized) {
            // clear, not dispose, so the same container could still accept later subscriptions.
            viewModel.compositeDisposable.clear()
        }
    }

    public companion object
}
