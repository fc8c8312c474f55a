package converters

import com.google.android.libraries.places.api.model.AutocompletePrediction
import location.pulse.PlacePrediction

/** A Places autocomplete prediction as the location lists show it (plain texts, no styling). */
fun AutocompletePrediction.toPlacePrediction(): PlacePrediction =
    PlacePrediction(
        placeId,
        getFullText(null).toString(),
        getPrimaryText(null).toString(),
        getSecondaryText(null).toString(),
        placeTypes
    )
