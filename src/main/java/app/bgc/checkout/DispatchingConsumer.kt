package app.bgc.checkout

import io.reactivex.functions.Consumer
import cardlist.CardListViewModel

/**
 * Consumer shared by several subscriptions; [kind] selects what is done with the received value.
 */
class DispatchingConsumer(
    val target: Any,
    val kind: Int,
) : Consumer<Any> {

    override fun accept(input: Any) {
        // Each value of kind expects its own target; a mismatch throws ClassCastException here.
        // The tree builds kinds 0 and 3 only; R8's other roles of this class (on view models the
        // tree doesn't hold) are left out.
        when (kind) {
            0 -> {
                // Subscribed to the checkout's submit (doOnSubscribe, beside ResetFlagTask kind 0 in
                // doFinally): the submit is pending until it ends.
                (target as CheckoutViewModel).pendingFlag.value = true
            }
            3 -> {
                (target as CardListViewModel).isLoading.value = true
            }
        }
    }
}
