/*
 * Rx Action that clears the owning PhoneVerificationViewModel's loading value when run; it behaves
 * exactly like HideLoadingAction.
 */
package app.ui.flow;

import io.reactivex.functions.Action;

public final /* synthetic */ class HideProgressAction implements Action {
    public final /* synthetic */ PhoneVerificationViewModel owner;

    @Override
    public final void run() {
        this.owner.isLoading().setValue(Boolean.FALSE);
    }

    public /* synthetic */ HideProgressAction(PhoneVerificationViewModel owner) {
        this.owner = owner;
    }
}
