/*
 * Rx Consumer that ignores the item it receives and sets the owning PhoneVerificationViewModel's
 * loading value to true.
 */
package app.ui.flow;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class ShowLoadingConsumer implements Consumer {
    public final /* synthetic */ PhoneVerificationViewModel owner;

    @Override
    public final void accept(Object obj) {
        this.owner.isLoading().setValue(Boolean.TRUE);
    }

    public /* synthetic */ ShowLoadingConsumer(PhoneVerificationViewModel owner) {
        this.owner = owner;
    }
}
