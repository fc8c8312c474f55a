/*
 * Bottom sheet offering call and message actions. The setter methods store each callback, and
 * onCreateView wires the stored callbacks to the inflated layouts. So a callback set before the
 * view exists still takes effect. A setter called after creation replaces that view's click
 * listener directly. Each tap runs the action, if one is set, and then dismisses the sheet.
 */
package com.welvolin.rentals.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanletor.hyrecarandroid.R

class DialogContact : BottomSheetDialogFragment() {

    /**
     * Read only when the view is created; a null action still dismisses the sheet on tap.
     */
    var onCallAction: (() -> Unit)? = null
    var onMessageAction: (() -> Unit)? = null
    lateinit var callLayout: View
    lateinit var messageLayout: View
    fun setOnCallListener(listener: () -> Unit) {
        onCallAction = listener
        // The view may not be created yet; onCreateView wires the stored action then
        if (::callLayout.isInitialized) {
            callLayout.setOnClickListener {
                listener()
                dismiss()
            }
        }
    }

    fun setOnMessageListener(listener: () -> Unit) {
        onMessageAction = listener
        if (::messageLayout.isInitialized) {
            messageLayout.setOnClickListener {
                listener()
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottomsheet_contact_action, container, false)
        callLayout = view.findViewById(R.id.callLayout)
        messageLayout = view.findViewById(R.id.messageLayout)
        // Uses the stored action rather than a captured one, so setOnCallListener calls made
        // before this point are honoured.
        callLayout.setOnClickListener {
            onCallAction?.invoke()
            dismiss()
        }
        messageLayout.setOnClickListener {
            onMessageAction?.invoke()
            dismiss()
        }
        return view
    }

    companion object
}
