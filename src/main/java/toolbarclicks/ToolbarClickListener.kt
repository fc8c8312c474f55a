package toolbarclicks

import android.view.View
import com.welvolin.payment.carddetails.views.CardDetailsFragment

/** The default card's menu button opens that card's menu (kind 2: the payment methods screen). */
class ToolbarClickListener(val fragment: CardDetailsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onMoreClicked(fragment.viewModel.defaultSource.value, view)
    }
}
