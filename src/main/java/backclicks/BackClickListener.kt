package backclicks

import android.view.View
import com.welvolin.payment.carddetails.views.CardDetailsFragment

/** A tap on the default card's row selects it (kind 1: the payment methods screen). */
class BackClickListener(val fragment: CardDetailsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onCardSelected(fragment.viewModel.defaultSource.value)
    }
}
