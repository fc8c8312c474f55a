package utils

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Whether destinationId is the link flow's current screen, so that a result arriving late does not
 * navigate away from a screen the user has already left.
 */
fun isCurrentDestination(fragment: Fragment, destinationId: Int): Boolean =
    fragment.findNavController().currentDestination?.id == destinationId
