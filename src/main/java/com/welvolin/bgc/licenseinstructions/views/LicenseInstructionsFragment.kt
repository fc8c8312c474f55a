package com.welvolin.bgc.licenseinstructions.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.di12.BackLicenseParentProvider
import app.ui.binding2.VerificationBindingBase
import com.google.gson.Gson
import com.lanletor.coremodule.db.FrontLicenseCaptureRemote
import com.lanletor.hyrecarandroid.R
import com.welvolin.bgc.BgcNavigator
import verification.LicenseCaptureState

/**
 * Background-check step before the license photos: how to take them (the "front_license_capture"
 * remote texts, the built-in defaults when missing or unreadable). Its button and its close image
 * go on to the front-license step.
 */
class LicenseInstructionsFragment : Fragment() {

    companion object {}

    lateinit var binding: VerificationBindingBase
    lateinit var bgcNavigator: BgcNavigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_license_instructions, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        // The host activity must implement BackLicenseParentProvider; its graph gives the flow's
        // navigator and the remote config.
        val dependencies = (activity as BackLicenseParentProvider).getComponent()
        bgcNavigator = dependencies.getNavigator()
        val remote = try {
            Gson().fromJson(dependencies.getAppScope().getValue("front_license_capture"), FrontLicenseCaptureRemote::class.java)
        } catch (e: Exception) {
            null
        } ?: FrontLicenseCaptureRemote()
        binding.setVerificationViewModel(LicenseCaptureState(remote, { true }, object : LicenseCaptureState.Actions {
            override fun next() = bgcNavigator.showFrontLicense()
            override fun submit() = bgcNavigator.showFrontLicense()
            override fun retake() = bgcNavigator.showLicenseInstructions()
        }))
    }
}
