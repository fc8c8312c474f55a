package auth2;

import com.welvolin.usermanager.User;

import io.reactivex.Single;

/**
 * Implementations exchange the code for a token and emit the resulting user.
 */
public interface SocialLoginUseCase {

    /**
     * Get token and login flow to get to the user.
     *
     * @param code is the response code
     */
    Single<User> login(String code);
}
