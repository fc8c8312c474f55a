/*
 * Implements the Belsaro SDK result listener over one BelsaroIntroViewModel. Most callbacks pass
 * their arguments unchanged to the view model's BelsaroEventListener. onUserCreated also saves the
 * new user token to the signed-in driver's profile through the token repository: it runs the call
 * on the io scheduler and shows failures as an error toast on the main thread. Three callbacks
 * defer to the listener interface's default implementations.
 */
package app.belsaro;

import com.belsaro.Belsaro;
import com.belsaro.BelsaroErrorType;
import com.welvolin.usermanager.User;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Map;

/**
 * Forwards Belsaro SDK callbacks to the view model's analytics listener.
 */
public final class BelsaroResultHandler  implements Belsaro.BelsaroResultListener {
    /**
     * Callbacks read the analytics listener, session store, repository and toast from this view
     * model's fields rather than holding their own references.
     */
    public final BelsaroIntroViewModel viewModel;

    public BelsaroResultHandler(BelsaroIntroViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Answers an expired-token request with a fixed value.
     */
    @Override
    public final void onTokenExpired(Function1<? super String, Unit> option) {
        option.invoke("new_token");
    }

    @Override
    public final void onError(BelsaroErrorType errorType) {
       viewModel.belsaroAnalytics.onError(errorType);
    }

    @Override
    public final void onClose() {
        viewModel.belsaroAnalytics.onClose();
    }

    /**
     * @param userToken A string value to identify this user when calling profile APIs.
     **/
    @Override
    public final void onUserCreated(String userToken, final String mcxtractorUserId) {
        // Analytics is reported first, so the event is recorded even when no driver is signed in
        // or the profile update fails.
        viewModel.belsaroAnalytics.onUserCreated(userToken,  mcxtractorUserId);
        // Store the new Belsaro user token on the signed-in driver's profile
        final User user = viewModel.userManager != null ? viewModel.userManager.user : null;
        // driverId stays null when there is no session store, no current user, or a user without
        // an id. In each of these cases the profile update is skipped without any message.
        String driverId=null;
        if(user!=null){
         driverId=user.getId();
        }
        if(driverId!=null){
            // subscribeOn moves the request off the calling thread. observeOn delivers the result
            // on the main thread, so ProfileErrorHandler can show a toast.
            Completable observable = viewModel.profileRepository.fetchByIdWithToken(
                    driverId,userToken).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            // subscribeBy takes the error handler first and the completion handler second.
            // NoOpAction means a successful update needs no further action.
            SubscribersKt.subscribeBy(observable, new ProfileErrorHandler(viewModel), NoOpAction.INSTANCE);
        }
    }

    @Override
    public final void onAccountCreated(
            String accountId,
            String userId,
            String linkItemId
    ) {
        viewModel.belsaroAnalytics.onAccountCreated( accountId, userId,  linkItemId);
    }

    @Override
    public final void onAccountConnected(
            String accountId,
            String userId,
            String linkItemId
    ) {
        viewModel.belsaroAnalytics.onAccountConnected(accountId, userId,  linkItemId);
    }

    @Override
    public final void onAccountRemoved(
            String accountId,
            String userId,
            String linkItemId
    ) {
        viewModel.belsaroAnalytics.onAccountRemoved(accountId,userId,linkItemId);
    }

    @Override
    public final void onAccountUpdated(
            String accountId,
            String userId,
            String linkItemId
    ) {
        viewModel.belsaroAnalytics.onAccountUpdated(accountId,userId,linkItemId);
    }

    @Override
    public final void onAccountError(
            String accountId,
            String userId,
            String linkItemId
    ) {
        viewModel.belsaroAnalytics.onAccountError(accountId,userId,linkItemId);
    }

    @Override
    public final void onPayDistributionSuccess(
            String accountId,
            String userId,
            String linkItemId
    ) {
        viewModel.belsaroAnalytics.onPayDistributionSuccess( accountId,userId,linkItemId);
    }

    @Override
    public final void onPayDistributionError(
            String accountId,
            String userId,
            String linkItemId
    ) {
        viewModel.belsaroAnalytics.onPayDistributionError(accountId,userId,linkItemId);
    }

    @Override
    public final void onFormSubmitted(String documentType, String userId) {
        // Uses the Kotlin listener interface's default implementation instead of the analytics
        // listener, so no analytics call is made here. The next two callbacks work the same way.
        Belsaro.BelsaroResultListener.DefaultImpls.onFormSubmitted(this, documentType, userId);
    }

    @Override
    public final void onExitIntroClicked() {
        Belsaro.BelsaroResultListener.DefaultImpls.onExitIntroClicked(this);
    }

    @Override
    public final void onDocumentsSubmitted(String userId, String documentType) {
        Belsaro.BelsaroResultListener.DefaultImpls.onDocumentsSubmitted(this, userId, documentType);
    }

    @Override
    public final void onUIEvent(String action, Map<String, ?> UiEventArguments) {
        // The action and its argument map are forwarded unchanged.
        viewModel.belsaroAnalytics.onUIEvent(action,UiEventArguments);
    }
}
