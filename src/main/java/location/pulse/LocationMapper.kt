package location.pulse

import com.lanletor.location.GeoLoc

/** Location constants of the explore search. */
object LocationMapper {
    /** The place of "no location chosen": a search from it has no geo centre. */
    @JvmField
    val EMPTY_LOCATION = GeoLoc(0.0, 0.0)
}
