/*
 * Shows the background-check success screen, filling its texts from the bgc_success remote config
 * entry parsed with Gson, and ends the flow with SUCCESS when its button is tapped. The binding is
 * created in onCreateView, and onActivityCreated configures it afterwards. Dependencies are taken
 * from the host activity through SuccessParentProvider.
 */
package com.welvolin.bgc.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.lanletor.coremodule.db.BgcSuccessRemote
import com.lanletor.hyrecarandroid.R
import app.bgc.flow.FlowNavigator
import app.bgc.flow.ToolbarHolder
import navigation.Enableable
import navigation.RemoteConfigSource
import successdi.SuccessComponent
import successdi.SuccessParentProvider
import app.toolbar.views.ImageButtonHolder
import app.ui.binding2.BaseNoteBinding

class SuccessFragment : Fragment(), Enableable {

    lateinit var successComponent: SuccessComponent

    lateinit var toolbarProvider: ToolbarHolder
    lateinit var actionButtonProvider: ImageButtonHolder
    lateinit var resultProvider: FlowNavigator

    lateinit var remoteConfig: RemoteConfigSource
    lateinit var bgcSuccessRemote: BgcSuccessRemote

    lateinit var binding: BaseNoteBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Setting the lifecycle owner ties LiveData-driven binding expressions to this fragment's
        // lifecycle.
        binding.lifecycleOwner = this

        // The host activity must implement SuccessParentProvider, otherwise this cast throws.
        val dependencies = (activity as SuccessParentProvider).getSuccessDependencies()
        successComponent = SuccessComponent(dependencies)
        toolbarProvider = dependencies.getToolbarHolder()
        actionButtonProvider = dependencies.getActionButtonHolder()
        resultProvider = dependencies.getFlowNavigator()
        remoteConfig = dependencies.getRemoteConfig()
        // If reading or parsing fails, or the parse yields null so that the _isDefault write
        // throws, the default BgcSuccessRemote is used. Only a successful parse has _isDefault set
        // to false.
        bgcSuccessRemote = try {
            Gson().fromJson<BgcSuccessRemote>(remoteConfig.getCachedRCParamAndUpdate("bgc_success").value,
                    BgcSuccessRemote::class.java).apply { _isDefault = false }
        } catch (ex: Exception) {
            BgcSuccessRemote()
        }

        // Hides the host's shared toolbar and image button; this fragment never makes them visible
        // again.
        toolbarProvider.getToolbar().visibility = View.GONE
        actionButtonProvider.getImageButton().visibility = View.GONE

        // Finishes the flow with an empty Bundle and the SUCCESS result.
        binding.actionButton.setOnClickListener {
            resultProvider.finishFlowWithResult(Bundle(), SUCCESS)
        }

        // Button, note, title and description texts all come from the same remote object.
        binding.actionButton.apply {
            text = bgcSuccessRemote.footer_button_title
        }

        binding.note.apply {
            text = bgcSuccessRemote.caption_text
        }

        binding.title.apply {
            text = bgcSuccessRemote.title_text
        }

        binding.description.apply {
            text = bgcSuccessRemote.description_text
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflated view is not attached here; the fragment manager places the returned root
        // into the container.
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_success, container, false)

        return binding.root
    }

    /**
     * Always enabled.
     */
    override fun isEnabled(): Boolean {
        return true
    }

    companion object
}
