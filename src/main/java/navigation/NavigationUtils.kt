package navigation

import android.os.Bundle
import androidx.navigation.NavController

/** The pay split edit screen's name for NavController.navigateSafe. */
object NavigationUtils {
    @JvmStatic
    fun navigateSafely(navController: NavController, destinationId: Int, args: Bundle?) =
        navController.navigateSafe(destinationId, args)
}
