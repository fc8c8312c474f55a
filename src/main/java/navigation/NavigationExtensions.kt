/*
 * Extension wrappers that pass a NavController and a destination to LoginNavigator's static
 * transitions, plus a navigate call that ignores unreachable destinations.
 */
package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import accountui.AppModel
import app.link.login.LoginNavigator
import app.search.SearchResultsAdapter

/** Kotlin call forms of the LoginNavigator transitions the Belsaro screens use. */
fun NavController.navigateFade(destinationId: Int, args: Bundle? = null) =
    LoginNavigator.navigateFade(this, destinationId, args)

fun NavController.navigateSlide(destinationId: Int, args: Bundle? = null) =
    LoginNavigator.navigatePushSlide(this, destinationId, args)

/**
 * Goes through navigatePushTop, not navigatePushSlide.
 */
fun NavController.slideTransition(destinationId: Int, args: Bundle? = null) =
    LoginNavigator.navigatePushTop(this, destinationId, args)

fun NavController.navigateReplace(destinationId: Int, args: Bundle? = null) =
    LoginNavigator.navigateReplace(this, destinationId, args)

/**
 * Makes the same LoginNavigator.navigateReplace call as navigateReplace.
 */
fun NavController.navigateNoAnimation(destinationId: Int, args: Bundle? = null) =
    LoginNavigator.navigateReplace(this, destinationId, args)

/** Ignores a destination the current graph position cannot reach (a double tap, for one). */
fun NavController.navigateSafe(destinationId: Int, args: Bundle? = null) {
    // NavController.navigate throws IllegalArgumentException when the destination or action is
    // unknown from the current destination; catching it turns the call into a no-op, while other
    // exceptions still propagate.
    try {
        navigate(destinationId, args)
    } catch (e: IllegalArgumentException) {
        // not reachable from here
    }
}

/**
 * Alias of navigateSafe.
 */
fun NavController.safeNavigate(destinationId: Int, args: Bundle? = null) = navigateSafe(destinationId, args)

/**
 * The receiver is the calling fragment, passed to LoginNavigator unchanged.
 */
internal fun Fragment.navigateToLinkItem(
    appModel: AppModel,
    isFocused: Boolean,
    partner: SearchResultsAdapter.SearchItem,
    isRoot: Boolean
) = LoginNavigator.navigateToLinkItem(this, appModel, isFocused, partner, isRoot)
