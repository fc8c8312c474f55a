/*
 * Error callback that shows a resource-based message through the view model's preferences and then
 * reports to analytics. Apollo network failures add an errorShown event, and every error adds a
 * phoneNumberEntered event carrying the shown message.
 */
package auth.register;

import com.apollographql.apollo.exception.ApolloNetworkException;
import com.welvolin.authentication.analytics.AuthAnalytics;
import app.support3.ErrorMessages;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NetworkErrorHandler extends Lambda implements Function1 {
    public final RegisterViewModel viewModel;

    public NetworkErrorHandler(RegisterViewModel registerViewModel) {
        super(1);
        this.viewModel = registerViewModel;
    }

    @Override
    public final Object invoke(Object th) {
        Throwable throwable = (Throwable) th;
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        String errorMessage = ErrorMessages.getErrorMessage(throwable, this.viewModel.resources);
        this.viewModel.preferences.showError(errorMessage);
        if (throwable instanceof ApolloNetworkException) {
            AuthAnalytics authAnalytics = this.viewModel.analytics;
            String message = throwable.getMessage();
            // A network exception without its own message is reported under a fixed label rather
            // than null.
            if (message == null) {
                message = "Network Exception";
            }
            authAnalytics.errorShown(message);
        }
        // Runs for every throwable, network or not, after the message has been shown.
        this.viewModel.analytics.phoneNumberEntered(errorMessage);
        return Unit.INSTANCE;
    }
}
