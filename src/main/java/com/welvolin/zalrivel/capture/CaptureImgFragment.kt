package com.welvolin.zalrivel.capture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import analytics.upload.Analytics
import app.di6.ActivityComponent
import app.di6.AppComponent
import app.di6.ComponentHolder
import app.ui.handlers.CaptureClickListener
import app.ui.listeners4.ViewClickListener
import com.lanletor.hyrecarandroid.R
import missingdocbinding.CaptureImageBinding
import zalrivel.CaptureSubmitClickListener
import zalrivel.ZalriVelViewModel
import java.io.File

/**
 * Capture screen of the document resubmission: takes the photo of the document named by its
 * caption ("from_driver_license", "from_driving_history", "from_proof_of_resi"), shows it and
 * uploads it as that document.
 */
class CaptureImgFragment : Fragment() {

    companion object {
        /** Argument key of the caption that names the captured document. */
        const val EXTRA_CAPTION = "CAPTION"

        fun newInstance(caption: String): CaptureImgFragment = CaptureImgFragment().apply {
            arguments = Bundle().apply { putString(EXTRA_CAPTION, caption) }
        }
    }

    lateinit var binding: CaptureImageBinding
    lateinit var viewModel: ZalriVelViewModel
    private var diComponent: ActivityComponent? = null

    /** The bound capture use case; null until a camera is bound, and a capture click is ignored then. */
    @JvmField
    var imageCapture: ImageCapture? = null

    /** The camera the capture use case is bound to; its torch follows the flash button. */
    lateinit var preview: Camera

    /** Where captured photos are written. */
    lateinit var outputDirectory: File

    /** The view model's document-upload analytics. */
    val analytics: Analytics
        get() = viewModel.loader

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_capture_image, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        // Built once per fragment instance from the host activity's graph.
        if (diComponent == null) {
            val parent = (activity as ComponentHolder).component as AppComponent
            diComponent = ActivityComponent(parent, requireActivity()).also {
                viewModel = it.viewModelProvider.get()
            }
        }
        viewModel.caption = arguments?.getString(EXTRA_CAPTION).orEmpty()
        outputDirectory = requireContext().filesDir
        // The still-capture use case the capture button takes its picture with. CameraX's lifecycle
        // binding (camera-lifecycle) is not in the build; under Robolectric the stand-in camera
        // answers it (README, stand-ins).
        imageCapture = ImageCapture.Builder().build()
        binding.closeButton.setOnClickListener(CaptureClickListener(this, 1))
        binding.captureButton.setOnClickListener(ViewClickListener(this, 1))
        binding.submitButton.setOnClickListener(CaptureSubmitClickListener(this))
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        // The flash button toggles the torch of the bound camera: on unless it is on (state 1).
        binding.flashButton.setOnClickListener {
            if (this::preview.isInitialized) {
                preview.cameraControl.enableTorch(preview.cameraInfo.torchState.value != 1)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::viewModel.isInitialized) {
            viewModel.disposables.clear()
        }
    }
}
