/*
 * Shows a pro owner's note in a bottom sheet. onCreateView takes the sheet behaviour from the
 * BottomSheetDialog, inflates the layout, fills the title and description from the note text of
 * ownerDetails, and hooks up the dismiss button. The sheet opens fully expanded and skips the
 * collapsed state.
 */
package com.welvolin.booking_flow.car_detail.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.fragment.clicks.DialogClickListener

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanletor.coremodule.db.ProOwnerDesRemote
import com.lanletor.hyrecarandroid.R

import app.databinding2.ProOwnerDetailBinding as FragmentProOwnerDetailsBinding

/**
 * The owner details passed to the constructor are kept in the arguments, so a framework-recreated
 * instance shows them again.
 */
class ProOwnerDetailsFragment() : BottomSheetDialogFragment() {

    constructor(ownerDetails: ProOwnerDesRemote) : this() {
        arguments = Bundle().apply { putSerializable(ARG_OWNER_DETAILS, ownerDetails) }
    }

    /**
     * Read from the arguments on each access; requireArguments throws IllegalStateException when
     * no arguments are set, so the instance must come from the owner-details constructor.
     */
    val ownerDetails: ProOwnerDesRemote
        get() = requireArguments().getSerializable(ARG_OWNER_DETAILS) as ProOwnerDesRemote

    lateinit var binding: FragmentProOwnerDetailsBinding


    lateinit var behaviour: BottomSheetBehavior<*>

    companion object {
        const val DEFAULT_VALUE = 0
        private const val ARG_OWNER_DETAILS = "ARG_OWNER_DETAILS"
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // DialogFragment creates the dialog before onCreateView runs, and the cast needs the
        // BottomSheetDialog that BottomSheetDialogFragment creates.
        val dialog = dialog as BottomSheetDialog
        behaviour = dialog.behavior
        binding = DataBindingUtil.inflate<FragmentProOwnerDetailsBinding>(
            inflater,
            R.layout.fragment_pro_owner_details,
            container,
            false
        )
        binding.titleText.text = ownerDetails.note_text.note_header
        binding.description.text = ownerDetails.note_text.note_description
        binding.dismissButton.setOnClickListener(DialogClickListener(this, 0))

        // With skipCollapsed set, dragging down from the expanded state hides the sheet rather
        // than stopping at the peek height.
        behaviour.skipCollapsed = true
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        return binding.root
    }
}
