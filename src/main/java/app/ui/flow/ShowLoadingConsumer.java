package app.ui.flow;

import ic0.e_2;

/**
 * Sets the loading flag to TRUE whatever value is passed in, which is ignored.
 */
public final /* synthetic */ class ShowLoadingConsumer implements e_2 {
    public final /* synthetic */ PhoneVerificationViewModel owner;

    @Override
    public final void accept(Object obj) {
        this.owner.loading.l(Boolean.TRUE);
    }

    public /* synthetic */ ShowLoadingConsumer(PhoneVerificationViewModel owner) {
        this.owner = owner;
    }
}
