package com.welvolin.zalrivel.profimage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.di6.ComponentHolder
import app.di6.PartialDependencies
import app.di6.ProfileComponent
import app.ui.listeners5.ContentObserver
import app.ui.listeners5.ClickHandler as UploadClickListener
import com.lanletor.hyrecarandroid.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import navigation.Enableable
import profile.image.ImageFileHandler
import profile.image.ImageLoadErrorHandler
import profile.image.ProfileImageViewModel
import profile.image.ProfileInsErrorHandler
import profile.image.RemoteImageHandler
import profile.image.ScreenUpdateObserver
import results.CaptureResult
import ui.listeners2.ClickHandler
import zalrivel.binding.ProfileImageBinding

/**
 * Screen asking the driver to resubmit a profile image: shows the instructions from the
 * missing-documents source, takes a selfie through the facial-capture workflow, previews it and
 * uploads it as the profile photo.
 */
class ResubmitProfileImageFragment : Fragment(), Enableable {

    lateinit var binding: ProfileImageBinding
    lateinit var viewModel: ProfileImageViewModel
    private var diComponent: ProfileComponent? = null

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_resubmit_prof_image, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        // Built once per fragment instance; the host activity's graph gives the partial dependencies.
        if (diComponent == null) {
            val dependencies = (activity as ComponentHolder).component as PartialDependencies
            diComponent = ProfileComponent(dependencies, requireActivity()).also {
                viewModel = it.viewModelProvider.get()
            }
        }

        binding.toolbar.title.text = getString(R.string.profile_image_instructions_title)
        binding.toolbar.backButton.setOnClickListener { isEnabled() }
        binding.setViewModel(viewModel)
        viewModel.profileImageData.observe(viewLifecycleOwner, ScreenUpdateObserver(this, viewModel, 0))
        viewModel.imageUri.observe(viewLifecycleOwner, ContentObserver(this, 7))

        // The footer starts the selfie capture; its result comes back to onActivityResult.
        binding.footerButton.setOnClickListener(ClickHandler(this, viewModel, 2))
        binding.cancelButton.setOnClickListener {
            binding.previewLayout.visibility = View.GONE
            viewModel.imageUri.value = null
        }
        // Continue uploads the previewed picture as the profile photo (the merged listener's upload kind).
        binding.continueButton.setOnClickListener(UploadClickListener(viewModel, 4))

        viewModel.profileApi
            .getProfileImageIns()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { ProfileInsErrorHandler(viewModel).invoke(it) },
                onSuccess = { RemoteImageHandler(viewModel).invoke(it) }
            )
            .addTo(viewModel.disposables)
    }

    /** A successful capture is stored as a file, which the preview then shows. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val result = data?.extras?.get("FACIAL_CAPTURE_RESULT") as? CaptureResult.CaptureSuccess
        if (requestCode != 3 || resultCode != Activity.RESULT_OK || result == null) return
        viewModel.bitmapStorage.storageBitmap(result.imageBytes)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { ImageLoadErrorHandler(viewModel).invoke(it) },
                onSuccess = { ImageFileHandler(viewModel).invoke(it) }
            )
            .addTo(viewModel.disposables)
    }

    override fun onDestroy() {
        if (::viewModel.isInitialized) viewModel.disposables.clear()
        super.onDestroy()
    }

    /** Back leaves the screen. */
    override fun isEnabled(): Boolean {
        parentFragmentManager.popBackStack()
        return true
    }
}
