package cardlist

/** The card is deleted: the cards on file are read again. */
class DeleteSuccessConsumer(val viewModel: CardListViewModel, val id: String) : () -> Unit {
    override fun invoke() {
        viewModel.loadPaymentSources()
    }
}
