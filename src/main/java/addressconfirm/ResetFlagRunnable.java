/*
 * Rx Action whose kind picks how target is treated. Kind 0 casts it to AddressConfirmViewModel and
 * posts false to progressFlag; any other kind casts it to DocumentViewModel and sets isLoading
 * false. SetFlagConsumer is the matching setter.
 */
package addressconfirm;

import app.belvorix.DocumentViewModel;

import io.reactivex.functions.Action;

/**
 * Clears the busy flag of the target view model.
 */
public final class ResetFlagRunnable implements Action {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
 case 0: final AddressConfirmViewModel viewModel=(AddressConfirmViewModel)target;

                   viewModel.progressFlag.postValue(Boolean.FALSE);
                   break;
 default: DocumentViewModel documentViewModel = (DocumentViewModel) target;
                // setValue here must run on the main thread. A kind that doesn't match the
                // target's class throws ClassCastException.
                documentViewModel.isLoading.setValue(Boolean.FALSE);
                break;
}
    }

    public ResetFlagRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
