/*
 * Hosts the camera permission screen. onCreateView inflates a data-bound layout. onActivityCreated
 * then builds a CameraPermissionViewModelFactory from the host activity's component, injects the
 * CameraPermissionHandler and sets it as the binding's handler, so the layout's actions go to it.
 */
package com.welvolin.bgc.camera.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import camera.CameraPermissionHandler
import camerapermission.CameraPermissionParentProvider
import cameradi.CameraPermissionViewModelFactory
import com.lanletor.hyrecarandroid.R
import app.ui.binding2.ActionBindingBase
import javax.inject.Inject

class CameraPermissionFragment : Fragment() {

    companion object {}

    /**
     * Adds nothing beyond calling super.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    lateinit var binding: ActionBindingBase
    lateinit var component: CameraPermissionViewModelFactory

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        // The fragment must be attached to its host activity here
        activity!!
        // The cast requires the host activity to implement CameraPermissionParentProvider.
        component = (activity as CameraPermissionParentProvider).cameraPermissionComponent().let { CameraPermissionViewModelFactory(it) }
        component.inject(this)
        // Must follow inject, because before that viewModel is an uninitialized lateinit.
        binding.handler = viewModel
    }

    @Inject
    internal lateinit var viewModel: CameraPermissionHandler


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_permission, container, false)
        return binding.root
    }
}
