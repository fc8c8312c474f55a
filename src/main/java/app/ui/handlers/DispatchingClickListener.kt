/*
 * Routes one View.OnClickListener to one of five click actions, chosen by an integer fixed at
 * construction, by casting the untyped target to the fragment or holder type that action needs.
 * Selectors 0 and 1 call a fragment method directly. Selectors 2 and 3 and the fallback branch
 * first report the click to Heap analytics and then act. The selector and target type must be
 * paired correctly when the listener is built, or the click throws ClassCastException. Any
 * selector other than 0 to 3 falls into the footer-holder branch.
 */
package app.ui.handlers

import android.view.View
import app.forms.FormFilesAdapter
import com.belsaro.ui.features.common.error.ErrorDetailsFragment
import com.belsaro.ui.features.forms.FormFragment
import com.heapanalytics.android.internal.HeapInternal
import com.welvolin.explore_car.views.CarsListFragment
import com.lanlazo.obrerio.workflow.screen.AutoModeHelpFragment
import com.lanlazo.obrerio.workflow.screen.ObreRioOverlayFragment
import com.lanlazo.obrerio.workflow.screen.ManualModeHelpFragment
import config.values.CodeText as CaptureEvent
import navigation.Fragments
import org.greenrobot.eventbus.EventBus

/**
 * Click listener shared by several screens; [selector] picks the handler that runs for [target].
 */
class DispatchingClickListener(
    val target: Any,
    val selector: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (selector) {
            0 -> (target as ErrorDetailsFragment).onToolbarBackClicked()
            1 -> (target as FormFragment).onCloseClicked()
            2 -> {
                val fragment = target as CarsListFragment
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view)
                // Search opens with the list view model's current geo location and its filter/sort
                // state.
                val viewModel = fragment.carsListViewModel
                // The second argument of openSearchCar is left at its default.
                viewModel.navigator.openSearchCar(viewModel.currentGeoLoc, state = viewModel.filterSortState)
            }
            3 -> {
                val fragment = target as ObreRioOverlayFragment
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view)
                EventBus.getDefault().post(CaptureEvent(1))
                fragment.hideCountdownTimer()
                fragment.obreRioViewModel.enableManualModeHelpDialog()
                // Capture mode 1 shows the manual-mode help, anything else the auto-mode help.
                if (fragment.cameraParamMgr.captureMode == 1) {
                    val parentFragmentManager = fragment.parentFragmentManager
                    // Both help dialogs go through the overlay's parent fragment manager, not its
                    // child manager.
                    Fragments.show(parentFragmentManager, ManualModeHelpFragment())
                } else {
                    val parentFragmentManager = fragment.parentFragmentManager
                    Fragments.show(parentFragmentManager, AutoModeHelpFragment())
                }
            }
            else -> {
                val holder = target as FormFilesAdapter.FooterViewHolder
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view)
                // The holder supplies the pick action as a stored callback, so this branch only
                // invokes it.
                holder.onFilePick.invoke()
            }
        }
    }
}
