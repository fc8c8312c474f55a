package com.lanlazo.obrerio.workflow.screen

import androidx.fragment.app.Fragment
import app.listeners3.MultiActionClickListener
import com.lanlazo.obrerio.workflow.ObreRioFragment
import navigation.replaceFragment

/**
 * Opens the capture camera: the capture screen takes the calling screen's place in the
 * workflow's container. From the failover screen (auto capture timed out) it is its merged click,
 * which switches the session to manual capture (mode 1) first.
 */
class OpenAutoModeCameraAction : (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) {
        if (fragment is AutoModeFailoverFragment) {
            MultiActionClickListener(fragment, 6).onClick(fragment.view)
            return
        }
        replaceFragment(fragment.parentFragmentManager, ObreRioFragment())
    }
}
