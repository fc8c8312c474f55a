/*
 * Handles clicks for two screens with one listener. It picks the branch from kind and casts owner
 * and payload to the types that branch expects. For kind 0 it records the continue step through
 * the view model's upload repository, then opens driver-license capture from the fragment's
 * activity. For any other kind it builds a confirmation dialog for deleting the given payment
 * source, wiring yes to a delete listener and no to a refresh listener, then dismisses the
 * fragment's popup. Both branches pass the click to Heap before acting.
 */
package app.zalrivel

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.heapanalytics.android.internal.HeapInternal
import com.welvolin.zalrivel.dl.ResubmitDriverLicenseFragment
import com.welvolin.payment.carddetails.views.CardDetailsFragment
import com.welvolin.payment.data.models.PaymentSource
import com.lanletor.hyrecarandroid.R
import app.paymentcards.DeleteCardListener
import app.paymentcards.PaymentDialogRefreshListener

// kind 0: resubmit driver license click, any other kind: delete payment card click
class ClickListener(val owner: Any, val payload: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            // These casts throw ClassCastException when owner or payload do not match the kind the
            // listener was built with.
            val viewModel = owner as DriverLicenseViewModel
            val fragment = payload as ResubmitDriverLicenseFragment
            HeapInternal.capture_android_view_View_OnClickListener_onClick(v)
            val activity = fragment.activity as Activity
            viewModel.uploadRepository.trackContinuedToCapture()
            viewModel.repository.showCaptureDriverLicense(activity)
        } else {
            val fragment = owner as CardDetailsFragment
            val source = payload as PaymentSource
            HeapInternal.capture_android_view_View_OnClickListener_onClick(v)
            // A detached fragment has no activity, so no dialog is shown, but the popup below is
            // still dismissed.
            if (fragment.activity != null) {
                val activity = fragment.activity!!
                val builder = AlertDialog.Builder(activity, R.style.AppTheme_Dialog)
                val message = fragment.getString(R.string.delete_confirmation, source.lastFourDigit)
                builder.setMessage(message)
                val yesText = fragment.getString(R.string.yes)
                val deletePaymentMethodListener = DeleteCardListener(fragment, source)
                builder.setPositiveButton(yesText, deletePaymentMethodListener)
                val noText = fragment.getString(R.string.no)
                val cancelDeleteListener = PaymentDialogRefreshListener(fragment)
                builder.setNegativeButton(noText, cancelDeleteListener)
                builder.setCancelable(true)
                builder.show()
            }
            fragment.popupWindow?.dismiss()
        }
    }
}
