/*
 * Lets the user search for a place and passes the chosen location on through
 * LocationSearchManager. onCreate builds an ActivityComponent, takes the view model and two
 * adapters from it, and binds one list to live predictions and the other to stored search history.
 * Text typed in the search field goes to SearchTextWatcher. Each value from searchHistory is
 * turned into a place lookup whose results go to PredictionsHandler. Picking a prediction fetches
 * the place, looks up its address from the coordinates and hands it to AddressSelectionHandler.
 * Results are sent when ready becomes true or address changes, and the Rx subscriptions live in
 * viewModel.disposable until onDestroy clears them.
 */
package com.lanletor.location.locationsearch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.LocationSearchBindingBase
import com.google.gson.Gson
import com.heapanalytics.android.internal.HeapInternal
import com.lanletor.hyrecarandroid.R
import app.di.ActivityComponent
import di.LocationSearchParentProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.carlist.SearchResultClickListener
import location.pulse.LocationResultsAdapter
import location.pulse.PlacePrediction
import locationsearch.AddressSelectionHandler
import locationsearch.LocationErrorLogger
import locationsearch.LocationSearchViewModel
import locationsearch.PlaceErrorLogger
import locationsearch.PredictionsHandler
import locationsearch.SearchEditorActionListener
import locationsearch.SearchTextWatcher
import util.AndroidUtils
import java.util.Objects

class LocationSearchActivity : AppCompatActivity() {

    private lateinit var component: ActivityComponent

    lateinit var viewModel: LocationSearchViewModel

    lateinit var suggestLocationAdapter: LocationResultsAdapter

    lateinit var historyLocationAdapter: LocationResultsAdapter

    lateinit var binding: LocationSearchBindingBase

    /**
     * A null prediction does nothing. Otherwise the keyboard is hidden and focus moves off the
     * search field before the lookup starts.
     */
    fun onPredictionSelected(prediction: PlacePrediction?) {
        if (prediction == null) return
        AndroidUtils.hideKeyboard(this)
        binding.clearFocusView.requestFocus()

        val searchViewModel = viewModel
        // Setting ready to true fires the ready observer at once. It sends a result built from
        // whatever address holds now, with "" and 0.0 when address is empty.
        searchViewModel.ready.value = true
        // Fetches the place by id, then asks for at most one address at its coordinates.
        // singleOrError turns an empty address stream into an error.
        searchViewModel.placesSource.fetchPlace(prediction.placeId)
            .flatMap {
                // A place without coordinates raises an exception, which reaches onError and
                // PlaceErrorLogger.
                val latLng = it.latLng ?: throw Exception("latLng is null")
                searchViewModel.locationProvider.getAddress(latLng.latitude, latLng.longitude, 1).singleOrError()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { searchViewModel.loading.value = true }
            .doFinally { searchViewModel.loading.value = false }
            .subscribeBy(
                onError = { PlaceErrorLogger.INSTANCE.invoke(it) },
                onSuccess = { AddressSelectionHandler(searchViewModel, prediction).invoke(it) }
            )
            .addTo(searchViewModel.disposable)

        // The search field shows the prediction's description, and the cursor moves to its end.
        HeapInternal.suppress_android_widget_TextView_setText(binding.locationSearchEditText, prediction.description)
        binding.locationSearchEditText.setSelection(binding.locationSearchEditText.length())
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This check runs after super, so the location is refreshed only when no fragment is left
        // on the back stack.
        if (supportFragmentManager.backStackEntryCount == 0) {
            viewModel.refreshLocation(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_location_search

        )
        val parentComponent = (application as LocationSearchParentProvider).locationSearchParentComponent()
        Objects.requireNonNull(parentComponent)
        val activityComponent = ActivityComponent(parentComponent, this)
        component = activityComponent
        // viewModel is assigned here. onDestroy checks that it is initialized, in case onCreate
        // failed before this line.
        viewModel = activityComponent.viewModelProvider.get()
        // Both adapters are separate instances from the same provider
        suggestLocationAdapter = activityComponent.resultsAdapterProvider.get()
        historyLocationAdapter = activityComponent.resultsAdapterProvider.get()
        // Each handler is cast to a function type. If a handler does not implement it, the cast
        // throws ClassCastException.
        suggestLocationAdapter.onPredictionClick = locationsearch.PredictionSelectedHandler(this) as (PlacePrediction) -> Unit
        historyLocationAdapter.onPredictionClick = locationsearch.PredictionPickHandler(this) as (PlacePrediction) -> Unit

        binding.closeButton.setOnClickListener {
            finish()
        }

        binding.predictionList.adapter = suggestLocationAdapter
        binding.predictionList.layoutManager =
            LinearLayoutManager(this).apply {
                // Both lists fill from the bottom up.
                stackFromEnd = true
            }
        binding.searchHistoryList.adapter = historyLocationAdapter
        binding.searchHistoryList.layoutManager =
            LinearLayoutManager(this).apply {
                stackFromEnd = true
            }

        binding.lifecycleOwner = this
        binding.bindViewModel(viewModel)

        viewModel.predictions.observe(this, Observer { predictions ->
            if (predictions != null) {
                suggestLocationAdapter.predictions = predictions
                suggestLocationAdapter.notifyDataSetChanged()
            }
        })

        viewModel.nearbyPredictions.observe(this, Observer { history ->
            if (history != null) {
                historyLocationAdapter.predictions = history
                historyLocationAdapter.notifyDataSetChanged()
            }
        })

        // Acts only on true, reading address fields with empty-string and 0.0 fallbacks for each
        // missing value.
        viewModel.ready.observe(
            this, Observer {
                if (it) {
                    LocationSearchManager.sendResult(
                        LocationSearchResult.Builder()
                            .setCity(viewModel.address.value?.city ?: "")
                            .setLat(viewModel.address.value?.lat ?: 0.0)
                            .setLon(viewModel.address.value?.lng ?: 0.0)
                            .setState(viewModel.address.value?.state ?: "")
                            .build()
                    )
                }
            }
        )
        // Every address change also sends a result, so a selection can send both here and through
        // the ready observer.
        viewModel.address.observe(
            this, Observer {
                LocationSearchManager.sendResult(
                    LocationSearchResult.Builder()
                        .setCity(it.city ?: "")
                        .setLat(it.lat)
                        .setLon(it.lng)
                        .setState(it.state ?: "")
                        .build()
                )
            }
        )

        HeapInternal.instrument_android_widget_TextView_addTextChangedListener(
            binding.locationSearchEditText,
            SearchTextWatcher(this, viewModel)
        )

        binding.locationSearchEditText.setOnEditorActionListener(
            SearchEditorActionListener(
                viewModel,
                this
            )
        )

        // The 1 is passed to SearchResultClickListener as given.
        binding.nearbyLayout.setOnClickListener(SearchResultClickListener(this, viewModel, 1))

        val searchViewModel = viewModel
        searchViewModel.disposable.add(
            searchViewModel.searchHistory.hide()
                .switchMapSingle {
                    // switchMapSingle drops an in-flight lookup when a newer value arrives, so
                    // only the latest query reaches PredictionsHandler. The session token is
                    // passed as the second argument.
                    searchViewModel.sessionToken?.run {
                        // A failed lookup is logged and ends that query only, so later ones still search.
                        searchViewModel.placesSource.findPredictions(it, this)
                            .doOnError { error -> LocationErrorLogger.INSTANCE.invoke(error) }
                            .onErrorResumeNext(Single.never())
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = LocationErrorLogger.INSTANCE, onNext = { PredictionsHandler(searchViewModel).invoke(it) })
        )

        // Four view model fields are seeded from remoteParams values as they stand.
        viewModel.city.value = viewModel.remoteParams.screen_name
        viewModel.country.value = viewModel.remoteParams.location_description
        viewModel.postalCode.value = viewModel.remoteParams.location_apply_button_text
        viewModel.placeName.value = viewModel.remoteParams.nearby_button_title

        // Restores the stored search history as predictions
        viewModel.nearbyPredictions.value =
            viewModel.hcCache.loadSearchHistory().blockingGet().toList()
                .map { Gson().fromJson(it, PlacePrediction::class.java) }

        // postValue delivers on a later main-thread pass, not before onCreate returns.
        viewModel.region.postValue(viewModel.resources.getString(R.string.empty_prediction_error))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::viewModel.isInitialized) {
            // clear disposes every subscription the view model holds, including place lookups
            // still running.
            viewModel.disposable.clear()
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
        const val stable = 0
    }
}
