/*
 * Rx Consumer that ignores its argument and marks the target busy. Kind 0 posts true to an
 * AddressConfirmViewModel's progressFlag; any other kind sets a DocumentViewModel's isLoading
 * true. ResetFlagRunnable with the same kind and target clears it.
 */
package addressconfirm;

import app.belvorix.DocumentViewModel;

import io.reactivex.functions.Consumer;

/**
 * Sets the busy flag of the target view model.
 */
public final class SetFlagConsumer implements Consumer {
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object disposable) {
      switch (kind) {
        case 0:
        AddressConfirmViewModel viewModel = (AddressConfirmViewModel) target;
        viewModel.progressFlag.postValue(Boolean.TRUE);
        break;

        default:
        DocumentViewModel documentViewModel = (DocumentViewModel) target;
        // setValue here needs the main thread, while the kind 0 branch uses postValue.
        documentViewModel.isLoading.setValue(Boolean.TRUE);
        break;
}
    }

    public SetFlagConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
