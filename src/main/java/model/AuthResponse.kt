package model

/**
 * The link user's session: the user token (sent as the access token) and the user id, as the
 * users/actions call answers them under "user" or as Api.setUserToken builds them under "data".
 */
class AuthResponse(private val _data: Data? = null) {
    class Data(val accessToken: String?, val userId: String?)
    class User(val token: String?, val id: String?)

    @com.google.gson.annotations.SerializedName("user")
    private val _user: User? = null

    val data: Data get() = _data ?: Data(_user?.token, _user?.id)
    val user: User get() = _user ?: User(_data?.accessToken, _data?.userId)
}
