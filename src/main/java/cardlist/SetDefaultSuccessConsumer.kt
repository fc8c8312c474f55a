package cardlist

/** The default card changed: the cards on file are read again, the new default on top. */
class SetDefaultSuccessConsumer(val viewModel: CardListViewModel, val id: String) : () -> Unit {
    override fun invoke() {
        viewModel.loadPaymentSources()
    }
}
