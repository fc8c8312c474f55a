/*
 * Hosts the facial capture workflow and returns its outcome to the caller. On first creation it
 * resets the shared MibiData session, asks for the camera permission and then shows a help screen
 * or the capture fragment; on recreation, the fragments the fragment manager restores are kept.
 * Results come back through FacialCaptureViewModel: captureResult goes to showCaptureResult, and
 * finalResult ends the activity with RESULT_OK. Failure reasons and shutdown events end it through
 * finishWithResult with RESULT_CANCELED. EventBus registration and the MIBI listener last only
 * from onResume to onPause.
 */
package com.lanlazo.obrerio.workflow

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import camera.settings.CameraSettings
import camera.settings.CaptureSettings
import com.lanlazo.obrerio.workflow.screen.AutoModeFailoverFragment
import com.lanlazo.obrerio.workflow.screen.AutoModeHelpFragment
import com.lanlazo.obrerio.workflow.screen.ObreRioManualReviewFragment
import com.lanlazo.obrerio.workflow.screen.ObreRioOverlayFragment
import com.lanlazo.obrerio.workflow.screen.ManualModeHelpFragment
import com.lanlazo.misnap.mibidata.MibiDataException
import com.lanletor.hyrecarandroid.R
import config.values.CodeMessage
import config.values.CodeValue
import config.values.CodeText as CommandEvent
import config.values.IntHolder
import listeners.MibiDataListener
import app.listeners2.StateObserver
import mibi.MibiData
import navigation.removeOverlays
import navigation.replaceFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import results.CaptureResult
import results.ManualReviewBackBehavior
import app.concurrent.ConfigReader
import viewmodel.FacialCaptureViewModel
import app.config.json.WorkflowParamManager

/**
 * The activity which holds an AutoModeHelpFragment or a ObreRioFragment.
 */
class ObreRioWorkflowActivity : AppCompatActivity(R.layout.obrerio_activity_facialcaptureworkflow) {
    /**
     * Activity-scoped, the same instance the capture fragment gets from
     * ViewModelProvider(requireActivity()).
     */
    lateinit var obreRioViewModel: FacialCaptureViewModel
    /**
     * Created in each onResume and released in onPause.
     */
    var mibiListener: MibiDataListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 30 the status bar is hidden through the insets controller; older versions use
        // the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            super.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        // Create the activity components.
        val provider = ViewModelProvider(this)
        obreRioViewModel = provider.get(FacialCaptureViewModel::class.java)
        // Only on first creation; after a recreation the MIBI session, capture mode and screens
        // carry over instead of starting again.
        if (savedInstanceState == null) {
            val mibiBuilder = MibiData.getInstance()
            // MibiData is a shared singleton, so a new workflow clears what an earlier one left:
            // its data, its session events and the start time.
            mibiBuilder.reset()
            mibiBuilder.session.events.clear()
            mibiBuilder.session.startTime = System.currentTimeMillis()
            val params = CameraSettings(ConfigReader.getJobSettings(this))
            // Kept in the view model so deliverResult and finishWithResult can add it as
            // MiSnapCaptureMode.
            obreRioViewModel.captureMode = params.getCaptureMode()
            if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED) {
                // When a rationale is due, the request waits until the dialog is dismissed. The OK
                // button has no listener of its own and only dismisses the dialog, which fires the
                // request.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.CAMERA
                        )) {
                    val builder =
                            AlertDialog.Builder(
                                    this
                            )
                    builder.setTitle(R.string.obrerio_camera_permission_title)
                    builder.setMessage(R.string.obrerio_camera_permission_rationale)
                    builder.setOnDismissListener(DialogInterface.OnDismissListener {
                        // Request code 1 is the one onRequestPermissionsResult checks.
                        ActivityCompat.requestPermissions(this,
                                arrayOf(Manifest.permission.CAMERA),
                                1)
                    })
                    builder.setPositiveButton(android.R.string.ok, null)
                    builder.show()
                } else {
                    ActivityCompat.requestPermissions(this,
                            arrayOf(Manifest.permission.CAMERA),
                            1)
                }
            } else {
                showInitialScreen()
            }
        }

        // Observers are set on every creation, recreation included, because LiveData drops those
        // of a destroyed activity. A final result goes back as RESULT_OK.
        obreRioViewModel.finalResult.observe(this) { intent ->
            setResult(RESULT_OK, intent)
            finish()
        }
        obreRioViewModel.failureReason.observe(this) { reason -> finishWithResult(reason) }
        // A null capture result is ignored.
        obreRioViewModel.captureResult.observe(this) { result -> result?.let { showCaptureResult(it) } }
        // The manual review's answer: accept returns the capture, retake starts a new capture.
        obreRioViewModel.event.observe(this, StateObserver(this, 4))
        val config = ConfigReader.getJobSettings(this)
        val cameraParams = CameraSettings(config)
        // The window is marked secure, blocking screenshots, unless the settings allow them with
        // the value 1.
        if (cameraParams.getAllowScreenshots() != 1) {
            super.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        super.getWindow().setBackgroundDrawable(null)
    }

    /**
     * Shows the initial screen.
     */
    fun showInitialScreen() {
        // The tutorial is on by default. When it is on, capture mode 1 picks the manual help
        // screen and any other mode the auto help screen; when it is off, the capture fragment is
        // shown at once.
        val config = ConfigReader.getJobSettings(this)
        val cameraParams = CameraSettings(config)
        val updatedWorkflowParams = WorkflowParamManager(config)
        if (updatedWorkflowParams.getBoolean("ObreRioWorkflowShowTutorialScreen",
                        true)) {
            // Show help screen if enabled.
            if (cameraParams.getCaptureMode() == 1) {
                replaceFragment(supportFragmentManager,
                        ManualModeHelpFragment())
            } else {
                replaceFragment(supportFragmentManager,
                        AutoModeHelpFragment())
            }
        } else {
            // Otherwise, skip directly to capture screen.
            replaceFragment(supportFragmentManager, ObreRioFragment())
        }
    }

    /**
     * A session's result: a timed-out auto capture (no image) shows the failover screen; a picture
     * goes to the manual review screen when it is on, else straight back to the caller.
     */
    fun showCaptureResult(result: Intent) {
        // A result that isn't a CaptureSuccess gives null here, skips the failover check and goes
        // on to the review setting.
        val success = result.getSerializableExtra("FACIAL_CAPTURE_RESULT") as? CaptureResult.CaptureSuccess
        // The review screen defaults to on in still mode and off in video mode, and
        // ObreRioWorkflowShowManualReviewScreen overrides both. Example: video mode with no such
        // setting sets finalResult, so the activity returns RESULT_OK at once.
        val workflowParams = WorkflowParamManager(ConfigReader.getJobSettings(this))
        if (success != null && success.imageBytes.isEmpty()) {
            replaceFragment(supportFragmentManager, AutoModeFailoverFragment())
        } else if (workflowParams.getBoolean("ObreRioWorkflowShowManualReviewScreen",
                        !workflowParams.innerConfig.isFixedCapture())) {
            replaceFragment(supportFragmentManager, ObreRioManualReviewFragment())
        } else {
            // setValue dispatches to active observers right away; this runs on the main thread,
            // inside the captureResult observer.
            obreRioViewModel.finalResult.value = result
        }
    }

    /**
     * Only request code 1 is handled. An empty grant array, as for an interrupted request, counts
     * as a refusal and ends with RESULT_ERROR_PERMISSIONS_DENIED.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
            permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            if (grantResults.isNotEmpty()) {
                val firstItem = grantResults.first()
                if (firstItem == PackageManager.PERMISSION_GRANTED) {
                    showInitialScreen()
                    return
                }
            }
            finishWithResult("RESULT_ERROR_PERMISSIONS_DENIED")
        }
    }

    /**
     * The view model outlives a configuration change, so it is reset only when the activity is
     * really finishing.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            if (::obreRioViewModel.isInitialized) {
                obreRioViewModel.reset()
            }
        }
    }

    /**
     * Any IntHolder event, whatever its value, forces capture mode 1 through a CameraSettings
     * built from the current job settings.
     */
    @Subscribe
    fun onEvent(pe: IntHolder) {
        val config = ConfigReader.getJobSettings(this)
        CameraSettings(config).setForcedCaptureMode(1)
    }

    /**
     * Shows the capture overlay.
     * @param stateChange Empty message.
     */
    @Subscribe
    fun onEvent(stateChange: CodeValue) {
        // Runs on the posting thread, which is the main thread when the capture fragment posts
        // from onResume. The new overlay is added over the container's current fragment, not in
        // its place, under the tag OVERLAY_ObreRioOverlayFragment.
        removeOverlays(supportFragmentManager)
        val fragment = ObreRioOverlayFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(com.belsaro.R.id.container, fragment, "OVERLAY_" + fragment.javaClass.simpleName)
        transaction.commit()
    }

    /**
     * Finishes with a result (i.e., closes with MIBI data).
     * @param resultCode The intent result code to return to the caller.
     */
    fun finishWithResult(resultCode: String) {
        // Pass exit information back through an intent.
        val i = Intent()
        // Every exit through here is RESULT_CANCELED, the user's Cancelled and permission errors
        // included; the CaptureError carries the code.
        i.putExtra("FACIAL_CAPTURE_RESULT",
                CaptureResult.CaptureError(resultCode))

        // Pass info data back.
        try {
            // If any step below throws, the error is logged and the intent goes back without the
            // MIBI extra.
            val config = ConfigReader.getJobSettings(this)
            val cameraParams = CameraSettings(config)
            val captureParams = CaptureSettings(config)
            val mibiBuilder = MibiData.getInstance()
            // The app version is recorded only when the settings give a non-empty one.
            if (captureParams.appVersion.length > 0) {
                mibiBuilder.setAppVersion(captureParams.appVersion)
            }
            mibiBuilder.setMiSnapVersion(getString(R.string.misnap_versionName))
            mibiBuilder.setObreRioVersion(getString(R.string.obrerio_versionName))
            mibiBuilder.setVideoMode(if (cameraParams.isFixedCapture()) "1" else "0")
            mibiBuilder.setCameraMode(cameraParams.getCaptureMode())
            mibiBuilder.setResultCode(resultCode)
            // A parsed copy of the job settings is merged into the MIBI parameters, so the
            // returned data reflects the settings in use.
            mibiBuilder.mergeJson(mibiBuilder.parameters, JSONObject(config.toString()))
            mibiBuilder.applyChanges()
            obreRioViewModel.captureMode?.let {
                mibiBuilder.parameters.put("MiSnapCaptureMode", it.toInt().toString())
            }

            mibiBuilder.setDocumentType(CaptureSettings.DOCUMENT_TYPE_ID)
            val mibiData = mibiBuilder.getMibiData()
            i.putExtra("com.lanlazo.misnap.MIBI_DATA", mibiData)
        } catch (e: JSONException) {
            Log.e("WorkflowActivity", "Unable to add MIBI data", e)
        } catch (e: MibiDataException) {
            Log.e("WorkflowActivity", "Unable to add MIBI data", e)
        }

        setResult(RESULT_CANCELED, i)
        finish()
    }

    /**
     * Finishes with the error reason when the session shuts down with an error.
     * @param event Shutdown message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CodeMessage) {
        Log.e("WorkflowActivity", "OnShutdown, errorCode=" + event.code + ", reason=" + event.message)
        // Only messages starting with RESULT_ERROR end the workflow, and the message becomes the
        // result code; other shutdown events are only logged. MAIN thread mode makes finish run on
        // the main thread wherever the event was posted.
        if (event.message.startsWith("RESULT_ERROR")) {
            finishWithResult(event.message)
        }
    }

    /**
     * Performs cleanup at the end of the capture session: stops listening to MiBI events and
     * unregisters listeners.
     */
    override fun onPause() {
        // Events posted while paused reach neither the listener nor this activity. Passing a null
        // token to removeCallbacksAndMessages drops every pending callback on the listener's timer
        // handler before the listener is released.
        super.onPause()
        val listener = mibiListener
        if (listener != null) {
            if (EventBus.getDefault().isRegistered(listener)) {
                EventBus.getDefault().unregister(listener)
            }
            val handler = listener.timer.handler as Handler
            handler.removeCallbacksAndMessages(null)
            mibiListener = null
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Registers the listeners when the activity is resumed.
     */
    override fun onResume() {
        super.onResume()
        // A new listener on each resume; onPause releases the one before it.
        mibiListener = MibiDataListener(application)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Handles back presses, including on the "Manual Review" screen.
     */
    override fun onBackPressed() {
        // super.onBackPressed is never called, so back never pops fragments here: it restarts the
        // capture, cancels the session or does nothing. The review default matches
        // showCaptureResult's, so both agree on when the review screen can be up.
        val workflowParams = WorkflowParamManager(ConfigReader.getJobSettings(this))
        if (workflowParams.getBoolean(
                        "ObreRioWorkflowShowManualReviewScreen",
                        !workflowParams.innerConfig.isFixedCapture())) {
            // "Manual Review" is assumed visible when it is the topmost fragment.
            val fragments = supportFragmentManager.fragments
            if (fragments.lastOrNull() is ObreRioManualReviewFragment) {
                // Get the user parameter for "Manual Review" back button behavior.
                val behavior = if (workflowParams.settings.has(
                                "ObreRioManualReviewBackButtonBehavior"
                        )) {
                    // A value that isn't a ManualReviewBackBehavior name falls back to
                    // RETRY_SESSION, and that name is written back into the settings; a missing
                    // value also gives RETRY_SESSION but writes nothing.
                    try {
                        val value = workflowParams.settings.getString(
                                "ObreRioManualReviewBackButtonBehavior"
                        )
                        ManualReviewBackBehavior.valueOf(value)
                    } catch (e: Exception) {
                        ManualReviewBackBehavior.RETRY_SESSION.also {
                            workflowParams.putString(
                                    "ObreRioManualReviewBackButtonBehavior",
                                    it.name
                            )
                        }
                    }
                } else {
                    ManualReviewBackBehavior.RETRY_SESSION
                }
                // Any other behavior leaves the back press without effect.
                when (behavior) {
                    ManualReviewBackBehavior.RETRY_SESSION -> {
                        // Retry clears the view model's state and puts a new capture fragment in
                        // place of the review screen.
                        obreRioViewModel.reset()
                        replaceFragment(supportFragmentManager,
                                ObreRioFragment())
                        return
                    }
                    ManualReviewBackBehavior.CANCEL_SESSION -> {
                        // Posts CommandEvent(4) before finishing, as the default path below does.
                        EventBus.getDefault().post(CommandEvent(4))
                        finishWithResult("Cancelled")
                        return
                    }
                    else -> return
                }
            }
        }
        // Anywhere but the review screen, back cancels the whole session with the result code
        // Cancelled.
        EventBus.getDefault().post(CommandEvent(4))
        finishWithResult("Cancelled")
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
