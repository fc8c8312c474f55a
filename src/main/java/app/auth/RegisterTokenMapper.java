/*
 * An RxJava mapping function that turns the access token from an earlier step into a sign-up
 * request. The constructor captures the owning repository and six registration fields. apply casts
 * its input to AccessToken and passes those fields plus the token string to the repository's
 * authGraphQl.signUp. It then flat-maps the result through a DispatchFunction bound to the same
 * repository.
 */
package app.auth;

import com.welvolin.usermanager.AccessToken;

import app.functions.DispatchFunction;

import io.reactivex.functions.Function;

/**
 * Signs up a new user with the access token received from the previous step.
 */
public final class RegisterTokenMapper implements Function {
    public final UserRepositoryImpl owner;
    public final String firstName;
    public final String lastName;
    public final String email;
    public final String phone;
    public final String zipCode;
    public final String password;

    public RegisterTokenMapper(UserRepositoryImpl owner, String firstName, String lastName, String email, String phone, String zipCode, String password) {
        this.owner = owner;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.zipCode = zipCode;
        this.password = password;
    }

    @Override
    public final Object apply(Object obj) {
        UserRepositoryImpl this$0 = owner;
        String name = firstName;
        String surname = lastName;
        String email = this.email;
        String phone = this.phone;
        String postal = zipCode;
        String password = this.password;
        AccessToken authToken = (AccessToken) obj;

        String tokenString = authToken.getAccessToken();
        // A null token string is sent to signUp as an empty string rather than as null.
        if (tokenString == null) {
            tokenString = "";
        }
        return this$0.authGraphQl.signUp(name, surname, email, phone, postal, password, tokenString)
                .flatMap(new DispatchFunction(this$0, 1));
    }
}
