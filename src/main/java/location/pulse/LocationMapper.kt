package location.pulse

import com.google.android.gms.maps.model.LatLng
import com.lanletor.location.GeoLoc

/** Location constants of the explore search. */
object LocationMapper {
    /** The place of "no location chosen": a search from it has no geo centre. */
    @JvmField
    val EMPTY_LOCATION = GeoLoc(0.0, 0.0)

    /** The map position of a location. */
    @JvmStatic
    fun toLatLng(location: GeoLoc): LatLng = LatLng(location.lat, location.lng)
}
