/*
 * Shows the auto-mode tutorial: it posts the tutorial label to the EventBus on each resume, starts
 * the image's frame animation if it has one, and opens the automatic camera from the continue
 * button.
 */
package com.lanlazo.obrerio.workflow.screen

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import viewbinding.viewBinding
import com.lanletor.hyrecarandroid.R
import app.concurrent.ConfigReader
import config.values.ResourceLabel
import org.greenrobot.eventbus.EventBus
import com.lanlazo.obrerio.workflow.databinding.ObrerioFragmentAutoModeTutorialBinding
import app.config.json.WorkflowParamManager

class AutoModeTutorialFragment : Fragment(R.layout.obrerio_fragment_auto_mode_tutorial) {

    private val binding: ObrerioFragmentAutoModeTutorialBinding by viewBinding(ObrerioFragmentAutoModeTutorialBinding::bind)

    override fun onResume() {
        super.onResume()
        // Posted on every resume, so returning to this screen announces the tutorial again.
        EventBus.getDefault().post(ResourceLabel(R.string.obrerio_auto_mode_tutorial_tts))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val clientConfig = ConfigReader.getJobSettings(requireActivity())
        WorkflowParamManager(clientConfig) // TODO:  Delete?

        val icon = binding.image.drawable
        // The type check lets the layout hold a static image as well; only an AnimationDrawable is
        // started, and anything else is shown unchanged.
        if (icon is AnimationDrawable)
            icon.start()

        binding.buttonContinue.setOnClickListener {
            OpenAutoModeCameraAction().invoke(this)
        }
    }
}
