/*
 * Sets the view model's loading flag when a request is subscribed. It is used as the doOnSubscribe
 * step and ignores the Disposable it receives.
 */
package app.forgotpassword;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ShowLoadingConsumer implements Consumer<Disposable> {

    public final ForgotPasswordViewModel viewModel;

    public ShowLoadingConsumer(ForgotPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Disposable disposable) {
        viewModel.isLoading.setValue(Boolean.TRUE);
    }
}
