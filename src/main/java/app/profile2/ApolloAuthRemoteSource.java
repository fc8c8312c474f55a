/*
 * Sends the account GraphQL operations through Apollo and turns each response into an RxJava
 * Single. The profile update and the profile query use the authenticated client. Password reset
 * and sign-up use the client without authorization, and sign-up adds its own bearer header built
 * from its token argument. Each mutation becomes an Observable through Rx2Apollo, is narrowed with
 * singleOrError and is then mapped by a shared mapper instance. The profile query is mapped first
 * and then reduced to its first element.
 */
package app.profile2;

import com.apollographql.apollo.rx2.Rx2Apollo;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.ApolloMutationCall;

import com.facebook.ResetPasswordMapper;
import com.facebook.ViewerPrivateDetailsMapper;
import com.facebook.UpdateSocialInfoMapper;
import com.welvolin.graphql.api.ResetPasswordMutation;
import com.welvolin.graphql.api.SignUpUserMutation;
import com.welvolin.graphql.api.UpdateSocialInfoMutation;
import com.welvolin.graphql.api.ViewerUserSummaryQuery;
import com.welvolin.graphql.api.fragment.UserPrivateDetails;
import com.welvolin.graphql.api.type.NameInput;
import com.welvolin.graphql.api.type.SignUpUserInput;
import com.welvolin.graphql.api.type.UpdateProfileInput;
import com.welvolin.graphql.api.type.UserTypeEnum;



import com.apollographql.apollo.api.Input;

import com.apollographql.apollo.request.RequestHeaders;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import io.reactivex.internal.operators.observable.ObservableElementAtSingle;
import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.internal.operators.single.SingleMap;

public final class ApolloAuthRemoteSource implements AuthRemoteSource {

    /**
     * Keeping two clients lets each operation choose whether the session's authorization applies;
     * note that the constructor takes the unauthenticated client first.
     */
    public final ApolloClient authApolloClient;
    public final ApolloClient noAuthApolloClient;

    public ApolloAuthRemoteSource(ApolloClient noAuthApolloClient, ApolloClient authApolloClient) {
        this.noAuthApolloClient = noAuthApolloClient;
        this.authApolloClient = authApolloClient;
    }

    /**
     * Only the three contact fields are defined; Input.fromNullable marks even a null argument as
     * defined, so a null is sent as an explicit null, unlike the Input.absent() fields, which are
     * left out.
     */
    @Override
    public Single<Boolean> updateSocialInfo(String email, String phone, String zip) {
        ApolloClient client = authApolloClient;
        Input<String> emailInput = Input.fromNullable(email);
        Input<String> phoneInput = Input.fromNullable(phone);
        Input<String> zipInput = Input.fromNullable(zip);
        // Only phone, zip and email are set; every other field is left absent.
        UpdateProfileInput input = new UpdateProfileInput(Input.absent(), Input.absent(), Input.absent(), phoneInput, zipInput, Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(),
                Input.absent(), Input.absent(), Input.absent(), emailInput, Input.absent(), Input.absent(), Input.absent());
        Observable observable = Rx2Apollo.from(client.mutate(new UpdateSocialInfoMutation(input)));
        // singleOrError fails the Single if the call completes without a response, and also if it
        // emits more than one.
        Single single = observable.singleOrError();
        // UpdateSocialInfoMapper turns the Apollo response into the Boolean result; onAssembly
        // lets any installed RxJava assembly hook wrap the new operator.
        return RxJavaPlugins.onAssembly(new SingleMap(single, UpdateSocialInfoMapper.INSTANCE));
    }

    @Override
    public Single<Boolean> resetPassword(String email) {
        // Runs on the client without authorization, with the email passed as a nullable input.
        Observable observable = Rx2Apollo.from(noAuthApolloClient.mutate(new ResetPasswordMutation(Input.fromNullable(email))));
        Single single = observable.singleOrError();
        return RxJavaPlugins.onAssembly(new SingleMap(single, ResetPasswordMapper.INSTANCE));
    }

    @Override
    public Single<UserPrivateDetails> getProfile() {
        // Each emitted query response is mapped before the reduction, so a mapping failure
        // surfaces as the Single's error.
        Observable observable = Rx2Apollo.from(authApolloClient.query(new ViewerUserSummaryQuery()));
        Observable mapped = RxJavaPlugins.onAssembly(new ObservableMap(observable, ViewerPrivateDetailsMapper.INSTANCE));
        Objects.requireNonNull(mapped);
        // elementAt(0) with no default takes the first mapped value and ignores later emissions;
        // if the stream completes empty, the Single fails with NoSuchElementException.
        return RxJavaPlugins.onAssembly(new ObservableElementAtSingle(mapped, 0L, null));
    }

    @Override
    public Single<SignUpUserMutation.SignUpUser> signUp(String firstName, String lastName, String email, String phone, String zip, String password, String token) {
        ApolloClient client = noAuthApolloClient;
        NameInput nameInput = new NameInput(firstName, lastName, Input.absent(), Input.absent(), Input.absent());
        // Every sign-up registers the DRIVER user type, and name parts beyond first and last stay
        // absent.
        UserTypeEnum userType = UserTypeEnum.DRIVER;
        SignUpUserInput input = new SignUpUserInput(nameInput, userType, password, email, phone, zip, Input.absent(), Input.absent(), Input.absent(), Input.absent());
        ApolloMutationCall mutationCall = client.mutate(new SignUpUserMutation(input));
        // The token argument becomes an Authorization Bearer header attached to this call only, so
        // the unauthenticated client stays unchanged.
        Map<String, String> headerMap = new LinkedHashMap<>();
        headerMap.put("Authorization", "Bearer " + token);
        RequestHeaders requestHeaders = RequestHeaders.builder().addHeaders(headerMap).build();
        // Rebuild the not yet executed call with the authorization header attached; only an idle
        // call may be copied, a call that has already started throws "Already Executed".
        ApolloMutationCall signUpCall = mutationCall.requestHeaders(requestHeaders);
        Observable observable = Rx2Apollo.from(signUpCall);
        Single single = observable.singleOrError();
        Objects.requireNonNull(single);
        // signUpMapper (mode 0) returns the SignUpUser or throws WelvoLinException with the first
        // GraphQL error message, which RxJava delivers as the Single's error.
        return RxJavaPlugins.onAssembly(new SingleMap(single, AuthResponseMapper.signUpMapper));
    }
}
