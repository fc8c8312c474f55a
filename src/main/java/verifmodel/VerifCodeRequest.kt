package verifmodel

import com.google.gson.annotations.SerializedName

/** Body of the phone-verification request: the number the one-time code is sent to. */
data class VerifCodeRequest(
    @SerializedName("phone") var phone: String? = null
)
