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

    /** A null state leaves the view enabled as it is. */
    @JvmStatic
    fun setButtonEnabled(view: android.view.View, enabled: Boolean?) {
        if (enabled != null) view.isEnabled = enabled
    }

    /** Shows the view while loading, hides it (GONE) otherwise. */
    @JvmStatic
    fun setLoadingVisibility(view: android.view.View, loading: Boolean?) {
        view.visibility = if (loading == true) android.view.View.VISIBLE else android.view.View.GONE
    }

    /** VISIBLE when true, GONE otherwise. */
    @JvmStatic
    fun setVisible(view: android.view.View, visible: Boolean?) {
        adapters.BindingAdapters.setVisible(view, visible)
    }
}
