package com.lanlazo.obrerio.workflow.screen

import androidx.fragment.app.Fragment
import com.lanlazo.obrerio.workflow.ObreRioFragment
import navigation.replaceFragment

/**
 * Opens the auto-mode camera: the capture screen takes the calling screen's place in the
 * workflow's container.
 */
class OpenAutoModeCameraAction : (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) {
        replaceFragment(fragment.parentFragmentManager, ObreRioFragment())
    }
}
