package verifmodel

import com.google.gson.annotations.SerializedName

/**
 * Answer of the phone-verification API, both on success and as an error body: success, and the
 * server's message when it refused.
 */
open class VerifResponse(
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("message") var message: String? = null
) {
    val isSuccess: Boolean
        get() = success == true

    /** The server's reason, or "" when it gave none. */
    fun errorMessage(): String = message ?: ""
}

/** Answer to a code request. */
class ResponseVerifCodeRequest : VerifResponse()

/** Answer to a code check. */
class ResponseVerifCodeSubmit : VerifResponse()
