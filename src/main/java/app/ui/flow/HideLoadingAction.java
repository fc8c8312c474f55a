/*
 * Rx Action that sets the owning PhoneVerificationViewModel's loading value to false when run,
 * ending its loading state.
 */
package app.ui.flow;

import io.reactivex.functions.Action;

public final /* synthetic */ class HideLoadingAction implements Action {
    public final /* synthetic */ PhoneVerificationViewModel owner;

    @Override
    public final void run() {
        this.owner.isLoading().setValue(Boolean.FALSE);
    }

    public /* synthetic */ HideLoadingAction(PhoneVerificationViewModel owner) {
        this.owner = owner;
    }
}
