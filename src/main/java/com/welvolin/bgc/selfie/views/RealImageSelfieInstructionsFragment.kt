package com.welvolin.bgc.selfie.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.di12.BackLicenseParentProvider
import app.ui.callbacks2.DispatchClickListener
import app.ui.listeners4.ViewClickListener
import com.lanletor.hyrecarandroid.R
import com.welvolin.bgc.BgcNavigator

/**
 * Background-check step that asks the driver for a selfie of the real face (no photo of a photo);
 * its capture button opens the selfie capture, its continue button moves the flow on.
 */
class RealImageSelfieInstructionsFragment : Fragment() {

    companion object {}

    lateinit var bgcNavigator: BgcNavigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_real_image_selfie_instructions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.selfieCapture)!!.setOnClickListener(ViewClickListener(this, 0))
        view.findViewById<View>(R.id.selfieContinue)!!.setOnClickListener(DispatchClickListener(this, 3))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host activity must implement BackLicenseParentProvider; its graph gives the flow's
        // navigator.
        if (!this::bgcNavigator.isInitialized) {
            bgcNavigator = (activity as BackLicenseParentProvider).getComponent().getNavigator()
        }
    }
}
