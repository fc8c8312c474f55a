package location.pulse

import com.google.android.libraries.places.api.model.Place

/**
 * One place suggestion of the location search, as shown in its lists and kept (as JSON) in the
 * search history: the place id to look the place up by, its full text and its two text lines.
 */
data class PlacePrediction(
    @JvmField val placeId: String,
    @JvmField val description: String,
    @JvmField val primaryText: String,
    @JvmField val secondaryText: String,
    @JvmField val placeTypes: List<Place.Type>? = null
)
