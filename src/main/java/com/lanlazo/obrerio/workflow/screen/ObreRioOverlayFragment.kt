/*
 * Provides the capture overlay laid over the camera preview. It reads the job settings into
 * camera, controller and workflow parameter objects, then wires up the help, cancel and optional
 * capture buttons and the countdown timer. State changes arrive from the activity-scoped
 * FacialCaptureViewModel through two LiveData observers: one for actions, which toggle the
 * controls and the countdown, and one for the oval's selected state. Hint messages are shown
 * through showHintMessage, which posts each new message ID on the EventBus. While resumed, the
 * fragment is subscribed to the EventBus so that a sticky IntPair can size and centre the overlay.
 */
package com.lanlazo.obrerio.workflow.screen

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import viewbinding.viewBinding
import com.lanlazo.obrerio.workflow.databinding.ObrerioFragmentObrerioOverlayBinding
import com.lanletor.hyrecarandroid.R
import camera.settings.CameraSettings
import app.concurrent.ConfigReader
import controller.ControllerParams
import config.values.IntPair
import config.values.ResourceLabel
import viewmodel.FacialCaptureViewModel
import app.config.json.WorkflowParamManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

internal class ObreRioOverlayFragment : Fragment(R.layout.obrerio_fragment_obrerio_overlay) {

    val binding by viewBinding(ObrerioFragmentObrerioOverlayBinding::bind)

    /**
     * Each of these lateinit managers is assigned in onViewCreated from the same job settings;
     * reading one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var controllerParamMgr: ControllerParams
    lateinit var workflowParamMgr: WorkflowParamManager
    internal lateinit var cameraParamMgr: CameraSettings

    internal lateinit var obreRioViewModel: FacialCaptureViewModel

    /** When the last hint was shown (the frame-result observer spaces the hints by it). */
    var timestamp: Long = 0
    /**
     * -1 matches no Android resource ID, so the first showHintMessage call always counts as a new
     * message and posts it.
     */
    private var currentMessageId: Int = -1

    override fun onPause() {
        super.onPause()
        // The isRegistered checks keep registration paired with the resume/pause cycle; EventBus
        // throws if the same subscriber is registered twice.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Registering a subscriber that has a sticky handler immediately delivers the last posted
        // IntPair, so the overlay is sized even when the preview size was posted before this
        // fragment resumed.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // The ViewModel is scoped to the activity, so this fragment shares one instance with the
        // activity and any sibling fragments.
        obreRioViewModel = ViewModelProvider(requireActivity())[FacialCaptureViewModel::class.java]

        // Initialize parameter managers.
        val config = ConfigReader.getJobSettings(requireActivity())
        cameraParamMgr = CameraSettings(config)
        controllerParamMgr = ControllerParams(config)
        workflowParamMgr = WorkflowParamManager(config)

        binding.apply {
            // Set up help and cancel buttons.
            buttonHelp.setOnClickListener {
                obreRioViewModel.enableManualModeHelpDialog()
            }

            // Cancel reuses the activity's back handling instead of navigating directly.
            buttonCancel.setOnClickListener { activity?.onBackPressed() }

            // Initialize the timer view.
            countdownTimer.apply {
                //initialize countdown timer seconds
                setTime(controllerParamMgr.countdownSeconds)
                //initialize countdown style
                determineCountdownTimerStyle()?.let {
                    // determineCountdownTimerStyle returns a non-null value on every branch, so
                    // setAnimation is always called; a value of 0 passes 0 through.
                    setAnimation(it)
                }
            }

            // Set up callback.
            if (cameraParamMgr.captureMode == 1) {
                //enable capture button
                buttonCapture.isVisible = true
                // Capture mode 1 means capture is triggered by the user, so the button is shown
                // and each tap asks the ViewModel to take the image.
                buttonCapture.setOnClickListener {
                    //set cameraController to take image
                    obreRioViewModel.enableObreRioCaptureImage()
                }
            } else {
                // isInvisible hides the button but keeps its layout space, unlike isGone.
                buttonCapture.isInvisible = true
            }
        }

        with(obreRioViewModel) {
            enableObreRioFragmentAction.observe(viewLifecycleOwner) {
                when (it) {
                    ObreRioFragmentActions.RESET_BUTTONS -> {
                        binding.enableOverlays()
                    }
                    ObreRioFragmentActions.SHOW_COUNTDOWN_TIMER -> {
                        binding.showCountdownTimer()
                    }
                    ObreRioFragmentActions.HIDE_COUNTDOWN_TIMER -> {
                        hideCountdownTimer()
                    }
                    ObreRioFragmentActions.HIDE_CAPTURE_CONTROLS -> {
                        hideCaptureControls()
                    }
                }
            }

            // The boolean from the ViewModel is forwarded unchanged to the oval's selected state.
            obreRioOvalUpdate.observe(viewLifecycleOwner) { isInPreviewFrame ->
                setOvalSelected(isInPreviewFrame)
            }
        }

    }

    // -2 and -1 select the built-in animations, 0 disables the animation,
    // any other value is used as an animation resource ID.
    private fun determineCountdownTimerStyle(): Int? {
        // Reads ObreRioCountdownTimerStyle with the bounds -2 and Int.MAX_VALUE. In the else
        // branch the setting is read a second time and returned as is, so for example 5 yields 5
        // as the animation resource.
        return when (workflowParamMgr.getBoundedInt(
            "ObreRioCountdownTimerStyle",
            -2,
            Int.MAX_VALUE,
            0)) {
            -2 ->
                R.anim.obrerio_countdown_scale_reverse

            -1 ->
                R.anim.obrerio_countdown_scale_up

            // This returns 0 rather than null, so the caller passes 0 on to setAnimation.
            0 ->
                0

            else ->
                workflowParamMgr.getBoundedInt(
                    "ObreRioCountdownTimerStyle",
                    -2,
                    Int.MAX_VALUE,
                    0)
        }
    }

    private fun ObrerioFragmentObrerioOverlayBinding.enableOverlays() {
        buttonCancel.isVisible = true
        // Clearing isSelected removes any selected styling left over from an earlier attempt.
        buttonCancel.isSelected = false

        if (cameraParamMgr.captureMode == 1) {
            buttonCapture.isVisible = true
            buttonCapture.isSelected = false
        } else {
            buttonCapture.isInvisible = true
        }
    }

    private fun ObrerioFragmentObrerioOverlayBinding.showCountdownTimer() {
        // When countdown-before-capture is off, the timer stays invisible even though this action
        // was requested.
        if (controllerParamMgr.isCountdownBeforeCapture) {
            countdownTimer.show()
        } else {
            countdownTimer.isInvisible = true
        }
    }

    fun hideCountdownTimer() {
        with(binding.countdownTimer) {
            // isGone removes the timer from the layout, and stopTimer also halts its countdown.
            isGone = true
            stopTimer()
        }
    }

    fun hideCaptureControls() {
        binding.apply {
            // All three buttons become invisible without giving up their space; the oval and the
            // hint are left untouched.
            buttonCancel.isInvisible = true
            buttonCapture.isInvisible = true
            buttonHelp.isInvisible = true
        }
    }

    fun setOvalSelected(selected: Boolean) {
        binding.oval.isSelected = selected
    }

    /**
     * Displays the message with the given message resource ID. If the ID differs from the
     * current message, it is remembered and posted so the TTS engine will pick it up.
     */
    fun showHintMessage(messageId: Int) {
        // The text is set and shown on every call, but only a change of ID is posted. For example,
        // the IDs A, A, B post A and then B.
        binding.hintMessage.setText(messageId)
        binding.hintMessage.isVisible = true

        if (messageId != currentMessageId) {
            // ID doesn't match - update current ID and send via TTS
            currentMessageId = messageId
            EventBus.getDefault().post(ResourceLabel(messageId))
        }
    }

    @Subscribe(sticky = true)
    fun onEstablishedPreviewSizeStickyEvent(event: IntPair) {
        // The binding needs a created view, so an event that arrives without one is ignored and
        // not applied later.
        if (view != null) {
            // Center the overlay and size it to the camera preview size
            binding.root.apply {
                (layoutParams as FrameLayout.LayoutParams).let {
                    it.gravity = Gravity.CENTER
                    // For example, IntPair(720, 1280) gives an overlay 720 wide and 1280 high,
                    // centred in its parent.
                    it.width = event.first
                    it.height = event.second
                    // Reassigning layoutParams makes the view take up the edited width, height and
                    // gravity.
                    layoutParams = it
                }
                requestLayout()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
