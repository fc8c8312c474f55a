/*
 * Implements VerifApi over two backends. Code requests and submits go to a PhoneVerificationApi;
 * the phone summary and the profile update go through an Apollo GraphQL client. Both code calls
 * turn errors into ordinary results with onErrorReturn, so a rejected code reaches the subscriber
 * as a response object. The GraphQL calls turn one Apollo emission into a Single with
 * singleOrError and map it with shared mappers from this package.
 */
package app.ui.flow;

import com.apollographql.apollo.ApolloClient;

import com.apollographql.apollo.rx2.Rx2Apollo;

import com.welvolin.graphql.api.AndroidGetUserPhoneSummaryQuery;

import errormapping.ErrorResponseMappers;

import io.reactivex.plugins.RxJavaPlugins;

import kotlin.jvm.internal.Intrinsics;

import app.map.CalendarMath;

import app.profile2.PhoneVerificationApi;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;

import verifmodel.ResponseVerifCodeRequest;
import verifmodel.ResponseVerifCodeSubmit;
import verifmodel.UserPhoneSummary;
import verifmodel.VerifCodeRequest;
import verifmodel.VerifCodeSubmitRequest;

import java.util.Objects;

public final class VerifRepositoryImpl
implements VerifApi {
    public final ApolloClient authClient;
    public final PhoneVerificationApi verifApi;

    public VerifRepositoryImpl(ApolloClient authApolloClient, PhoneVerificationApi phoneVerificationApi) {
        this.authClient = authApolloClient;
        this.verifApi = phoneVerificationApi;
    }

    @Override
    public final Single<ResponseVerifCodeRequest> requestVerificationCode(VerifCodeRequest request) {
        Single single = this.verifApi.requestVerificationCode(request);
        ErrorResponseMappers errorMapper = ErrorResponseMappers.REQUEST_CODE_ERROR;
        Objects.requireNonNull(single);
        // Building SingleOnErrorReturn through onAssembly gives the same result as
        // single.onErrorReturn(errorMapper). The null third argument means there is no constant
        // fallback value, so the mapper supplies the value.
        Single result = RxJavaPlugins.onAssembly(new SingleOnErrorReturn(single, errorMapper, null));
        Intrinsics.checkNotNullExpressionValue(result,
                "verifApi.requestVerificationCode(req).onErrorReturn {\n            var response = ResponseVerifCodeRequest()\n            val errorBodyString = (it as? HttpException)?.response()?.errorBody()?.string().orEmpty()\n            response = Gson().fromJson<ResponseVerifCodeRequest>(errorBodyString,ResponseVerifCodeRequest::class.java )\n            response\n        }");
        return result;
    }

    @Override
    public final Single<ResponseVerifCodeSubmit> submitVerificationCode(VerifCodeSubmitRequest request) {
        Single single = this.verifApi.submitVerificationCode(request);
        PaymentResponseMapper errorMapper = PaymentResponseMapper.SUBMIT_CODE_ERROR;
        Objects.requireNonNull(single);
        // SUBMIT_CODE_ERROR parses the HTTP error body into a ResponseVerifCodeSubmit. If the body
        // cannot be parsed, the mapper throws and the Single still fails.
        Single result = RxJavaPlugins.onAssembly(new SingleOnErrorReturn(single, errorMapper, null));
        Intrinsics.checkNotNullExpressionValue(result,
                "verifApi.submitVerificationCode(req).onErrorReturn {\n            var response = ResponseVerifCodeSubmit()\n            val errorBodyString = (it as? HttpException)?.response()?.errorBody()?.string().orEmpty()\n            response = Gson().fromJson<ResponseVerifCodeSubmit>(errorBodyString,ResponseVerifCodeSubmit::class.java )\n            response\n        }");
        return result;
    }

    @Override
    public final Single<UserPhoneSummary> fetchUserPhoneSummary() {
        Observable observable = Rx2Apollo.from(this.authClient.query(new AndroidGetUserPhoneSummaryQuery()));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Rx2Apollo.from(this)");
        // singleOrError fails the Single if the query stream ends with no response or emits more
        // than one.
        Single single = observable.map(ResponseMapper.PHONE_SUMMARY).singleOrError();
        Intrinsics.checkNotNullExpressionValue(single,
                "authApolloClient.rxQuery(createUserPhoneSummaryQuery()).map {\n            response ->  response.data()?.viewer?.phoneVerification?.toUserPhoneSummary() ?: UserPhoneSummary()\n        }.singleOrError()");
        return single;
    }

    @Override
    public final Completable updateProfile(String phone) {
        Observable observable = Rx2Apollo.from(this.authClient.mutate(CalendarMath.createUpdateProfileMutation(phone, null)));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Rx2Apollo.from(this)");
        // The mutation result must arrive as exactly one emission before it is mapped.
        Single single = observable.singleOrError();
        Intrinsics.checkExpressionValueIsNotNull(single, "mutate(mutation).configure().rx().singleOrError()");
        ProfileUpdateMapper mapper = ProfileUpdateMapper.PROFILE_UPDATE;
        // PROFILE_UPDATE throws ProfileUpdateException when there are GraphQL errors or when
        // success is not TRUE. flatMapCompletable delivers that exception as the Completable's
        // error.
        Completable completable = RxJavaPlugins.onAssembly(new SingleFlatMapCompletable(single, mapper));
        Intrinsics.checkNotNullExpressionValue(completable,
                "authApolloClient.rxMutate(createUpdateProfileMutation(null,phone, null)).flatMapCompletable { response ->\n          if (response.hasErrors() || response.data()?.updateProfile?.success != true) {\n              throw ProfileUpdateException(response.errors().firstOrNull()?.message() ?: \"\")\n          }\n          Completable.complete()\n      }");
        return completable;
    }
}
