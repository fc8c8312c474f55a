package cardlist

/** A failed card deletion: the server's message is shown. */
class DeleteErrorConsumer(val viewModel: CardListViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.toast.showError(error.message ?: "")
    }
}
