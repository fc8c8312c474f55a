package ui.listeners2

import app.core.c_2
import addressconfirm.AddressConfirmViewModel
import addressconfirm.LocationUpdateHandler
import addressconfirm.SendingStatus
import android.view.View
import bindings2.LocationSwitchMap
import com.heapanalytics.android.internal.HeapInternal
import com.welvolin.bgc.address.views.AddressConfirmationFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The address confirmation screen's near-me click (ClickHandler's action 0): fills the address
 * from the device location.
 */
class NearMeClickListener(private val target: Any, private val payload: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view)
        val fragment = target as AddressConfirmationFragment
        val viewModel = payload as AddressConfirmViewModel
        // Focus moves before the permission check, so it happens even when nothing else
        // does.
        fragment.binding.clearFocusView.requestFocus()

        // When canRequestLocation is false, the click ends after the focus change.
        if (!(viewModel.statesSource.canRequestLocation())) {
            return
        }

        // Location work runs on the io scheduler, and results come back on the main
        // thread.
        val addressUpdates = viewModel.locationProvider.getUpdateLocation()
            .switchMapSingle(LocationSwitchMap(viewModel, 1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // The subscription is held in the view model's disposables.
        viewModel.disposables.add(
            c_2.c(addressUpdates, SendingStatus.INSTANCE, LocationUpdateHandler(viewModel))
        )
    }
}
