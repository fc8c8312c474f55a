/*
 * Shows the captured selfie for confirmation: it reads the capture result from the activity-scoped
 * FacialCaptureViewModel, decodes its image bytes into a bitmap for the preview, and wires confirm
 * and retake buttons to actions that complete or restart the workflow.
 */
package com.lanlazo.obrerio.workflow.screen

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import viewbinding.viewBinding
import com.lanletor.hyrecarandroid.R
import app.concurrent.ConfigReader
import config.values.ResourceLabel
import org.greenrobot.eventbus.EventBus
import viewmodel.FacialCaptureViewModel
import results.CaptureResult
import com.lanlazo.obrerio.workflow.databinding.ObrerioFragmentManualReviewBinding
import app.config.json.WorkflowParamManager

class ObreRioManualReviewFragment : Fragment(R.layout.obrerio_fragment_manual_review) {

    internal val binding: ObrerioFragmentManualReviewBinding by viewBinding(ObrerioFragmentManualReviewBinding::bind)

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().post(ResourceLabel())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing requireActivity() rather than this fragment scopes the view model to the
        // activity, so it is shared with the activity's other fragments.
        val viewModel =
            ViewModelProvider(requireActivity()).get(FacialCaptureViewModel::class.java)

        // captureResult holds an Intent; when it is null the preview stays empty but both buttons
        // are still wired.
        val intent = viewModel.captureResult.value
        if (intent != null) {
            val res = intent.extras?.get("FACIAL_CAPTURE_RESULT") as CaptureResult.CaptureSuccess
            val imageBytes = res.imageBytes
            val imageData =
                BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            binding.imagePreview.setImageBitmap(imageData)
        }

        binding.buttonConfirmImage.setOnClickListener {
            // Both actions receive the view model rather than the fragment.
            NavigateCompleteWorkflow().invoke(viewModel)
        }

        binding.buttonRetake.setOnClickListener {
            RestartWorkflowEvent().invoke(viewModel)
        }

        val clientConfig = ConfigReader.getJobSettings(requireActivity())
        WorkflowParamManager(clientConfig) // TODO:  Delete?
    }
}
