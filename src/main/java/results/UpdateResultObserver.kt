package results

import androidx.lifecycle.Observer
import com.welvolin.payment.carddetails.views.CardDetailsFragment

/** Shows the default card's title in its row (kind 2: the payment methods screen). */
class UpdateResultObserver(val fragment: CardDetailsFragment, val kind: Int) : Observer<String> {
    override fun onChanged(title: String?) {
        fragment.binding.cardListBinding.cardTitle.text = title
    }
}
