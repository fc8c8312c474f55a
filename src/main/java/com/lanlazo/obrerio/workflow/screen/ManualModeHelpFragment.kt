/*
 * Shows the manual-mode help screen. Each time it resumes, it posts a ResourceLabel event on the
 * default EventBus carrying the help string. Its single button goes back to the previous
 * navigation destination.
 */
package com.lanlazo.obrerio.workflow.screen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import viewbinding.viewBinding
import com.lanlazo.obrerio.workflow.databinding.ObrerioFragmentManualModeHelpBinding
import com.lanletor.hyrecarandroid.R
import app.concurrent.ConfigReader
import config.values.ResourceLabel
import app.config.json.WorkflowParamManager
import org.greenrobot.eventbus.EventBus

internal class ManualModeHelpFragment : Fragment(R.layout.obrerio_fragment_manual_mode_help) {

    private val binding by viewBinding(ObrerioFragmentManualModeHelpBinding::bind)

    override fun onResume() {
        super.onResume()
        // This is posted in onResume rather than onViewCreated, so the label is sent again every
        // time the screen returns to the foreground, not only when it is first created.
        EventBus.getDefault().post(ResourceLabel(R.string.obrerio_manual_mode_help_tts))
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // Initialize parameter managers.
        val config = ConfigReader.getJobSettings(requireActivity())
        WorkflowParamManager(config)

        with(binding) {
            buttonContinue.setOnClickListener {
                // navigateUp pops this destination, returning to whichever screen opened the help.
                findNavController().navigateUp()
            }
        }
    }

}
