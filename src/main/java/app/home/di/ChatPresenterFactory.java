/*
 * Dagger Factory that builds a LocationPermissionGate from five providers: permission checker,
 * onboarding navigator, session store, chat repository and toast notifier. HomeComponent wraps it
 * in DoubleCheck, so its get() runs once per home component and the gate is then reused.
 */
package app.home.di;

import com.welvolin.utils.android.PermissionChecker;

import app.home.LocationPermissionGate;
import app.home.OnboardingNavigator;
import app.driver.SessionStore;
import app.chat.ChatRepository;
import app.ui.widget.ToastNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ChatPresenterFactory implements Factory {

    public final Provider<PermissionChecker> permissionCheckerProvider;

    public final Provider<OnboardingNavigator> homeNavigatorProvider;

    public final Provider<SessionStore> userManagerProvider;

    public final Provider<ChatRepository> chatRepositoryProvider;

    public final Provider<ToastNotifier> toastProvider;

    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public ChatPresenterFactory(Provider<PermissionChecker> hcPermissionChecker, Provider<OnboardingNavigator> internalHomeNavigator, Provider<SessionStore> userManager, Provider<ChatRepository> chatRepository, Provider<ToastNotifier> hcToast) {
        this.permissionCheckerProvider = hcPermissionChecker;
        this.homeNavigatorProvider = internalHomeNavigator;
        this.userManagerProvider = userManager;
        this.chatRepositoryProvider = chatRepository;
        this.toastProvider = hcToast;
    }

    /**
     * Resolves all five providers first, in constructor order, then checks each result with
     * Kotlin's Intrinsics.checkNotNullParameter, which throws naming the parameter. A provider
     * with side effects therefore still runs when an earlier one returned null. A new gate is
     * created on every call.
     */
    @Override
    public final Object get() {
        PermissionChecker hcPermissionChecker = this.permissionCheckerProvider.get();
        OnboardingNavigator internalHomeNavigator = this.homeNavigatorProvider.get();
        SessionStore userManager = this.userManagerProvider.get();
        ChatRepository chatRepository = this.chatRepositoryProvider.get();
        ToastNotifier hcToast = this.toastProvider.get();
        Intrinsics.checkNotNullParameter(hcPermissionChecker, "hcPermissionChecker");
        Intrinsics.checkNotNullParameter(internalHomeNavigator, "internalHomeNavigator");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(chatRepository, "chatRepository");
        Intrinsics.checkNotNullParameter(hcToast, "hcToast");
        return new LocationPermissionGate(hcPermissionChecker, internalHomeNavigator, userManager, chatRepository, hcToast);
    }
}
