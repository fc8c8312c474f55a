package cardlist

/** The rentals could not be read: the message is shown and the card actions stay open. */
class RentalsErrorHandler(val viewModel: CardListViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.toast.showError(error.message ?: "")
    }
}
