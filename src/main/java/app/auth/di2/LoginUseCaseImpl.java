/*
 * Logs in through AuthRepository by asking for an access token for the credentials and then, when
 * that succeeds, fetching the user; the token value is not used.
 */
package app.auth.di2;

import com.welvolin.usermanager.User;

import app.profile2.AuthRepository;

import io.reactivex.Single;

import io.reactivex.plugins.RxJavaPlugins;

public final class LoginUseCaseImpl implements  LoginUseCase
{

    public final  AuthRepository authRepository;

    @Override
    public final Single<User> login(String email, String password) {
        // getAccessToken is called as soon as login runs, but the flatMap below only subscribes to
        // it when the returned Single is subscribed.
        Single accessToken = authRepository.getAccessToken(email,  password);
        // loads the user once the access token has been obtained
        Single user = RxJavaPlugins.onAssembly(
                new io.reactivex.internal.operators.single.SingleFlatMap<>(accessToken, token -> authRepository.getUser()));
        // A failed token Single skips getUser and passes its error straight to the subscriber.
        return user;

    }

    public LoginUseCaseImpl(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }
}
