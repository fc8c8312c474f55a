package app.profile2;

import com.welvolin.usermanager.AccessToken;
import com.welvolin.usermanager.User;

import io.reactivex.Single;

/**
 * Authentication operations that also keep the local session up to date on success.
 */
public interface AuthRepository {

    /**
     * Refreshes the phone-verification flag from remote config and returns it, treating unknown as
     * enabled.
     */
    boolean getIsPhoneVerifEnabled();

    Single<AccessToken> getAccessTokenByCode(String code);

    /**
     * Logs in the user with email and password
     *
     * @param email    email address of the user
     * @param password entered password of the user
     * @return [AccessToken] token of the successful login
     */
    Single<AccessToken> getAccessToken(String email, String password);

    Single<User> getUser();

    /**
     * Creates the account and then logs in with the same credentials.
     */
    Single<User> createUser(String firstName, String lastName, String email, String phone, String zip, String password);

    Single<Boolean> updateSocialInfo(String email, String phone, String zip);

    Single<Boolean> resetPassword(String email);
}
