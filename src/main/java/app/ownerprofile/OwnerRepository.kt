package app.ownerprofile

import com.welvolin.ownerprofile.models.OwnerResponse
import io.reactivex.Single

/**
 * The owner profile's data: one owner's record with the owner's listed cars.
 */
interface OwnerRepository {
    fun getOwnerById(ownerId: String): Single<OwnerResponse>
}
