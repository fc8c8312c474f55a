/*
 * Shows auto-mode capture help whose posted label depends on the capture mode read from the job
 * settings, and opens the automatic camera when the button is tapped. onViewCreated builds
 * controllerParamMgr before onResume reads it, which relies on the fragment lifecycle running
 * onViewCreated first.
 */
package com.lanlazo.obrerio.workflow.screen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import viewbinding.viewBinding
import com.lanletor.hyrecarandroid.R
import app.concurrent.ConfigReader
import uikitbinding.FragmentMitekCaptureSelfieHelpBinding
import config.values.ResourceLabel
import app.facecapture2.CaptureMode
import org.greenrobot.eventbus.EventBus
import controller.ControllerParams
import app.config.json.WorkflowParamManager

class AutoModeHelpFragment : Fragment(R.layout.fragment_mitek_capture_selfie_help) {

    private val binding: FragmentMitekCaptureSelfieHelpBinding by viewBinding(FragmentMitekCaptureSelfieHelpBinding::bind)
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controllerParamMgr: ControllerParams

    override fun onResume() {
        super.onResume()
        // Only IQA_ONLY gets its own prompt; every other capture mode falls back to the smile
        // prompt.
        val label = if (controllerParamMgr.captureMode == CaptureMode.IQA_ONLY)
            R.string.obrerio_auto_mode_help_iqa_only_tts
        else
            R.string.obrerio_auto_mode_help_smile_tts
        EventBus.getDefault().post(ResourceLabel(label))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val clientConfig = ConfigReader.getJobSettings(requireActivity())
        WorkflowParamManager(clientConfig) // TODO:  Delete?
        controllerParamMgr = ControllerParams(clientConfig)

        binding.button.setOnClickListener {
            OpenAutoModeCameraAction().invoke(this)
        }
    }
}
