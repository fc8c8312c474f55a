package app.functions;

import com.welvolin.graphql.api.SignUpUserMutation;
import com.welvolin.usermanager.User;

import app.auth.UserRepositoryImpl;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Turns the backend's answer to a repository call into the value the repository hands on;
 * kind 1: the account just signed up, as the session's User (id, driver id, contact data, zip).
 */
public final class DispatchFunction implements Function<SignUpUserMutation.SignUpUser, Single<User>> {
    public final UserRepositoryImpl owner;
    public final int kind;

    public DispatchFunction(UserRepositoryImpl owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Single<User> apply(SignUpUserMutation.SignUpUser signUpUser) {
        String driverId = signUpUser.getDriver() != null ? signUpUser.getDriver().getId() : null;
        String zip = signUpUser.getLocation() != null ? signUpUser.getLocation().getZip() : null;
        return Single.just(new User(signUpUser.getId(), driverId, signUpUser.getEmail(), signUpUser.getPhone(),
                signUpUser.getFirstName(), signUpUser.getLastName(), null, null, null, null, null, null, zip,
                null, null, null, null, null, null, null, null, null));
    }
}
