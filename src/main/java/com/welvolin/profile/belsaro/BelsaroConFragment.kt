/*
 * Runs the Belsaro intro step. Once the activity exists, it builds a fragment-scoped component
 * from the host's dependencies and takes a view model from it. It then starts fetching the Belsaro
 * token on an IO thread and uses the view model's flags to either finish at once, show an intro
 * whose controls launch or close, or launch straight away. launchBelsaro builds the SDK config,
 * attaches any token the view model already holds, starts the SDK and closes the host activity.
 */
package com.welvolin.profile.belsaro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.belsaro.BelsaroComponentImpl
import app.belsaro.BelsaroDependenciesProvider
import app.belsaro.BelsaroIntroViewModel
import app.belsaro.BelsaroResultHandler
import app.belsaro.BelsaroScope
import app.belsaro.BelsaroTokenHandler
import app.belsaro.ToastErrorHandler
import app.databinding.ResubmitBinding

import com.belsaro.Belsaro
import com.belsaro.BelsaroConfig
import com.lanletor.coremodule.core.ServerSettings
import com.lanletor.hyrecarandroid.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.Objects

class BelsaroConFragment : Fragment() {

    private lateinit var binding: ResubmitBinding
    private lateinit var viewModel: BelsaroIntroViewModel

    /**
     * Null until the first onActivityCreated, then kept across view recreations so the component
     * and view model are built only once per fragment instance.
     */
    private var component: BelsaroScope? = null

    companion object {
        fun getInstance(): Fragment {
            return BelsaroConFragment()
        }
    }

    /**
     * Starts the Belsaro SDK with the fetched user token when one exists; without it the config
     * keeps no user token. The host activity finishes once the SDK has been started.
     */
    fun launchBelsaro(){
        // A new config is built on every launch, with SDK results routed to a handler bound to the
        // same view model.
        val config = BelsaroConfig.Builder()
                .loginWith(
                        "<BELSARO_PLUGIN_KEY>",
                        ServerSettings.url("https://api.belsaro.com/v1")
                )
                .customizationId("<BELSARO_CUSTOMIZATION_ID>")
                .setCallbackListener(BelsaroResultHandler(viewModel))
                .build()
        // Read at call time, so a token is attached only if the view model holds one when this
        // runs; the config is changed before init receives it.
        viewModel.belsaroToken?.let {
            config.userToken = it
        }
        Belsaro.getInstance().init(config)
        Belsaro.getInstance().startSDK(requireContext())
        viewModel.belsaroAnalytics.onInitialized()
        requireActivity().finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_belsaro, container, false)
        return binding.root
    }

    override fun onActivityCreated(saveState: Bundle?) {
        super.onActivityCreated(saveState)
        binding.lifecycleOwner = this

        if(component == null) {
            // Throws if the fragment is not attached to an activity.
            val fragmentActivity = activity!!
            // Relies on the host activity implementing BelsaroDependenciesProvider.
            val dependencies = (activity as BelsaroDependenciesProvider).getDependencies()
            Objects.requireNonNull(dependencies)
            val belsaroComponent = BelsaroComponentImpl(dependencies, fragmentActivity)
            component = belsaroComponent
            viewModel = belsaroComponent.viewModelProvider.get()
        }
        // Subscribed on each onActivityCreated; the request runs on an IO thread and its success
        // or error handler runs on the main thread.
        val tokenDisposable = viewModel.profileRepository.getBelsaroToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onSuccess = BelsaroTokenHandler(viewModel),
                        onError = ToastErrorHandler(viewModel)
                )
        viewModel.disposables.add(tokenDisposable)

        binding.setViewModel(viewModel)

        // There are three outcomes: no Belsaro closes the activity, an intro shows the content
        // with two launch and two close controls, and otherwise the SDK starts without waiting for
        // input.
        if(!viewModel.showBelsaro){
            requireActivity().finish()
        }else if(viewModel.showIntro){
            binding.introContent.visibility = View.VISIBLE
            binding.tosParent.setOnClickListener {
                launchBelsaro()
            }
            binding.privacyPolParent.setOnClickListener {
                requireActivity().finish()
            }
            binding.footerButton.setOnClickListener {
                launchBelsaro()
            }
            binding.backArrow.setOnClickListener {
                requireActivity().finish()
            }
        }else{
            launchBelsaro()
        }
    }
}
