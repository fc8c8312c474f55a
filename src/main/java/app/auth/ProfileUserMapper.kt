/*
 * Turns the backend's private profile into the session's User. The driver, background-check,
 * missing-info and location parts are each read through ?., so any absent part leaves its fields
 * null rather than failing.
 */
package app.auth

import app.driver.DriverVerificationStatus
import com.welvolin.graphql.api.fragment.UserPrivateDetails
import com.welvolin.usermanager.User
import io.reactivex.functions.Function

/**
 * The signed-in account as the session keeps it, from the profile the backend answers: contact
 * data, the background-check state and which documents are still missing; a driver listed in
 * remote config's elite drivers is elite.
 */
internal class ProfileUserMapper(private val repository: UserRepositoryImpl, private val kind: Int) :
    Function<UserPrivateDetails, User> {
    override fun apply(profile: UserPrivateDetails): User {
        // check and missing are read once up front, so each field below falls back to null when
        // the driver, its background check or its missing-info block is absent.
        val check = profile.driver?.backgroundCheck
        val missing = check?.missingInfo
        val driverId = profile.driver?.id
        // bgcVerification matches the backend status by enum name. A name DriverVerificationStatus
        // lacks becomes UNKNOWN, and a null status stays null. A null driverId is never elite, and
        // then the remote list is not read.
        return User(
            id = profile.id,
            driverId = driverId,
            firstName = profile.firstName,
            lastName = profile.lastName,
            email = profile.email,
            phone = profile.phone,
            zip = profile.location?.zip,
            city = profile.location?.city,
            state = profile.location?.state,
            aboutMe = profile.driver?.aboutMe,
            avatar = profile.profilePhoto?.url,
            dateOfBirth = check?.dateOfBirth,
            createdAt = profile.createdAt,
            bgcVerification = check?.verificationStatus?.let { status ->
                DriverVerificationStatus.values().firstOrNull { it.name == status.name }
                    ?: DriverVerificationStatus.UNKNOWN
            },
            isDriverLicense = missing?.driverLicense,
            isProfileImage = missing?.profilePicture,
            isProofOfResidency = missing?.address,
            isAldeNex = missing?.mvr,
            isEliteDriver = driverId != null && repository.eliteDriversRemote.driver_ids.contains(driverId),
            requiresTos = profile.requiresTosAcceptance,
            impactClickId = profile.impactClickId
        )
    }
}
