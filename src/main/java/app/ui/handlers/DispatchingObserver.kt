/*
 * Routes one LiveData Observer to one of six reactions, picked by the integer given at
 * construction, by casting both the fragment and the observed value to the types that reaction
 * expects. Branches 0 and 1 pass the value to fragment methods. Branch 2 replaces a car detail
 * adapter's image URL list. Branches 3 and 4 write nullable text into a bound TextView through
 * Heap's setText wrapper. The fallback branch handles a capture result Intent: it shows the
 * success overlay, may play a sound, posts bus events, marks the capture status FINISHED and
 * finishes the host activity, in that order. A selector that does not match the fragment's type
 * throws ClassCastException when a value arrives.
 */
package app.ui.handlers

import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.forms2.Event
import com.belsaro.ui.features.common.error.ErrorFragment
import com.belsaro.ui.features.search.payrollproviders.SelectCalleRenFragment
import com.heapanalytics.android.internal.HeapInternal
import com.welvolin.booking_flow.car_detail.views.CarDetailFragment
import com.welvolin.booking_flow.select_dates.views.SelectDateFragment
import com.welvolin.explore_car.views.CarsListFragment
import results.CaptureResult
import com.lanlazo.obrerio.workflow.screen.ObreRioOverlayFragment
import com.lanletor.hyrecarandroid.R
import config.values.CodeText as CaptureEvent
import config.values.ResourceLabel
import status.CaptureStatus
import viewmodel.FacialCaptureViewModel
import org.greenrobot.eventbus.EventBus
import calleren.CalleRenItemsState
import app.speech2.CaptureSoundHelper
import app.speech2.PlaybackCompletionListener
import app.speech2.PreparedVolumeListener

/**
 * LiveData observer shared by several screens; [selector] picks the handler that runs for [fragment].
 */
class DispatchingObserver(
    val fragment: Fragment,
    val selector: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (selector) {
            // This cast checks only that the value is an Event, because the Boolean type argument
            // is erased at runtime.
            0 -> (fragment as ErrorFragment).onBackEvent(value as Event<Boolean>)
            1 -> (fragment as SelectCalleRenFragment).onItemsState(
                value as CalleRenItemsState,
            )
            2 -> {
                val carDetailFragment = fragment as CarDetailFragment
                @Suppress("UNCHECKED_CAST")
                val list = value as List<String>
                val adapter = carDetailFragment.adapter
                // Clearing before adding makes each emission replace the URL list instead of
                // appending to it. notifyDataSetChanged then rebinds every item, since no
                // finer-grained change is reported.
                adapter.imageUrls.clear()
                adapter.imageUrls.addAll(list)
                adapter.notifyDataSetChanged()
            }
            3 -> {
                val selectDateFragment = fragment as SelectDateFragment
                // The cast accepts null, and a null value is handed to the setText wrapper
                // unchanged.
                val text = value as String?
                val binding = selectDateFragment.binding
                HeapInternal.suppress_android_widget_TextView_setText(binding.itemCarBinding.detailText, text)
            }
            4 -> {
                val carsListFragment = fragment as CarsListFragment
                val text = value as String?
                val binding = carsListFragment.binding
                HeapInternal.suppress_android_widget_TextView_setText(binding.location, text)
            }
            else -> {
                val overlayFragment = fragment as ObreRioOverlayFragment
                val intent = value as Intent?
                if (intent != null) {
                    // Fails when the result extra is missing.
                    intent.extras?.get("FACIAL_CAPTURE_RESULT") as CaptureResult.CaptureSuccess
                    EventBus.getDefault().post(CaptureEvent(0))
                    // The capture container, timer and controls are hidden before the success
                    // background is painted with colorBackground and shown.
                    overlayFragment.binding.captureContainer.visibility = View.GONE
                    overlayFragment.hideCountdownTimer()
                    overlayFragment.hideCaptureControls()
                    val overlayBinding = overlayFragment.binding
                    overlayBinding.successBackground.setBackgroundColor(
                        ContextCompat.getColor(overlayFragment.requireContext(), R.color.colorBackground),
                    )
                    overlayBinding.successBackground.visibility = View.VISIBLE
                    val applicationContext = overlayFragment.requireActivity().applicationContext
                    val soundUri = CaptureSoundHelper.soundUri
                    val audioManager = applicationContext.getSystemService("audio") as AudioManager
                    // The success sound only plays when the notification stream is audible.
                    val streamVolume = audioManager.getStreamVolume(5)
                    if (streamVolume > 0) {
                        try {
                            // MediaPlayer.create returns null when the player cannot be created,
                            // which is why the check below exists. Any exception is only logged,
                            // so the rest of the success flow still runs.
                            val player = MediaPlayer.create(applicationContext, soundUri)
                            if (player != null) {
                                // The stream volume read above is passed to the prepared listener.
                                player.setOnPreparedListener(PreparedVolumeListener(streamVolume))
                                player.setOnCompletionListener(PlaybackCompletionListener.INSTANCE)
                            }
                        } catch (e: Exception) {
                            Log.e("MiSound", e.toString())
                        }
                    }
                    // This runs whether or not a sound was attempted above.
                    CaptureSoundHelper.signalSuccess(overlayFragment.requireActivity().applicationContext)
                    EventBus.getDefault().post(ResourceLabel(R.string.obrerio_overlay_success_text))
                    // The status is set before finish is requested. Because activity is read with
                    // a safe call, a fragment that has no activity skips only the finish.
                    overlayFragment.obreRioViewModel.captureStatus.setValue(
                        FacialCaptureViewModel.OneShotEvent(CaptureStatus.FINISHED),
                    )
                    overlayFragment.activity?.finish()
                }
            }
        }
    }
}
