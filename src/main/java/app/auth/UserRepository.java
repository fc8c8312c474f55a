/*
 * Declares the user account operations, each returning an RxJava Single: login and token refresh,
 * email availability, current user lookup, account creation from six profile fields, and password
 * checking.
 */
package app.auth;

import com.welvolin.usermanager.AccessToken;
import com.welvolin.usermanager.User;

import io.reactivex.Single;

public interface UserRepository {
    Single<AccessToken> refreshToken(String refreshToken);
    Single<Boolean> isEmailAvailable(String email);
    Single<User> getCurrentUser();
    Single<User> createUser(String firstName, String lastName, String email, String phone, String zipCode, String password);
    Single<Boolean> checkPassword(String accountId, String currentPassword, String token);
    Single<AccessToken> login(String email, String password);
}
