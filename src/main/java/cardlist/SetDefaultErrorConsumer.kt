package cardlist

/** Choosing the default card failed: the server's message is shown. */
class SetDefaultErrorConsumer(val viewModel: CardListViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.toast.showError(error.message ?: "")
    }
}
