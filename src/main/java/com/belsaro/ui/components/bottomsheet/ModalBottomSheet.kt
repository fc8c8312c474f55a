/*
 * Bottom sheet dialog showing a title, an optional subtitle and a one-column list of actions, all
 * read from an ActionSheetModel shared through the hosting activity. The view is inflated from a
 * fixed layout, and onViewCreated then fetches the model and fills the widgets. Cancelling the
 * sheet reports back to the model only when the model asks for it.
 */
package com.belsaro.ui.components.bottomsheet

import actionsheet.ActionSheetModel
import app.forms2.ActionSheetAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.R
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.BelsaroTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ModalBottomSheet : BottomSheetDialogFragment(), BelsaroComponent {
    /**
     * This is set only in onViewCreated, so onCancel relies on the view having been created first.
     */
    private lateinit var viewModel: ActionSheetModel
    private var adapter: ActionSheetAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):
            View = inflater.inflate(
            R.layout.arg_action_sheet_layout,
            container,
            false
        )

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (viewModel.notifyOnCancel) viewModel.onCancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(ActionSheetModel::class.java)
        // dismiss is handed over as a callback so the list's adapter can close the sheet.
        adapter = ActionSheetAdapter(requireContext(), viewModel.actions, ::dismiss)
        requireView().findViewById<BelsaroTextView>(R.id.actionSheetTitle).text = viewModel.title
        requireView().findViewById<BelsaroTextView>(R.id.subtitleText).apply {
            if (viewModel.subtitle.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                text = viewModel.subtitle
                visibility = View.VISIBLE
            }
        }
        requireView().findViewById<RecyclerView>(R.id.actionRecyclerVIew).apply {
            layoutManager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
            // The label is needed because inside apply, a plain adapter means the RecyclerView's
            // own property.
            adapter = this@ModalBottomSheet.adapter
        }
        adapter?.notifyDataSetChanged()
    }

}
