package verifmodel

import com.google.gson.annotations.SerializedName

/** Body of the code check: the number and the one-time code the driver typed. */
data class VerifCodeSubmitRequest(
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("code") var code: String? = null
)
