package app.belsaro.api

import app.binding.BindingAdapters
import retrofit2.Response

/** Throws the call's HttpException when the server refused it. */
internal fun Response<*>.checkSuccessful() = BindingAdapters.checkResponse(this)
