package auth2;

import com.welvolin.usermanager.User;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.profile2.AuthRepository;

/**
 * Use-case responsible for getting access token and user
 * with the given facebook code.
 */
public final class SocialLoginUseCaseImpl implements SocialLoginUseCase {

    /**
     * Repository used for the token and user requests
     */
    public final AuthRepository authRepository;

    /**
     * Get the access token from the facebook by
     * given {@code code}.
     *
     * @param code obtain the facebook code to work on
     * @return A {@link Single} with {@link User}
     */
    @Override
    public final Single<User> login(String code) {
        // A null code throws before any request is made.
        Intrinsics.checkNotNullParameter(code, "code");
        // The user request runs only after the token request succeeds. A token failure ends the
        // Single with that error.
        Single<User> single = authRepository
                .getAccessTokenByCode(code)
                .flatMap(token -> authRepository.getUser());
        // Guards against a null Single reaching the caller.
        Intrinsics.checkNotNullExpressionValue(
                single,
                "authRepository.getAccessToken(code)" +
                        ".flatMap { authRepository.getUser() }"
        );
        return single;
    }

    public SocialLoginUseCaseImpl(AuthRepository authRepository) {
        super();
        this.authRepository = authRepository;
    }
}
