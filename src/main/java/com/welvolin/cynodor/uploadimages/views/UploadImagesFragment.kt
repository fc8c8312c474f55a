/*
 * Lets the user build the report's image list in a three-column grid. On the first start, onStart
 * takes the view model, toolbar and ImageAdapter from the host's FlowProvider dependencies. It
 * then binds the model and connects the adapter's callbacks to it. Image changes go to
 * viewModel.imageList and deleted camera file paths go to viewModel.deletedCameraImagePath, so the
 * view model holds the state and the adapter only reports events.
 */
package com.welvolin.cynodor.uploadimages.views

import app.renrivik.ImageAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.claim.DamageReportViewModel
import app.claim.ToolbarHolder
import com.welvolin.cynodor.BaseCynoDorFragment
import com.lanletor.hyrecarandroid.R
import app.binding3.ImageUploadBaseBinding
import app.link.flow.NavigationHolder
import app.link.flow.FlowProvider

class UploadImagesFragment : BaseCynoDorFragment() {

    private lateinit var binding: ImageUploadBaseBinding
    private var component: NavigationHolder? = null
    lateinit var viewModel: DamageReportViewModel
    lateinit var toolbarProvider: ToolbarHolder
    lateinit var adapter: ImageAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_upload_images, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        binding.lifecycleOwner = this

        // First-start guard: later starts reuse the lateinit fields set in this block.
        if (component == null) {
            // Fails fast if the fragment is not attached
            activity!!
            // The cast throws if the host is not a FlowProvider; the view model, toolbar and
            // adapter come from its stateStore, transitions and eventBus.
            val provider = (activity as FlowProvider).dependencies
            component = NavigationHolder(provider)
            viewModel = provider.stateStore
            toolbarProvider = provider.transitions
            adapter = provider.eventBus
        }

        binding.setViewModel(viewModel)
        // Assigned again on each start, so each new callback replaces the previous one on the same
        // adapter.
        adapter.onImagesChanged = { images ->
            viewModel.imageList.value = images
        }

        // Images Recycler View Setup
        binding.imageList.apply {
            // Three columns per row, scrolling vertically.
            val gridLayoutManager = GridLayoutManager(this@UploadImagesFragment.context, 3).also { it.orientation = RecyclerView.VERTICAL }
            // Nested scrolling is turned off, so the grid does not take part in a parent's nested
            // scroll.
            isNestedScrollingEnabled = false
            layoutManager = gridLayoutManager
            // Qualified with the fragment because inside apply, adapter refers to the
            // RecyclerView's own property.
            adapter = this@UploadImagesFragment.adapter
        }

        // The add button opens the photo picker (camera or gallery) through the claim navigator.
        adapter.addClickListener = {
            viewModel.goHome()
        }

        adapter.onCameraImageDeleted = { filePath ->
            viewModel.deletedCameraImagePath.add(filePath)
        }

        // The title comes from the string resource, not from toolbarTitle.
        toolbarProvider.toolbar.saveForLaterButton.visibility = View.VISIBLE
        toolbarProvider.toolbar.callButton.visibility = View.GONE
        toolbarProvider.toolbar.title.text = resources.getString(R.string.upload_images)
    }

    override val toolbarTitle = "Images"

    companion object

}
