/*
 * Shows a thank-you screen whose action button finishes the host activity. The analytics component
 * is built from the host's TrackerComponentHolder once per fragment instance, and its Analytics
 * object is kept in viewModel.
 */
package com.welvolin.zalrivel.thankyou

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import analytics.upload.Analytics
import app.di6.AnalyticsComponent
import app.di6.TrackerComponentHolder
import com.lanletor.hyrecarandroid.R
import zalrivel.binding.ThanksBinding
import navigation.Enableable

class ThankYouFragment : Fragment(), Enableable {

    companion object {

    }

    private lateinit var binding: ThanksBinding
    private var component: AnalyticsComponent? = null

    private lateinit var viewModel: Analytics

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.lifecycleOwner = this
        if (component == null) {
            val trackerComponent = (activity as TrackerComponentHolder).getTrackerComponent()
            component = AnalyticsComponent(trackerComponent)
            viewModel = component!!.analyticsProvider.get()
        }
        // The button's handler relies only on isEnabled's side effect and ignores the returned
        // value.
        binding.actionButton.setOnClickListener {
            isEnabled()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_thank_you, container, false)
        return binding.root
    }

    /**
     * Any caller checking this, such as a back handler, finishes the host activity, and the true
     * result then stops further back handling.
     */
    override fun isEnabled(): Boolean {
        requireActivity().finish()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
