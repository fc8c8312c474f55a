/*
 * Creates a Stripe token for card through owner's Stripe client, blocking inside call(); the
 * result may be null.
 */
package app.payments

import com.stripe.android.model.Card
import com.stripe.android.model.Token
import java.util.concurrent.Callable

class CardTokenCallable(
    val owner: StripePaymentRepository,
    val card: Card
) : Callable<Token?> {

    override fun call(): Token? {
        return owner.stripe.createCardTokenSynchronous(card)
    }
}
