/*
 * Lets the user confirm an address in the Checkr flow. Each edit of the search field goes into the
 * view model's searchSubject. A switchMap turns the text into place predictions, which are shown
 * in a list. Choosing a prediction, or pressing the keyboard action to take the first one, fetches
 * the place, looks up the address at its coordinates and passes the result to
 * AddressResultHandler. onActivityCreated rebuilds the module, view model, adapter and toolbar
 * wiring from the activity's component, and also loads the cached address and location from
 * bgcRepository. All Rx subscriptions go into viewModel.disposables, which is cleared on rebuild
 * and on destroy.
 */
package com.welvolin.bgc.address.views

import app.toolbar.views.ImageButtonHolder
import app.injection4.AppComponent
import app.injection4.ActivityComponent as AddressConfirmationModule
import addressconfirmation.AddressConfirmationParentProvider
import addressconfirm.AddressConfirmViewModel
import addressconfirm.AddressResultHandler
import addressconfirm.PopulateQueryHandler
import addressconfirm.PredictionsHandler
import addressconfirm.SetLocationIfEmptyHandler
import app.ui.callbacks2.DispatchClickListener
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
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.heapanalytics.android.internal.HeapInternal
import com.welvolin.bgc.BaseBgcCheckrFragment
import com.lanletor.hyrecarandroid.R
import app.ui.binding2.LocationSearchBaseBinding
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import util.AndroidUtils
import location.pulse.LocationResultsAdapter
import location.pulse.PlacePrediction
import java.util.Objects

/**
 * Fragment for address confirmation step in BGC Checkr flow.
 */
public class AddressConfirmationFragment : BaseBgcCheckrFragment() {

    /**
     * Inflated in onCreateView, which runs before onActivityCreated reads it.
     */
    public lateinit var binding: LocationSearchBaseBinding

    /**
     * Built from the activity's component. It supplies both the view model and the predictions
     * adapter.
     */
    public lateinit var module: AddressConfirmationModule

    /**
     * Holds the LiveData, searchSubject, sessionToken and disposables that all the subscriptions
     * in this fragment share.
     */
    public lateinit var viewModel: AddressConfirmViewModel

    /**
     * Its imageButton acts as the confirm action button.
     */
    public lateinit var actionButtonProvider: ImageButtonHolder

    public lateinit var toolbarProvider: ToolbarHolder

    /**
     * Set as the adapter of predictionsList, and refilled each time the predictions LiveData
     * changes.
     */
    public lateinit var suggestLocationAdapter: LocationResultsAdapter

    public fun onLocationPredictionClicked(prediction: PlacePrediction?) {
        // The editor action passes null when there are no predictions, so pressing the keyboard
        // action with an empty list does nothing.
        if (prediction == null) {
            return
        }
        val hostActivity: FragmentActivity? = getActivity()
        if (hostActivity != null) {
            AndroidUtils.hideKeyboard(hostActivity)
        }
        // Moves focus to clearFocusView, so the search field is no longer focused.
        binding.clearFocusView.requestFocus()
        val viewModel: AddressConfirmViewModel = this.viewModel
        // Setting isEditable to true hides the predictions list through the observer in
        // onActivityCreated. The error path sets it back to false, which shows the list again.
        // progressFlag stays true from subscription until the request succeeds or fails.
        viewModel.isEditable.value = true
        // Resolve the selected prediction to an address
        viewModel.placesSource.fetchPlace(prediction.placeId)
            .flatMap {
                // A place without coordinates fails the chain here and goes to the error path.
                val latLng = it.latLng ?: throw Exception("latLng is null")
                // singleOrError makes the lookup fail unless the source emits exactly one item.
                viewModel.locationProvider.getAddress(latLng.latitude, latLng.longitude, 1).singleOrError()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewModel.progressFlag.value = true }
            .doFinally { viewModel.progressFlag.value = false }
            .subscribeBy(onError = {
                it.printStackTrace()
                viewModel.isEditable.value = false
            }, onSuccess = { AddressResultHandler(viewModel).invoke(it) })
            .addTo(viewModel.disposables)
    }

    /**
     * Runs each time the view is created, so all wiring is rebuilt against the new view and the
     * new view model.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Data Binding
        binding.lifecycleOwner = viewLifecycleOwner
        // Throws if the fragment is detached. Throws ClassCastException if the activity is not an
        // AddressConfirmationParentProvider.
        val activity: FragmentActivity = getActivity()!!
        val parentProvider: AddressConfirmationParentProvider = getActivity() as AddressConfirmationParentProvider
        val component: AppComponent = parentProvider.addressConfirmationComponent()
        Objects.requireNonNull(component)
        // When the view is created again, the old view model's subscriptions are cleared first, so
        // they stop writing into a replaced view model.
        if (this::viewModel.isInitialized) {
            this.viewModel.disposables.clear()
        }
        module = AddressConfirmationModule(component, activity)
        viewModel = module.navigatorProvider.get()
        // requireNonNull throws NullPointerException with the given message when the component
        // returns null, for both this holder and the toolbar holder.
        actionButtonProvider = Objects.requireNonNull(component.featureSwitches,
            "Cannot return null from a non-@Nullable component method")
        toolbarProvider = Objects.requireNonNull(component.navigationHelper,
            "Cannot return null from a non-@Nullable component method")
        suggestLocationAdapter = module.settingsProvider.get()
        // Setup Toolbar Button
        toolbarProvider.toolbar.saveForLaterButton.setVisibility(View.VISIBLE)
        // Save for later closes the whole activity. This replaces the empty listener set by
        // BgcCheckrActivity.
        toolbarProvider.toolbar.saveForLaterButton.setOnClickListener { getActivity()?.finish() }
        HeapInternal.suppress_android_widget_TextView_setText(toolbarProvider.toolbar.titleView,
            getResources().getString(R.string.toolbar_confirm_info))
        // Setup Action Button
        actionButtonProvider.imageButton.setVisibility(View.VISIBLE)
        // Setup View
        val viewModel: AddressConfirmViewModel = this.viewModel
        // Gives the layout's binding expressions access to the view model.
        binding.setViewModel(viewModel)
        // Setup view model bindings
        viewModel.confirmEnabledLive.observe(viewLifecycleOwner, Observer<Any?> { isEnabled ->
            actionButtonProvider.imageButton.isEnabled = isEnabled == true
        })
        // The button is enabled only while confirmEnabledLive holds true, and null counts as
        // disabled. Its clicks go to a DispatchClickListener built from the view model and the
        // value 2.
        actionButtonProvider.imageButton.setOnClickListener(DispatchClickListener(viewModel, 2))
        // Writing the address into the field also fires the text watcher below, so a new address
        // from the view model starts a prediction query too.
        viewModel.addressLive.observe(viewLifecycleOwner, Observer { location ->
            binding.searchText.setText(location)
        })
        // isEditable true hides the list; false or null shows it.
        viewModel.isEditable.observe(viewLifecycleOwner, Observer { isSelected ->
            binding.predictionsList.visibility = if (isSelected == true) View.GONE else View.VISIBLE
        })
        // The whole list is replaced and every row is redrawn.
        viewModel.predictions.observe(viewLifecycleOwner, Observer { predictions ->
            suggestLocationAdapter.predictions = predictions
            suggestLocationAdapter.notifyDataSetChanged()
        })
        // Setup search input
        val searchInputEditText: TextInputEditText = binding.searchText
        // Only afterTextChanged does anything. It sends the full current text, including an empty
        // string after the field is cleared.
        HeapInternal.instrument_android_widget_TextView_addTextChangedListener(searchInputEditText, object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.searchSubject.onNext(s.toString())
            }
        })
        // Setup keyboard listener
        binding.searchText.setOnEditorActionListener { _, _, _ ->
            onLocationPredictionClicked(viewModel.predictions.value?.firstOrNull())
            // Returning true consumes every editor action, whatever its action id.
            true
        }
        // Setup clear search
        binding.root.findViewById<TextInputLayout>(R.id.locationSearchLayout).setEndIconOnClickListener { binding.searchText.text?.clear() }
        // Load cached apartment number
        viewModel.bgcRepository.getAddress()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = { it.printStackTrace() }, onSuccess = { PopulateQueryHandler(viewModel).invoke(it) })
            .addTo(viewModel.disposables)
        // Load cached location
        viewModel.bgcRepository.getLocation()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = { it.printStackTrace() }, onSuccess = { SetLocationIfEmptyHandler(viewModel).invoke(it) })
            .addTo(viewModel.disposables)
        // Setup search action
        (viewModel.searchSubject as PublishSubject<String>).hide()
            .switchMapMaybe { query ->
                // A picked place ends the session (AddressResultHandler); the next query opens a new one.
                val token = viewModel.sessionToken ?: AutocompleteSessionToken.newInstance().also { viewModel.sessionToken = it }
                // When a new query arrives, switchMapMaybe drops the one still running. A failed
                // query prints its error and completes empty, so the searchSubject stream survives
                // and keeps serving later input.
                Maybe.fromSingle(viewModel.placesSource.findPredictions(query, token))
                    .doOnError { it.printStackTrace() }
                    .onErrorComplete()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }, onNext = { PredictionsHandler(viewModel).invoke(it) })
            .addTo(viewModel.disposables)
        // RecyclerView Stuff
        val mActivty: FragmentActivity? = getActivity()

        if (mActivty != null) {
            val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(mActivty)
            // stackFromEnd fills the list from its bottom edge.
            linearLayoutManager.setStackFromEnd(true)
            binding.predictionsList.setAdapter(suggestLocationAdapter)
            binding.predictionsList.setLayoutManager(linearLayoutManager)
        }
    }

    /**
     * The view is not attached to container here; the fragment manager attaches it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_address_confirmation, container, false)
        return binding.root
    }

    /**
     * Clears on fragment destroy, not view destroy. The isInitialized guard covers a fragment
     * whose onActivityCreated never ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::viewModel.isInitialized) {
            viewModel.disposables.clear()
        }
    }

    public companion object
}
