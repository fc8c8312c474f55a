package cardlist

import io.reactivex.functions.Action

/** Clears the card list's loading flag when a request ends, however it ends. */
class LoadingFinishedAction(val viewModel: CardListViewModel, val kind: Int) : Action {
    override fun run() {
        viewModel.isLoading.value = false
    }
}
