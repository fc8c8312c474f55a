package ui.listeners2

import app.core.c_2
import addressconfirm.AddressConfirmViewModel
import addressconfirm.LocationUpdateHandler
import addressconfirm.SendingStatus
import android.app.Activity
import android.view.View
import bindings2.LocationSwitchMap
import cardetail.CarDetailViewModel
import com.heapanalytics.android.internal.HeapInternal
import com.welvolin.bgc.address.views.AddressConfirmationFragment
import com.welvolin.booking_flow.car_detail.views.CarDetailFragment
import com.welvolin.booking_flow.car_detail.views.ProOwnerDetailsFragment
import com.welvolin.zalrivel.profimage.ResubmitProfileImageFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import profile.image.ProfileImageViewModel

/**
 * Target and payload types depend on action, and a mismatch throws ClassCastException on click.
 */
public final class ClickHandler(private val target: Any, private val payload: Any, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // The click is recorded before the branch runs, so every action value is captured.
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view)
        // action picks the screen this click belongs to
        when (action) {
            0 -> {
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
                val addressUpdates = viewModel.rxLocationProvider.getUpdateLocation()
                    .switchMapSingle(LocationSwitchMap(viewModel, 1))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                // The subscription is held in the view model's compositeDisposable.
                viewModel.compositeDisposable.add(
                    c_2.c(addressUpdates, SendingStatus.INSTANCE, LocationUpdateHandler(viewModel))
                )
            }
            1 -> {
                // Here target is the view model and payload the fragment, the reverse of the other
                // branches.
                val viewModel = target as CarDetailViewModel
                val fragment = payload as CarDetailFragment
                ProOwnerDetailsFragment(viewModel.proOwnerDescription)
                    .show(fragment.childFragmentManager, "ProOwnerDetailFragment")
            }
            else -> {
                val fragment = target as ResubmitProfileImageFragment
                val viewModel = payload as ProfileImageViewModel
                fragment.binding.previewLayout.visibility = View.GONE
                // Throws if the fragment has no activity.
                val activity = fragment.activity as Activity
                // The store is reset before picking, so the new image starts from an empty state.
                viewModel.profileStore.trackRetakeSelected()
                viewModel.documentRepository.startObreRio(activity, fragment)
            }
        }
    }
}
