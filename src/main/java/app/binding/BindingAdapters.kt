package app.binding

import retrofit2.HttpException
import retrofit2.Response

/** Response checks of the link API calls that answer with no body. */
object BindingAdapters {
    /** Throws the call's HttpException when the server refused it. */
    @JvmStatic
    fun checkResponse(response: Response<*>) {
        if (!response.isSuccessful) throw HttpException(response)
    }
}
