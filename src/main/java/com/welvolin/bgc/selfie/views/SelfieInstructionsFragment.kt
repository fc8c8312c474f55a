package com.welvolin.bgc.selfie.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.di12.BackLicenseParentProvider
import app.ui.callbacks.FragmentClickDispatcher
import app.ui.listeners5.ClickHandler
import com.lanletor.hyrecarandroid.R
import com.welvolin.bgc.BgcNavigator

/**
 * Background-check step that tells the driver how to take the selfie; its continue button goes on
 * to the selfie step, its capture button opens the selfie capture.
 */
class SelfieInstructionsFragment : Fragment() {

    companion object {}

    lateinit var bgcNavigator: BgcNavigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_selfie_instructions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.selfieContinue)!!.setOnClickListener(ClickHandler(this, 1))
        view.findViewById<View>(R.id.selfieCapture)!!.setOnClickListener(FragmentClickDispatcher(this, 2))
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
