/*
 * A Dagger factory that holds one provider for each constructor argument of the phone-verification
 * view model and resolves them only when get() is called. Nothing is built at construction. Each
 * get() asks all ten providers for their current instances and passes them by position, so the
 * order of the arguments in get() must follow the view model's constructor.
 */
package oblanex;

import android.content.res.Resources;

import com.welvolin.utils.android.ResultPoster;

import app.analytics2.AliasStore;
import app.driver.SessionStore;
import app.ui.flow.PhoneVerifNavigator;
import app.ui.flow.PhoneVerificationViewModel;
import app.ui.flow.VerifRepository;
import app.ui.flow.VerificationAnalytics;
import app.ui.widget.ToastNotifier;
import dagger.internal.Factory;
import javax.inject.Provider;
import navigation.RemoteConfigSource;
import validation.InputValidator;

/** Builds the phone-verification view model from its ten dependencies, in its constructor's order. */
public final class PhoneVerificationViewModelFactory implements Factory<PhoneVerificationViewModel> {
    /**
     * Field names differ from their types: messages holds a ToastNotifier, requestIds an
     * AliasStore and config a RemoteConfigSource. The type, not the name, sets each argument's
     * position.
     */
    private final Provider<VerifRepository> repository;
    private final Provider<PhoneVerifNavigator> navigator;
    private final Provider<ResultPoster> activityResult;
    private final Provider<ToastNotifier> messages;
    private final Provider<SessionStore> userStore;
    private final Provider<Resources> resources;
    private final Provider<AliasStore> requestIds;
    private final Provider<VerificationAnalytics> eventTracker;
    private final Provider<InputValidator> phoneValidator;
    private final Provider<RemoteConfigSource> config;

    public PhoneVerificationViewModelFactory(Provider<VerifRepository> repository, Provider<PhoneVerifNavigator> navigator,
            Provider<ResultPoster> activityResult, Provider<ToastNotifier> messages, Provider<SessionStore> userStore,
            Provider<Resources> resources, Provider<AliasStore> requestIds, Provider<VerificationAnalytics> eventTracker,
            Provider<InputValidator> phoneValidator, Provider<RemoteConfigSource> config) {
        this.repository = repository;
        this.navigator = navigator;
        this.activityResult = activityResult;
        this.messages = messages;
        this.userStore = userStore;
        this.resources = resources;
        this.requestIds = requestIds;
        this.eventTracker = eventTracker;
        this.phoneValidator = phoneValidator;
        this.config = config;
    }

    @Override
    public PhoneVerificationViewModel get() {
        // Each call yields a new view model; whether its dependencies are shared between calls
        // depends on how each provider is scoped.
        return new PhoneVerificationViewModel(repository.get(), navigator.get(), activityResult.get(), messages.get(),
                userStore.get(), resources.get(), requestIds.get(), eventTracker.get(), phoneValidator.get(), config.get());
    }
}
