package eligibility

import android.text.style.ClickableSpan
import android.view.View

/** The eligibility screen's "try again" link: back to the license photos. */
class RetryLinkSpan(val viewModel: EligibilityViewModel) : ClickableSpan() {
    override fun onClick(widget: View) = viewModel.navigator.showLicenseInstructions()
}

/** The eligibility screen's help link: the app's help screen. */
class HelpLinkSpan(val viewModel: EligibilityViewModel) : ClickableSpan() {
    override fun onClick(widget: View) = viewModel.navigator.openHelp()
}

/** The "Customer Support" link at the end of the eligibility screen's description: the app's help screen. */
class ContactLinkSpan(val viewModel: EligibilityViewModel) : ClickableSpan() {
    override fun onClick(widget: View) = viewModel.navigator.openHelp()
}
