/*
 * Shows stored locations on a map along with a list of days, and loads them when the screen opens.
 * onCreate builds a LocationHistoryComponent from the application's parent component and takes the
 * view model and list adapter from it. It then starts the MapView and asks for the map
 * asynchronously. Three LiveData values from the view model drive the screen: first-day locations
 * redraw the map markers, the day list fills the adapter and reveals the list, and the title sets
 * the date label. The location load runs on the io scheduler, and its result goes to
 * LocationHistorySuccessHandler. Each lifecycle override forwards to the MapView, which needs
 * those calls to work.
 */
package com.lanletor.location.history

import android.os.Bundle
import android.os.RemoteException
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.GoogleMap as a_2
import bindings.MapListBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.MarkerOptions as d_2
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.lanletor.hyrecarandroid.R
import com.lanletor.location.GeoLoc
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import location.pulse.LocationMapper
import app.locationhistory.LocationHistoryAdapter
import app.locationhistory.LocationHistoryComponent
import app.locationhistory.LocationHistoryErrorLogger
import app.locationhistory.LocationHistoryItemHandler
import app.locationhistory.LocationHistoryMapCallback
import locationhistory.LocationHistoryParentProvider
import app.locationhistory.LocationHistorySuccessHandler
import app.locationhistory.LocationHistoryViewModel
import java.util.Objects

class LocationHistoryActivity : AppCompatActivity() {
    private lateinit var component: LocationHistoryComponent

    lateinit var viewModel: LocationHistoryViewModel

    lateinit var locationHistoryAdapter: LocationHistoryAdapter

    lateinit var binding: MapListBinding
    /**
     * Stays null until something assigns the ready map. Until then, the first-day observer draws
     * nothing.
     */
    var map: a_2? = null

    /**
     * Clears every marker and adds one marker per GeoLoc on googleMap. The camera is then fitted
     * to all points, but on the map field, so a null map leaves the markers drawn and the camera
     * where it was. An empty list just clears the map.
     */
    fun drawLocations(googleMap: a_2, asList: List<GeoLoc>) {
        try {
            googleMap.clear()
        } catch (e: RemoteException) {
            // Any RemoteException is rethrown wrapped in RuntimeRemoteException, the same way for
            // each map call below.
            throw RuntimeRemoteException(e)
        }
        asList.forEach {
            val markerOptions = d_2()
            markerOptions.position(LocationMapper.toLatLng(it))
            googleMap.addMarker(markerOptions)
        }
        // LatLngBounds.Builder.build throws when no point was included, so the camera step needs
        // at least one location.
        if (asList.isNotEmpty()) {
            val latLngBoundsBuilder = LatLngBounds.Builder()
            asList.forEach {
                latLngBoundsBuilder.include(LocationMapper.toLatLng(it))
            }
            map?.let { currentMap ->
                val bounds = latLngBoundsBuilder.build()
                // Builds a camera update for the bounds and applies it to the map
                val cameraUpdate = try {
                    CameraUpdateFactory.newLatLngBounds(bounds, 0)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                try {
                    currentMap.moveCamera(cameraUpdate)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
        }

    }

    /**
     * The binding must exist first, because every later step and every lifecycle forward reaches
     * the MapView through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_history)
        // The cast fails with ClassCastException unless the application implements
        // LocationHistoryParentProvider. requireNonNull then stops a null parent component before
        // it is used.
        val parentComponent = (application as LocationHistoryParentProvider).locationHistoryParentComponent()
        Objects.requireNonNull(parentComponent)
        val historyComponent = LocationHistoryComponent(parentComponent, this)
        component = historyComponent
        viewModel = historyComponent.viewModelProvider.get()
        locationHistoryAdapter = historyComponent.adapterProvider.get()
        binding.lifecycleOwner = this
        // MapView.onCreate runs before getMapAsync and receives the same saved state.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(LocationHistoryMapCallback(this))
        // Draws only once the map callback has set map; locations that arrive earlier are not
        // drawn here.
        viewModel.firstDayLocations.observe(this, Observer {
            // Null emissions are ignored, so the previous markers stay.
            if (it != null) {
                map?.let { currentMap -> drawLocations(currentMap, it) }
            }
        })
        viewModel.locationsByDate.observe(this, Observer {
            if (it != null) {
                // The click handler is set again on each emission; the visibility changes swap the
                // progress bar for the list and back button.
                locationHistoryAdapter.locationsByDate = it
                // A picked day becomes the one the map and the date label show.
                locationHistoryAdapter.onItemClick = { day -> LocationHistoryItemHandler(this).invoke(day) }
                binding.progressBar.visibility = View.GONE
                binding.backButton.visibility = View.VISIBLE
                binding.dateList.visibility = View.VISIBLE
            }
        })
        viewModel.firstDayTitle.observe(this, Observer {
            if (it != null) {
                binding.dateView.text = it
            }
        })
        // Copied into a local so both lambdas capture one fixed view model.
        val historyViewModel = viewModel
        // Read on the io scheduler, handled on the main thread (the handler sets LiveData values);
        // the disposable is kept in the view model's composite.
        historyViewModel.disposables.add(
            historyViewModel.dataSource.observeLocations()
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { LocationHistoryErrorLogger.instance.invoke(it) },
                    onSuccess = { LocationHistorySuccessHandler(historyViewModel).invoke(it) }
                )
        )
        // The back button behaves exactly like the system back action.
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        binding.dateList.apply {
            // The day list is laid out vertically with the injected adapter.
            layoutManager = LinearLayoutManager(this@LocationHistoryActivity)
            adapter = locationHistoryAdapter
        }
    }

    companion object {}

    /**
     * MapView forwarding runs after the matching super call in every override below.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }
}
