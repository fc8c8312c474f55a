/*
 * Holds a chosen location as city, state and coordinates, with a builder for callers that set the
 * fields one at a time.
 */
package com.lanletor.location.locationsearch

/** The location the search screen settled on: city, state and coordinates. */
data class LocationSearchResult(
    val city: String,
    val state: String,
    val lat: Double,
    val lon: Double
) {
    /**
     * Unset fields keep their defaults, 0.0 for the coordinates, so build never throws even when
     * nothing was set.
     */
    class Builder {
        private var city: String = ""
        private var state: String = ""
        private var lat: Double = 0.0
        private var lon: Double = 0.0

        /**
         * Each setter returns the builder through apply, so calls chain.
         */
        fun setCity(city: String) = apply { this.city = city }

        fun setState(state: String) = apply { this.state = state }

        fun setLat(lat: Double) = apply { this.lat = lat }

        fun setLon(lon: Double) = apply { this.lon = lon }

        fun build() = LocationSearchResult(city, state, lat, lon)
    }
}
