/*
 * Implements PaymentRepository over an ApolloClient. Each method builds a GraphQL query or
 * mutation, turns the call into an RxJava 2 stream with Rx2Apollo, and maps the response to a
 * model or to success or failure. Nothing is sent until the returned Single or Completable is
 * subscribed, and each subscription sends the request again. Response mapping lives in mapper
 * constants, except in validatePaymentMethod, whose check is written inline.
 */
package app.payment;

import com.welvolin.graphql.api.DeletePaymentSourceMutation;
import com.welvolin.graphql.api.GetPaymentInformationQuery;
import com.welvolin.graphql.api.SetDefaultPaymentMethodMutation;
import com.welvolin.graphql.api.UpdatePaymentInfoMutation;
import com.welvolin.graphql.api.ValidatePaymentSourceQuery;
import com.welvolin.graphql.api.type.RemovePaymentSourceInput;
import com.welvolin.graphql.api.type.SetDefaultPaymentMethodInput;
import com.welvolin.graphql.api.type.UpdatePaymentInfoInput;
import com.welvolin.graphql.api.type.ValidatePaymentMethodInput;
import com.welvolin.payment.data.models.PaymentInformation;
import com.welvolin.payment.data.models.PaymentSource;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import com.apollographql.apollo.ApolloClient;


import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;

import app.remote.mapper.PaymentInfoMapper;

import app.ui.flow.PaymentResponseMapper;
import app.ui.flow.ProfileUpdateMapper;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.rx2.Rx2Apollo;

public final class ApolloPaymentRepository implements PaymentRepository {
    /**
     * The client that all five operations go through, supplied by the constructor.
     */
    public final ApolloClient apolloClient;

    @Override
    public final Single<PaymentInformation> getPaymentInformation() {
        // singleOrError makes the Single fail if the stream ends with no response or emits more
        // than one.
        Single<PaymentInformation> paymentInformationSingle = Rx2Apollo.from(this.apolloClient.query(new GetPaymentInformationQuery()))
                .map(PaymentInfoMapper.paymentInfoMapper)
                .singleOrError();
        // The long string is only the message of the NullPointerException thrown if the value were
        // null.
        Intrinsics.checkNotNullExpressionValue(paymentInformationSingle, "authApolloClient.rxQuery(createGetPaymentInformationQuery())\n            .map { response ->\n                response.data()?.viewer?.me?.fragments?.paymentInformation?.toLocalPaymentInformation() ?: throw Exception(\"Query PaymentInformation Error\")\n            }.singleOrError()");
        return paymentInformationSingle;
    }

    @Override
    public final Completable setDefaultPaymentMethod(String id) {
        SetDefaultPaymentMethodMutation setDefaultPaymentMethodMutation = new SetDefaultPaymentMethodMutation(new SetDefaultPaymentMethodInput(id));
        // Expects exactly one response; ERRORS_TO_COMPLETABLE then decides between completion and
        // error, the same way deletePaymentSource does.
        Single singleOrError = Rx2Apollo.from(apolloClient.mutate(setDefaultPaymentMethodMutation)).singleOrError();
        Intrinsics.checkExpressionValueIsNotNull(singleOrError, "mutate(mutation).configure().rx().singleOrError()");
        Completable flatMapCompletable = singleOrError.flatMapCompletable(ProfileUpdateMapper.ERRORS_TO_COMPLETABLE);
        Intrinsics.checkNotNullExpressionValue(flatMapCompletable, "authApolloClient.rxMutate(createSetDefaultPaymentSourceMutation(id)).flatMapCompletable { response ->\n            if(response.hasErrors())\n                Completable.error(Exception(response.errors().first().message()))\n            else\n                Completable.complete()\n        }");
        return flatMapCompletable;
    }

    @Override
    public final Completable validatePaymentMethod(String fundingType, String stateAbbr, String zip) {
        // stateAbbr and zip may be null because Input.fromNullable accepts them; fundingType is
        // passed as given.
        Observable responses = Rx2Apollo.from(apolloClient.query(new ValidatePaymentSourceQuery(new ValidatePaymentMethodInput(fundingType, Input.fromNullable(stateAbbr), Input.fromNullable(zip)))));
        Intrinsics.checkExpressionValueIsNotNull(responses, "Rx2Apollo.from(this)");
        // Works on the Observable without singleOrError, so every emitted response is checked. The
        // Completable completes when the stream ends and fails on the first failing response.
        Completable flatMapCompletable = responses.flatMapCompletable(item -> {
            Response<ValidatePaymentSourceQuery.Data> response = (Response<ValidatePaymentSourceQuery.Data>) item;
            ValidatePaymentSourceQuery.ValidatePaymentMethod result = response.getData() == null ? null : response.getData().getValidatePaymentMethod();
            // Only an explicit TRUE succeeds; a false or null success, or missing data, counts as
            // a failure.
            if (result != null && Boolean.TRUE.equals(result.getSuccess())) return Completable.complete();
            // Prefers the server's message, then the first GraphQL error's message. If neither
            // exists, getErrors().get(0) throws, and RxJava delivers that throw as the
            // Completable's error.
            String message = result != null && result.getMessage() != null ? result.getMessage() : response.getErrors().get(0).getMessage();
            return Completable.error(new Exception(message));
        });
        Intrinsics.checkNotNullExpressionValue(flatMapCompletable, "authApolloClient.rxQuery(createValidatePaymentMethod(fundingType, stateAbbr, zip)).flatMapCompletable {\n            response ->\n            if(response.data()?.validatePaymentMethod?.success == true)\n                Completable.complete()\n            else\n                Completable.error(Exception(response.data()?.validatePaymentMethod?.message?:response.errors().first().message()))\n        }");
        return flatMapCompletable;
    }

    @Override
    public final Single<PaymentSource> updatePaymentInfo(String token) {
        // A null token throws here, before any request is built; the ids taken by the other
        // methods are not checked in this class.
        Intrinsics.checkNotNullParameter(token, "token");
        UpdatePaymentInfoMutation updatePaymentInfoMutation = new UpdatePaymentInfoMutation(new UpdatePaymentInfoInput(token));
        Single singleOrError = Rx2Apollo.from(apolloClient.mutate(updatePaymentInfoMutation)).singleOrError();
        Intrinsics.checkExpressionValueIsNotNull(singleOrError, "mutate(mutation).configure().rx().singleOrError()");
        // PAYMENT_SOURCE turns the single mutation response into a PaymentSource or an error.
        Single<PaymentSource> single = singleOrError.map(PaymentResponseMapper.PAYMENT_SOURCE);
        Intrinsics.checkNotNullExpressionValue(single, "authApolloClient.rxMutate(createUpdatePaymentInfoMutation(token))\n            .map { response ->\n                if (response.data()?.updatePaymentInfo?.success == false) {\n                    val errorMessage = response.data()?.updatePaymentInfo?.message ?: \"Something went wrong\"\n                    throw Exception(errorMessage)\n                }\n                response.data()?.updatePaymentInfo\n                    ?.takeIf { it.success == true }\n                    ?.paymentAccount\n                    ?.fragments\n                    ?.stripe\n                    ?.stripePaymentInformation\n                    ?.source\n                    ?.toPaymentSource() ?: throw Exception(\"Empty Stripe Source\")\n            }");
        return single;
    }

    @Override
    public final Completable deletePaymentSource(String id) {
        DeletePaymentSourceMutation deletePaymentSourceMutation = new DeletePaymentSourceMutation(new RemovePaymentSourceInput(id));
        Single singleOrError = Rx2Apollo.from(apolloClient.mutate(deletePaymentSourceMutation)).singleOrError();
        Intrinsics.checkExpressionValueIsNotNull(singleOrError, "mutate(mutation).configure().rx().singleOrError()");
        Completable flatMapCompletable = singleOrError.flatMapCompletable(ProfileUpdateMapper.ERRORS_TO_COMPLETABLE);
        Intrinsics.checkNotNullExpressionValue(flatMapCompletable, "authApolloClient.rxMutate(createDelPaymentSourceMutation(id)).flatMapCompletable { response ->\n            if(response.hasErrors())\n                Completable.error(Exception(response.errors().first().message()))\n            else\n                Completable.complete()\n        }");
        return flatMapCompletable;
    }

    public ApolloPaymentRepository(ApolloClient authApolloClient) {
        this.apolloClient = authApolloClient;
    }
}
