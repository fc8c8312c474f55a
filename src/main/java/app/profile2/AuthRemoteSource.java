/*
 * Declares the remote account operations (sign-up, contact update, profile fetch and password
 * reset), each as a Single that emits one result or fails; ApolloAuthRemoteSource implements them
 * over GraphQL.
 */
package app.profile2;

import com.welvolin.graphql.api.SignUpUserMutation;
import com.welvolin.graphql.api.fragment.UserPrivateDetails;

import io.reactivex.Single;

public interface AuthRemoteSource {

    Single<SignUpUserMutation.SignUpUser> signUp(String firstName, String lastName, String email, String phone, String zip, String password, String token);

    Single<Boolean> updateSocialInfo(String email, String phone, String zip);

    Single<UserPrivateDetails> getProfile();

    Single<Boolean> resetPassword(String email);
}
