/*
 * Implements UserRepository by forwarding each call to either authApi or authGraphQl and returning
 * that call's Single. The profile and registration results are the exceptions: they pass through
 * mapper objects that are given this repository. No call depends on another having run first.
 */
package app.auth

import app.drivers.DriversRemoteFactory
import app.profile2.AuthRemoteSource
import com.welvolin.authentication.data.AuthApi
import com.welvolin.usermanager.AccessToken
import com.welvolin.usermanager.User
import com.lanletor.coremodule.db.EliteDriversRemote
import io.reactivex.Single
import navigation.RemoteConfigSource

internal class UserRepositoryImpl(
    private val authApi: AuthApi,
    @JvmField val authGraphQl: AuthRemoteSource,
    private val scope: RemoteConfigSource,
) : UserRepository {

    /**
     * Built once per instance from the same config source given to the constructor. It is a var,
     * so code in this module can replace it.
     */
    internal var eliteDriversRemote: EliteDriversRemote =
        DriversRemoteFactory.create(scope)

     /**
      * The profile from authGraphQl is turned into a User by ProfileUserMapper, which receives
      * this repository and the value 1.
      */
     override fun getCurrentUser(): Single<User> {
        return authGraphQl.getProfile()
            .map(ProfileUserMapper(this, 1))
    }
    /**
     * Returns updateSocialInfo's Boolean unchanged; nothing is checked locally.
     */
    override fun checkPassword(email: String?, password: String?, authToken: String?): Single<Boolean> {
        return authGraphQl.updateSocialInfo(email, password, authToken)
    }
    override fun isEmailAvailable(password: String?): Single<Boolean> {
        return authGraphQl.resetPassword(password)
    }
    override fun login(firstName: String?, lastName: String?): Single<AccessToken> {
        // Null names become empty strings, so authApi always receives non-null values.
        return authApi.getAccessToken(firstName.orEmpty(), lastName.orEmpty())

}
    override fun createUser(
        signUpFlowType: String?,
        shortLink: String?,
        authLink: String?,
        roleId: String?,
        organisatorId: String?,
        oropcode: String?
    ): Single<User> {
        // A pre-registration token is fetched first, and only on success is it handed to
        // RegisterTokenMapper, which holds the six sign-up fields and yields the User. A failed
        // token request ends the chain with that error.
        val token = authApi.getAccessTokenBeforeRegistration()
            .flatMap(
                @Suppress("UNCHECKED_CAST") (RegisterTokenMapper(this,
                    signUpFlowType,
                    shortLink,
                    authLink,
                    roleId,
                    organisatorId,
                    oropcode
                ) as io.reactivex.functions.Function<AccessToken, Single<User>>)
            )
        return token

    }
    override fun refreshToken(code: String): Single<AccessToken> {
        return authApi.getAccessTokenByCode(code)
    }
}
