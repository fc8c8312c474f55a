/*
 * Shows a bottom sheet that lists the items of one BreakdownPrice in a vertical RecyclerView. The
 * price arrives through the secondary constructor and is read back from the arguments when the
 * view is built. The close icon gets a FragmentClickListener that holds this fragment.
 */
package com.welvolin.booking_flow.review.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvolin.booking_flow.data.models.BreakdownPrice
import com.lanletor.hyrecarandroid.R

import app.listeners2.FragmentClickListener
import app.booking.review.FeeBreakdownAdapter

/**
 * Bottom sheet listing the fee breakdown. The price passed to the constructor is kept in the
 * arguments, so a sheet the system re-creates shows it again.
 */
class FeeBreakdownFragment() : BottomSheetDialogFragment() {

    /**
     * The no-argument primary constructor stays in place for the system. This one only adds the
     * serialized price to a new arguments bundle.
     */
    constructor(breakdownPrice: BreakdownPrice) : this() {
        arguments = Bundle().apply { putSerializable(ARG_BREAKDOWN_PRICE, breakdownPrice) }
    }

    /**
     * This is read from the arguments on every access. It is null when the key is absent or holds
     * another type.
     */
    private val breakdownPrice: BreakdownPrice?
        get() = arguments?.getSerializable(ARG_BREAKDOWN_PRICE) as? BreakdownPrice

    private lateinit var feeBreakdownAdapter: FeeBreakdownAdapter

    companion object {
        const val defaultValue = 0
        private const val ARG_BREAKDOWN_PRICE = "ARG_BREAKDOWN_PRICE"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_fee_breakdown, container, false)

        val  feeBreakdownLayoutManager = LinearLayoutManager(view.context)
        // The sheet must be created with a price. Otherwise this !! throws when the view is built.
        feeBreakdownAdapter = FeeBreakdownAdapter(breakdownPrice!!)

        view.findViewById<RecyclerView>(R.id.fee_breackdown_recycler_view).apply {
            layoutManager =  feeBreakdownLayoutManager
            adapter = feeBreakdownAdapter
        }

        view.findViewById<ImageView>(R.id.close_icon)
                .setOnClickListener(FragmentClickListener(
                    this, 3
                ))
        return view
    }
}
