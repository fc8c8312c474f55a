package app.profile2;

import apollorx.Rx2Apollo;

import com.apollographql.apollo.ApolloClient;
import client.MutationCall;

import com.facebook.k_2;
import com.facebook.l_2;
import com.facebook.m_2;
import com.welvolin.graphql.api.ResetPasswordMutation;
import com.welvolin.graphql.api.SignUpUserMutation;
import com.welvolin.graphql.api.UpdateSocialInfoMutation;
import com.welvolin.graphql.api.ViewerUserSummaryQuery;
import com.welvolin.graphql.api.fragment.UserPrivateDetails;
import com.welvolin.graphql.api.type.NameInput;
import com.welvolin.graphql.api.type.SignUpUserInput;
import com.welvolin.graphql.api.type.UpdateProfileInput;
import com.welvolin.graphql.api.type.UserTypeEnum;

import dispatch.CallState;
import dispatch.DispatchedCall;

import gql.OptionalInput;

import headers.HeaderInterceptor;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import observable.FirstOrErrorSingle;
import observable.ObservableMap;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.internal.operators.single.SingleMap;

public final class ApolloAuthRemoteSource implements AuthRemoteSource {

    public final ApolloClient authApolloClient;
    /**
     * Sign-up and password reset use the unauthenticated client; profile calls use the
     * authenticated one.
     */
    public final ApolloClient noAuthApolloClient;

    public ApolloAuthRemoteSource(ApolloClient noAuthApolloClient, ApolloClient authApolloClient) {
        this.noAuthApolloClient = noAuthApolloClient;
        this.authApolloClient = authApolloClient;
    }

    @Override
    public Single<Boolean> updateSocialInfo(String email, String phone, String zip) {
        ApolloClient client = authApolloClient;
        OptionalInput emailInput = OptionalInput.of(email);
        OptionalInput phoneInput = OptionalInput.of(phone);
        OptionalInput zipInput = OptionalInput.of(zip);
        // The trailing integer is passed as is alongside the optional fields; only phone, zip and
        // email are set.
        UpdateProfileInput input = new UpdateProfileInput(null, null, null, phoneInput, zipInput, null, null, null, null, null,
                null, null, null, emailInput, null, null, null, 122855, null);
        Observable observable = Rx2Apollo.from(client.mutate(new UpdateSocialInfoMutation(input)));
        Single single = observable.singleOrError();
        // The reply is expected to hold exactly one item; singleOrError fails on none or on
        // several.
        return RxJavaPlugins.onAssembly(new SingleMap(single, m_2.c));
    }

    @Override
    public Single<Boolean> resetPassword(String email) {
        Observable observable = Rx2Apollo.from(noAuthApolloClient.mutate(new ResetPasswordMutation(OptionalInput.of(email))));
        Single single = observable.singleOrError();
        return RxJavaPlugins.onAssembly(new SingleMap(single, k_2.c));
    }

    @Override
    public Single<UserPrivateDetails> getProfile() {
        Observable observable = Rx2Apollo.from(authApolloClient.query(new ViewerUserSummaryQuery()));
        // The first mapped emission is taken; an empty stream becomes an error.
        Observable mapped = RxJavaPlugins.onAssembly(new ObservableMap(observable, l_2.c));
        Objects.requireNonNull(mapped);
        return RxJavaPlugins.onAssembly(new FirstOrErrorSingle(mapped));
    }

    @Override
    public Single<SignUpUserMutation.SignUpUser> signUp(String firstName, String lastName, String email, String phone, String zip, String password, String token) {
        ApolloClient client = noAuthApolloClient;
        // Names the user as a driver, sending only first and last name.
        NameInput nameInput = new NameInput(firstName, lastName, null, null, null, 28, null);
        UserTypeEnum userType = UserTypeEnum.DRIVER;
        SignUpUserInput input = new SignUpUserInput(nameInput, userType, password, email, phone, zip, null, null, null, null, 960, null);
        MutationCall mutationCall = client.mutate(new SignUpUserMutation(input));
        Map<String, String> headerMap = new LinkedHashMap<>();
        // The token is sent as a bearer header on this single request, not on the shared client.
        headerMap.put("Authorization", "Bearer " + token);
        HeaderInterceptor requestHeaders = new HeaderInterceptor(headerMap);
        // Rebuild the not yet executed call with the authorization header attached
        DispatchedCall signUpCall = (DispatchedCall) mutationCall;
        // Only an idle call may be copied; a call that has already started would throw here.
        if (signUpCall.state.get() != CallState.IDLE) {
            throw new IllegalStateException("Already Executed");
        }
        DispatchedCall.Builder builder = signUpCall.toBuilder();
        builder.requestHeaders = requestHeaders;
        // The copy carries the header; the original call is never executed.
        Observable observable = Rx2Apollo.from(new DispatchedCall<>(builder));
        Single single = observable.singleOrError();
        Objects.requireNonNull(single);
        return RxJavaPlugins.onAssembly(new SingleMap(single, AuthResponseMapper.signUpMapper));
    }
}
