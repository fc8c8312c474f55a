/*
 * Shows a success screen whose texts come from a remote config entry parsed from JSON, and ends
 * the surrounding flow when its action button is tapped. onCreateView inflates the layout and
 * stores the binding, and onActivityCreated, which runs after it, fills that binding in.
 * Dependencies come from the host activity, which must implement SuccessParentProvider. On setup
 * the screen also hides the host's toolbar and image button.
 */
package com.welvolin.bgc.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.lanletor.coremodule.db.BgcSuccessAnimatedRemote
import com.lanletor.hyrecarandroid.R
import app.bgc.flow.FlowNavigator
import app.bgc.flow.ToolbarHolder
import navigation.Enableable
import navigation.RemoteConfigSource
import successdi.SuccessComponent
import successdi.SuccessParentProvider
import app.toolbar.views.ImageButtonHolder
import app.ui.binding2.ActionBindingBase2

class NoCheckoutSuccessFragment : Fragment(), Enableable {

    lateinit var successComponent: SuccessComponent

    lateinit var toolbarProvider: ToolbarHolder
    lateinit var actionButtonProvider: ImageButtonHolder
    lateinit var resultProvider: FlowNavigator

    lateinit var remoteConfig: RemoteConfigSource
    lateinit var bgcSuccAnimatedRemote: BgcSuccessAnimatedRemote

    lateinit var binding: ActionBindingBase2

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Setting the lifecycle owner lets binding expressions that observe LiveData follow this
        // fragment's lifecycle.
        binding.lifecycleOwner = this
        // Loads the raw success resource as the image view's animation.
        binding.imageView.setAnimation(R.raw.success)

        // The cast throws ClassCastException if the host activity does not implement
        // SuccessParentProvider.
        val dependencies = (activity as SuccessParentProvider).getSuccessDependencies()
        successComponent = SuccessComponent(dependencies)
        toolbarProvider = dependencies.getToolbarHolder()
        actionButtonProvider = dependencies.getActionButtonHolder()
        resultProvider = dependencies.getFlowNavigator()
        remoteConfig = dependencies.getRemoteConfig()
        // Any exception while reading or parsing the bgc_success_animated value falls back to a
        // default object. A null parse result also lands there, because the _isDefault write on
        // null throws. Only a parsed object has _isDefault set to false.
        bgcSuccAnimatedRemote = try {
            Gson().fromJson<BgcSuccessAnimatedRemote>(remoteConfig.getCachedRCParamAndUpdate("bgc_success_animated").value,
                    BgcSuccessAnimatedRemote::class.java).apply { _isDefault = false }
        } catch (ex: Exception) {
            BgcSuccessAnimatedRemote()
        }

        // These views belong to the host and are hidden here; nothing in this fragment shows them
        // again.
        toolbarProvider.getToolbar().visibility = View.GONE
        actionButtonProvider.getImageButton().visibility = View.GONE

        // A tap ends the flow with an empty Bundle and the NO_CHECKOUT_SUCCESS result.
        binding.actionButton.setOnClickListener {
            resultProvider.finishFlowWithResult(Bundle(), NO_CHECKOUT_SUCCESS)
        }

        // The labels take their texts from the parsed or default object, so a failed parse still
        // fills them with its default values.
        binding.noteText.apply {
            text = bgcSuccAnimatedRemote.caption_label_text
        }

        binding.titleText.apply {
            text = bgcSuccAnimatedRemote.title_label_text
        }

        binding.descriptionText.apply {
            text = bgcSuccAnimatedRemote.description_label_text
        }

        binding.actionButton.apply {
            text = bgcSuccAnimatedRemote.profile_footer_title
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_no_checkout_success, container, false)

        return binding.root
    }

    /**
     * Always reports the screen as enabled.
     */
    override fun isEnabled(): Boolean {
        return true
    }

    companion object
}
