/*
 * Shows the back-of-license preview and runs barcode capture for it. The layout is inflated and
 * data-bound first; once the host activity exists, the fragment builds a factory from the host's
 * component, injects its navigator, view model and toast notifier, and wires LiveData observers to
 * the thumbnail, the completion callback and error toasts. The capture result comes back through
 * onActivityResult under request code 3. A cancel closes the host. A success is tracked, then
 * stored either as a manual photo or with its PDF417 text. Both storage chains run on the io
 * scheduler, deliver on the main thread, and are added to the view model's disposables, which
 * onDestroy clears.
 */
package com.welvolin.bgc.backlicense.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import bgc.frontlicense.FrontLicenseViewModel
import bgc.frontlicense.ErrorMessageNotifier
import bgc.frontlicense.ErrorMessagePublisher
import bgc.frontlicense.TaskCallback
import bgc.frontlicense.NoOpCallback
import bgc.frontlicense.NoOpStringCallback
import bgc.frontlicense.ResetFlagRunnable
import bgc.frontlicense.ResetStateRunnable
import app.di12.BackLicenseParentProvider
import app.di12.BackLicenseViewModelFactory
import barcode.BarcodeCacheFunction
import com.welvolin.bgc.BgcNavigator
import com.welvolin.uikit.main.HcToolbar
import com.lanletor.hyrecarandroid.R
import app.ui.binding2.PreviewBaseBinding
import app.callbacks.ActionDispatcher
import app.bgc.data.ResultCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import app.ui.widget.ToastNotifier
import org.json.JSONObject
import io.reactivex.rxkotlin.addTo
import java.io.File

class BackLicenseFragment : Fragment() {

    companion object {}

    /**
     * Assigned in onCreateView, which runs before onActivityCreated, so the binding is ready when
     * onActivityCreated reads it.
     */
    lateinit var binding: PreviewBaseBinding
    lateinit var component: BackLicenseViewModelFactory
    @Inject
    lateinit var bgcNavigator: BgcNavigator
    @Inject
    lateinit var viewModel: FrontLicenseViewModel
    @Inject
    lateinit var backLicenseDeps: ToastNotifier

    /**
     * Order matters here: injection must come before setViewModel and the observers, since reading
     * a lateinit field before inject throws UninitializedPropertyAccessException.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        val activity = activity!!
        // The cast throws ClassCastException if the host activity does not implement
        // BackLicenseParentProvider.
        component = (this.activity as BackLicenseParentProvider).getComponent().let { BackLicenseViewModelFactory(it, activity) }
        component.inject(this)
        binding.setViewModel(viewModel)
        // The observers are tied to this fragment's lifecycle, so updates stop when it is
        // destroyed.
        viewModel.photoUri.observe(this) { binding.thumbnailImage.setImageURI(it) }
        viewModel.completed.observe(this, ResultCallback(this, 1))
        viewModel.errorMessage.observe(this) { backLicenseDeps.showError(it) }
        // The view can be null, and the safe call then skips toolbar setup.
        view?.findViewById<HcToolbar>(R.id.mainToolbar)?.let {
            it.searchButton.visibility = View.GONE
            it.backButton.visibility = View.VISIBLE
            it.title.text = getString(R.string.back_license)
        }
        // Capture starts each time onActivityCreated runs.
        bgcNavigator.launchBarcodeCapture(this)
    }

    /**
     * Other request codes are ignored, and so is any result code other than OK or CANCELED.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the MiSnap capture screen
        if (requestCode == 3) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // A missing extra or malformed JSON yields null instead of throwing.
                    val jsonData = try {
                        data?.extras?.getString("com.lanlazo.misnap.MIBI_DATA")?.let { JSONObject(it) }
                    } catch (ex: Exception) {
                        null
                    }
                    // Missing extras fall back to "", 0 and false, so the calls below always get
                    // non-null values.
                    val miSnapResultCode = data?.extras?.getString("com.lanlazo.misnap.ResultCode") ?: ""
                    val timeout = data?.extras?.getInt("timeout", 0)  ?: 0
                    val isManualCapture = data?.extras?.getBoolean("isManualCapture")?:false
                    val warnings = data?.getStringArrayExtra("MiSnapResultWarnings")?.toList()
                    val pdf417Data = data?.getStringExtra("com.lanlazo.misnap.PDF417") ?: ""
                    val imageBytes: ByteArray? = data?.getByteArrayExtra("com.lanlazo.misnap.PICTURE")
                    // Tracking runs before any branch, so every OK result is tracked, even one
                    // that later posts an error.
                    viewModel.captureUseCase.trackBarcodeCaptured(jsonData,isManualCapture, timeout, warnings.orEmpty())
                    viewModel.repository.setLocationEnabled(isManualCapture)
                    // Manual capture ignores the result code and the PDF417 text, and uses only
                    // the image bytes.
                    if (isManualCapture) {
                        // A null or zero-length image posts an error and returns before any
                        // storage starts.
                        if (imageBytes == null || imageBytes.isEmpty()) {
                            viewModel.errorMessage.postValue(viewModel.resources.getString(R.string.something_wrong))
                            return
                        }
                        // Success values go to NoOpStringCallback and errors to
                        // ErrorMessageNotifier. The cast is unchecked, so it needs storageBitmap's
                        // result to be File-typed at runtime.
                        viewModel.bitmapStorage.storageBitmap(imageBytes)
                                .flatMap(ActionDispatcher(viewModel, 1) as io.reactivex.functions.Function<File, Single<String>>)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(TaskCallback(viewModel, 0))
                                .doFinally(ResetFlagRunnable(viewModel, 0))
                                .subscribeBy({ ErrorMessageNotifier(viewModel).invoke(it) }, { NoOpStringCallback.INSTANCE.invoke(it) })
                                .addTo(viewModel.disposables)
                    } else {
                        // Only "SuccessPDF417" goes on to storage, and any other code is only
                        // logged.
                        when (miSnapResultCode) {
                            "SuccessPDF417" -> {
                                // isBlank is also true for whitespace-only text, so that case
                                // posts an empty message as well.
                                if (pdf417Data.isBlank()) {
                                    viewModel.errorMessage.postValue("")
                                } else {
                                    if (imageBytes == null || imageBytes.isEmpty()) {
                                        viewModel.errorMessage.postValue(viewModel.resources.getString(R.string.something_wrong))
                                        return
                                    }
                                    // flatMapCompletable discards the stored value, so success
                                    // only signals completion to NoOpCallback.
                                    viewModel.bitmapStorage.storageBitmap(imageBytes)
                                            .flatMapCompletable(BarcodeCacheFunction(viewModel, pdf417Data))
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .doOnSubscribe(TaskCallback(viewModel, 0))
                                            .doFinally(ResetStateRunnable(viewModel, 0))
                                            .subscribeBy({ ErrorMessagePublisher(viewModel).invoke(it) }, { NoOpCallback.INSTANCE.invoke() })
                                            .addTo(viewModel.disposables)
                                }
                            }
                            else -> Log.e("BackLicenseViewModel", "Resultcode: $miSnapResultCode")
                        }
                    }
                }
                // Cancelling the capture screen ends the whole flow by finishing the host
                // activity.
                Activity.RESULT_CANCELED -> {
                    activity?.finish()
                }
            }
        }
    }

    /**
     * attachToParent is false because the fragment manager adds the returned root to the
     * container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_back_license, container, false)
        return binding.root
    }

    /**
     * The guard covers a fragment destroyed before injection, where reading viewModel would throw.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::viewModel.isInitialized) {
            viewModel.disposables.clear()
        }
    }
}
