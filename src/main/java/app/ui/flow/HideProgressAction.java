package app.ui.flow;

import ic0.a_2;

/**
 * Clears the same loading flag as HideLoadingAction; both actions set it to FALSE.
 */
public final /* synthetic */ class HideProgressAction implements a_2 {
    public final /* synthetic */ PhoneVerificationViewModel owner;

    @Override
    public final void run() {
        this.owner.loading.l(Boolean.FALSE);
    }

    public /* synthetic */ HideProgressAction(PhoneVerificationViewModel owner) {
        this.owner = owner;
    }
}
