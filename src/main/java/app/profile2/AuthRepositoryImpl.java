/*
 * Implements AuthRepository on top of a UserRepository for network calls, a SessionStore for the
 * cached session and remote config for feature flags. Each network Single gets a side-effect
 * consumer that writes its result into the SessionStore on success, such as the user, the access
 * token with its sign-in source, or the contact details. Sign-up chains a login with the same
 * email and password once the user is created. The token-saving consumers end by refreshing the
 * phone-verification flag through getIsPhoneVerifEnabled, and they reach the store through the
 * public userManager field.
 */
package app.profile2;

import com.welvolin.usermanager.AccessToken;
import com.welvolin.usermanager.User;

import navigation.RemoteConfigSource;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;

import io.reactivex.Single;

import app.auth.UserRepository;

import kotlin.jvm.internal.Intrinsics;

import app.driver.SessionStore;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;

import kotlin.text.StringsKt;

/**
 * **Fulfills**: AuthRepository
 * Concrete implementation of the [AuthRepository] interface
 *
 * @property remoteSource data access object specifically for user authentication
 * @property userManager data cache to store user session
 */
public final class AuthRepositoryImpl implements AuthRepository {
    public final UserRepository remoteSource;
    public final SessionStore userManager;
    public final RemoteConfigSource remoteConfig;


    public AuthRepositoryImpl(UserRepository userRepository, SessionStore userManager, RemoteConfigSource remoteConfig2) {
        remoteSource = userRepository;
        this.userManager = userManager;
        remoteConfig = remoteConfig2;
    }

    @Override
    public Single<User> getUser() {
        // UserSavingConsumer stores the fetched user in the session before the subscriber receives
        // it; failures pass through untouched.
        return remoteSource.getCurrentUser().doOnSuccess(
                new UserSavingConsumer(this));
    }

    /**
     * Logs in the user with email and password
     *
     * @param email    email address of the user
     * @param password entered password of the user
     * @return [AccessToken] token of the successful login
     */
    @Override
    public Single<AccessToken> getAccessToken(String email, String password) {
        // LoginTokenConsumer mode 0 throws for a token without an ID token, which turns the
        // success into an error, and otherwise saves the token.
        return remoteSource.login(email, password).doOnSuccess(new LoginTokenConsumer(this, 0));
    }

    @Override
    public Single<User> createUser(String firstName, String lastName, String email, String phone, String zip, String password) {
        final Single<User> userSingle = remoteSource.createUser(firstName, lastName, email, phone, zip, password)
                .doOnSuccess(new CallbackAdapter(this, 0));
        // The created user first goes to CallbackAdapter, and then SignUpLoginMapper logs in with
        // the same credentials. A value is emitted only after both the sign-up and the login
        // succeed; either failure ends the Single with that error.
        final SignUpLoginMapper mapper = new SignUpLoginMapper(this, email, password);
        Objects.requireNonNull(userSingle);
        return RxJavaPlugins.onAssembly(new SingleFlatMap(userSingle, mapper));
    }

    @Override
    public boolean getIsPhoneVerifEnabled() {
        // The flag parses strictly, so only "true" and "false" give a Boolean and anything else
        // gives null, which is stored as is; the preference is written only when the cached value
        // changes.
        try {
            SessionStore sessionStore = userManager;
            Boolean enabled = StringsKt.toBooleanStrictOrNull(remoteConfig.getValue("show_phone_verification"));
            if (!Intrinsics.areEqual(sessionStore.phoneVerificationEnabled, enabled)) {
                sessionStore.phoneVerificationEnabled = enabled;
                sessionStore.writePreference("PHONE_VERIF_ENABLED", enabled);
            }
        } catch (Exception e) {
            SessionStore sessionStore = userManager;
            if (!Intrinsics.areEqual(sessionStore.phoneVerificationEnabled, Boolean.TRUE)) {
                sessionStore.phoneVerificationEnabled = Boolean.TRUE;
                sessionStore.writePreference("PHONE_VERIF_ENABLED", Boolean.TRUE);
            }
        }
        SessionStore sessionStore = userManager;
        // Completion is set to true only when the flag is explicitly FALSE; for TRUE or null, the
        // completion state is set to null.
        Boolean mValue = null;
        if (Intrinsics.areEqual(userManager.phoneVerificationEnabled, Boolean.FALSE)) {
            mValue = true;
        }

        sessionStore.setPhoneVerificationComplete(mValue);
        Boolean enabled = userManager.phoneVerificationEnabled;
        // A null flag is reported as enabled; for example, a config value of "yes" parses to null,
        // is stored as null and returns true.
        return enabled == null ? true : enabled;
    }

    @Override
    public Single<Boolean> updateSocialInfo(String email, String phone, String zip) {
        Single responseSingle = remoteSource.checkPassword(email, phone, zip);
        ContactInfoUpdater editor = new ContactInfoUpdater(this, email, phone, zip);
        Objects.requireNonNull(responseSingle);
        // ContactInfoUpdater, given the same email, phone and zip, runs only after the remote call
        // succeeds, and the Single's own result passes through unchanged.
        return RxJavaPlugins.onAssembly(new SingleDoOnSuccess(responseSingle, editor));
    }

    @Override
    public Single<AccessToken> getAccessTokenByCode(String code) {
        // A null code fails at once with Kotlin's null-check exception, before any request is
        // made; FacebookTokenConsumer then checks and saves the returned token.
        Intrinsics.checkNotNullParameter(code, "code");
        return remoteSource.refreshToken(code).doOnSuccess(new FacebookTokenConsumer(this));
    }

    @Override
    public Single<Boolean> resetPassword(String email) {
        return remoteSource.isEmailAvailable(email);
    }
}
