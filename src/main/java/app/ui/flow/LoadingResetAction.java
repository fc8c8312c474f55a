/*
 * Clears a busy flag on one of four view models when run as an RxJava Action, with the integer id
 * choosing which view model the stored owner is. The constructor keeps both values. run casts
 * owner to the type its id requires and writes FALSE to that model's loading or submitting flag.
 */
package app.ui.flow;

import kotlin.jvm.internal.Intrinsics;

import profile.image.ProfileImageViewModel;

import io.reactivex.functions.Action;

import auth.register.RegisterViewModel;

import rental.cancel.ui.RentalCancelViewModel;

public final class LoadingResetAction
implements Action {
    // Selects which view model's loading flag is reset.
    public final int id;
    public final Object owner;

    public LoadingResetAction(Object owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Ids 0, 1 and 2 each have their own case, and any other id falls to the rental cancel
        // case. owner must therefore be the view model type its id names, or the cast throws
        // ClassCastException.
        switch (this.id) {
            case 0: {
                PhoneVerificationViewModel viewModel = (PhoneVerificationViewModel) this.owner;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isSubmitting().setValue(Boolean.FALSE);
                return;
            }
            case 1: {
                RegisterViewModel viewModel = (RegisterViewModel) this.owner;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isLoading().postValue(Boolean.FALSE);
                return;
            }
            case 2: {
                ProfileImageViewModel viewModel = (ProfileImageViewModel) this.owner;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isLoading.setValue(Boolean.FALSE);
                return;
            }
            default: {
                RentalCancelViewModel viewModel = (RentalCancelViewModel) this.owner;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.loading.setValue(Boolean.FALSE);
                return;
            }
        }
    }
}
