package ui.listeners2

import android.app.Activity
import android.view.View
import cardetail.CarDetailViewModel
import com.heapanalytics.android.internal.HeapInternal
import com.welvolin.booking_flow.car_detail.views.CarDetailFragment
import com.welvolin.booking_flow.car_detail.views.ProOwnerDetailsFragment
import com.welvolin.zalrivel.profimage.ResubmitProfileImageFragment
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
            // The address screen's near-me click (action 0) is in NearMeClickListener: that screen's
            // fragment and view model are not in the build yet, and nothing here hands this
            // listener action 0.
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
