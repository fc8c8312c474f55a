/*
 * Shows a help screen after an automatic capture attempt, posting the timeout label to the
 * EventBus on each resume and reopening the automatic camera when the user taps the button.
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
import org.greenrobot.eventbus.EventBus
import app.config.json.WorkflowParamManager

class AutoModeFailoverFragment : Fragment(R.layout.fragment_mitek_capture_selfie_help) {

    private val binding: FragmentMitekCaptureSelfieHelpBinding by viewBinding(FragmentMitekCaptureSelfieHelpBinding::bind)

    override fun onResume() {
        super.onResume()
        // Posting in onResume rather than onViewCreated repeats the label whenever the user
        // returns to this screen, not only on first display.
        EventBus.getDefault().post(ResourceLabel(R.string.obrerio_timeout_tts))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val clientConfig = ConfigReader.getJobSettings(requireActivity())
        WorkflowParamManager(clientConfig) // TODO:  Delete?

        binding.button.setOnClickListener {
            OpenAutoModeCameraAction().invoke(this)
        }
    }
}
