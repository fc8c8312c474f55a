package com.welvolin.zalrivel.dl

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanletor.hyrecarandroid.R

/** The driver's-licence instructions screen's way on: to the camera that retakes the photo. */
object DriverLicenseFragmentDirections {
    fun actionDlToCamera(): NavDirections = object : NavDirections {
        override fun getActionId(): Int = R.id.action_dl_to_camera
        override fun getArguments(): Bundle = Bundle()
    }
}
