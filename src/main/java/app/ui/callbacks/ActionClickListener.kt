/*
 * Dispatches a click by kind, casting target and argument to the pair that kind expects. With 0, a
 * login fragment and a Bundle go to its static helper. With 1, an error fragment gets its button
 * state. With 2, the proof-of-residence capture opens. Any other value selects a car in search. A
 * mismatched pair throws ClassCastException at click time, not at construction.
 */
package app.ui.callbacks

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.zalrivel.proofofresidency.ProofOfResiViewModel
import app.search.ui.SearchCarAdapter
import app.linkitem.LinkItemErrorButtonState
import com.belsaro.ui.features.connection.authentication.login.LinkItemLoginFragment
import com.belsaro.ui.features.connection.error.LinkItemErrorFragment
import com.heapanalytics.android.internal.HeapInternal
import com.welvolin.explore_car.data.models.CarInfo
import com.welvolin.zalrivel.proofofresi.ResubmitProofOfResiFragment

// One listener shared by several screens; [kind] selects which action runs.
internal class ActionClickListener(
    private val target: Any,
    private val argument: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as LinkItemLoginFragment
                val bundle = argument as Bundle
                LinkItemLoginFragment.b(fragment, bundle, view)
            }
            1 -> {
                val fragment = target as LinkItemErrorFragment
                val state = argument as LinkItemErrorButtonState
                fragment.onButtonClick(state)
            }
            2 -> {
                val viewModel = target as ProofOfResiViewModel
                val fragment = argument as ResubmitProofOfResiFragment
                // Only kind 2 and the fallback report the click to Heap before acting.
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view)
                // A fragment's activity is null once detached, and this cast then throws.
                val activity = fragment.activity as Activity
                // Analytics are recorded before the router opens the capture screen in that
                // activity.
                viewModel.analytics.trackContinuedToCapture()
                viewModel.router.showCaptureProofOfResidence(activity)
            }
            else -> {
                val adapter = target as SearchCarAdapter
                val car = argument as CarInfo
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view)
                // Opens the car's detail, then tracks the selection.
                adapter.host.onCarSelected(car)
            }
        }
    }
}
