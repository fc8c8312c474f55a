package app.ownerprofile

import com.google.gson.GsonBuilder
import com.welvolin.ownerprofile.models.OwnerResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import navigation.RemoteConfigSource
import search.Client

/**
 * Reads an owner's profile record (photo, place, about text, listed cars) from the search
 * service's owners index, by owner id. The record's dates are ISO-8601 strings.
 */
class OwnerRepositoryImpl(private val remoteConfig: RemoteConfigSource) : OwnerRepository {
    private val client: Client by lazy { Client() }
    private val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create()

    /** The lookup blocks, so it runs on the io scheduler; an unknown owner fails the Single. */
    override fun getOwnerById(ownerId: String): Single<OwnerResponse> =
        Single.fromCallable {
            val record = client.getIndex(OWNERS_INDEX).getObject(ownerId)
            gson.fromJson(record.toString(), OwnerResponse::class.java)
        }.subscribeOn(Schedulers.io())

    private companion object {
        const val OWNERS_INDEX = "owners"
    }
}
