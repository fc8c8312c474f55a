/*
 * Shows a single location on a Google map. newInstance stores the GeoLoc in the arguments,
 * onCreate reads it back into geoLoc, and onCreateView creates the MapView and asks for the map
 * through CarLocMapCallback. The fragment forwards its lifecycle events to the MapView, which
 * needs them.
 */
package com.welvolin.booking_flow.car_detail.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.fragment.clicks.CarLocMapCallback

import com.google.android.gms.maps.MapView
import com.lanletor.hyrecarandroid.R
import com.lanletor.location.GeoLoc

class CarLocMapFragment : Fragment() {

    /**
     * Stays at (0, 0) when the arguments hold no GeoLoc.
     */
    var geoLoc: GeoLoc = GeoLoc(.0, .0)
    var mapView: MapView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val arg = it.getParcelable<GeoLoc>(GEO_LOC)
            if (arg != null) {
                geoLoc = arg
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_car_loc_map, container, false)

            // mapView is kept so the lifecycle methods can reach the MapView; it is null before
            // onCreateView and after onDestroyView.
            with(view.findViewById<MapView>(R.id.googleMap)) {
            onCreate(savedInstanceState)
            this.getMapAsync(CarLocMapCallback(this@CarLocMapFragment))
            mapView = this
        }

        return view
    }

    /**
     * Destroying the map with the view and dropping the reference makes the onDestroy call below
     * do nothing once the view is gone.
     */
    override fun onDestroyView() {
        mapView?.onDestroy()
        mapView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    companion object {
        private const val GEO_LOC = "GEO_LOC"

        /** The map centres on loc. */
        fun newInstance(loc: GeoLoc) = CarLocMapFragment().apply {
            arguments = Bundle().apply { putParcelable(GEO_LOC, loc) }
        }
    }
}
