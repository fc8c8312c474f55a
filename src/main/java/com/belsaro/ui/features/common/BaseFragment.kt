/*
 * Gives fragments a Koin-injected ExceptionHandler that records an exception and then rethrows it,
 * plus a map of views by id. The map is emptied each time the fragment's view is destroyed, and
 * subclasses may replace both the map and how it is cleared.
 */
package com.belsaro.ui.features.common

import android.view.View
import androidx.fragment.app.Fragment
import com.belsaro.common.sentry.ExceptionHandler
import org.koin.android.ext.android.inject

internal abstract class BaseFragment : Fragment() {

    val exceptionHandler: ExceptionHandler by inject()

    /**
     * The return type is Nothing, so callers can use this where a value is expected. The exception
     * is always captured first and then propagates to the caller.
     */
    fun reportException(ex: Exception): Nothing {
        exceptionHandler.captureException(exception = ex)
        throw ex
    }

    /** The name some screens call reportException by. */
    protected fun handleException(ex: Exception): Nothing = reportException(ex)

    /** Runs block; an exception is recorded and rethrown (see reportException). */
    protected fun <T> guard(block: () -> T): T = try {
        block()
    } catch (ex: Exception) {
        reportException(ex)
        throw ex
    }

    protected open val viewCache = mutableMapOf<Int, View>()

    protected open fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
