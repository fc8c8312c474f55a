/*
 * Shows the closing thank-you screen of the report. In onStart it takes the view model and toolbar
 * from the host activity, binds the model, turns two pieces of the description text into tappable
 * links and hides the toolbar. The component check limits the provider lookup to the first
 * onStart, while the text, links and button listener are rebuilt on every start.
 */
package com.welvolin.cynodor.thanks.views

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.claim.DamageReportViewModel
import app.claim.ToolbarHolder
import app.ui.callbacks4.DialogClickListener
import com.welvolin.cynodor.BaseCynoDorFragment
import com.lanletor.hyrecarandroid.R
import app.binding3.ThankYouBaseBinding
import ui.links.ActionLinkSpan
import ui.links.DetailsLinkSpan
import spans.setLinkText
import thankyou.ThankYouComponent
import thankyou.ThankYouParentProvider

class ThankYouFragment : BaseCynoDorFragment() {

    private lateinit var binding: ThankYouBaseBinding
    private var component: ThankYouComponent? = null
    private lateinit var viewModel: DamageReportViewModel
    private lateinit var toolbarProvider: ToolbarHolder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_thanks, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        binding.lifecycleOwner = this

        // component acts as a first-start flag: after the first start the lateinit viewModel and
        // toolbarProvider are already set, so later starts skip the cast.
        if (component == null) {
            // Fails fast if the fragment is not attached
            activity!!
            // Throws ClassCastException if the host activity does not implement
            // ThankYouParentProvider.
            val provider = (activity as ThankYouParentProvider).thankYouParent()
            component = ThankYouComponent(provider)
            viewModel = provider.viewModel()
            toolbarProvider = provider.toolbarProvider()
        }

        binding.setViewModel(viewModel)

        val title = getString(R.string.thank_you_des)
        // The span wraps the resource text, so the link positions depend on that text.
        val textSpan = SpannableString(title)

        // setLinkText matches the literal text, so these strings must appear exactly as written in
        // R.string.thank_you_des, including the en dashes in the number.
        textSpan.setLinkText(
            "888–688–6769",
            ActionLinkSpan(viewModel)
        )

        textSpan.setLinkText(
            "CONTACT US",
            DetailsLinkSpan(viewModel)
        )

        binding.desTitle.text = textSpan
        // Without LinkMovementMethod the spans would still render, but taps would not reach them.
        binding.desTitle.movementMethod = LinkMovementMethod.getInstance()

        binding.thankYouButton.setOnClickListener(DialogClickListener(viewModel, 1))

        // Hides the whole toolbar on this screen, not just single buttons.
        toolbarProvider.toolbar.visibility = View.GONE
    }

    override val toolbarTitle = "Thank You"

    companion object

}
