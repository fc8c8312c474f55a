/*
 * Gathers several small RxJava and Apollo callbacks in one class, with shared instances that
 * differ only in the id that picks the behaviour. As a Function, id 0 turns a failed
 * verification-code submit into a ResponseVerifCodeSubmit read from the HTTP error body. Every
 * other id checks an update-payment-info mutation result and maps it to a payment source. As a
 * Predicate it passes results whose code is -1 for any id. As Apollo object and list readers, the
 * id chooses which generated type reads the current field.
 */
package app.ui.flow;

import com.welvolin.payment.data.models.PaymentInformationMappingKt;

import com.apollographql.apollo.api.internal.ResponseReader;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.welvolin.graphql.api.AndroidFetchBelsaroTokenQuery;
import com.welvolin.graphql.api.FindSimilarAvailableCarQuery;
import com.welvolin.graphql.api.GetQuaroDorByIdQuery;
import com.welvolin.graphql.api.UpdateFirstNameMutation;
import com.welvolin.graphql.api.UpdatePaymentInfoMutation;
import com.welvolin.graphql.api.fragment.Owner;
import com.welvolin.graphql.api.fragment.Stripe;
import com.welvolin.graphql.api.fragment.UserPrivateDetails;
import com.welvolin.graphql.api.type.CustomType;
import com.welvolin.utils.android.Result;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import retrofit2.HttpException;

import retrofit2.Response;

import verifmodel.ResponseVerifCodeSubmit;

public final class PaymentResponseMapper
implements Function,
Predicate,
ResponseReader.ObjectReader,
ResponseReader.ListReader {
    /**
     * Each constant holds only its id, so a single instance can be reused across streams. Calling
     * a method that its id does not target lands in that method's default case.
     */
    public static final PaymentResponseMapper SUBMIT_CODE_ERROR = new PaymentResponseMapper(0);
    public static final PaymentResponseMapper PAYMENT_SOURCE = new PaymentResponseMapper(1);
    public static final PaymentResponseMapper BELSARO_DATA_READER = new PaymentResponseMapper(2);
    public static final PaymentResponseMapper SIMILAR_CAR_USER_READER = new PaymentResponseMapper(3);
    public static final PaymentResponseMapper RENTALS_LIST_READER = new PaymentResponseMapper(4);
    public static final PaymentResponseMapper FIRST_NAME_DATA_READER = new PaymentResponseMapper(5);
    public static final PaymentResponseMapper OWNER_LIST_READER = new PaymentResponseMapper(6);
    public static final PaymentResponseMapper BACKGROUND_CHECK_READER = new PaymentResponseMapper(7);
    public static final PaymentResponseMapper RESULT_OK_FILTER = new PaymentResponseMapper(8);
    // Selects which of the behaviours below this instance provides.
    public final int id;

    public PaymentResponseMapper(int id) {
        this.id = id;
    }

    /**
     * Works the same for every id: the input must be a Result, and the test passes only when its
     * result code equals -1.
     */
    @Override
    public final boolean test(Object input) {
        Result result = (Result) input;
        Intrinsics.checkNotNullParameter(result, "result");
        return result.getResultCode() == -1;
    }

    @Override
    public final Object apply(Object input) throws Exception {
        int id = this.id;
        Stripe.Source source = null;
        String body = null;
        // Only id 0 takes the error path. Every other id, the reader ids included, treats the
        // input as an update-payment-info response.
        switch (id) {
            case 0:
                {
                    Throwable error = (Throwable) input;
                    Intrinsics.checkNotNullParameter(error, "it");
                    HttpException httpException;
                    // Only an HttpException carries a response with an error body. Any other
                    // throwable leaves body null.
                    if (error instanceof HttpException) {
                        httpException = (HttpException) error;
                    } else {
                        httpException = null;
                    }
                    if (httpException != null) {
                        Response errorResponse = httpException.response();
                        if (errorResponse != null) {
                            ResponseBody errorBody = errorResponse.errorBody();
                            if (errorBody != null) {
                                // string() reads the whole body stream, so the body can be read
                                // only here and not again later.
                                body = errorBody.string();
                            }
                        }
                    }
                    // A missing body becomes the empty string. Gson returns null for empty input,
                    // and the null check below then throws, so an error that is not an
                    // HttpException still ends the stream with an error.
                    String errorBodyString = body == null ? "" : body;
                    Object parsed;
                    try {
                        parsed = new Gson().fromJson(errorBodyString, ResponseVerifCodeSubmit.class);
                    } catch (JsonParseException e) {
                        // An unparsable body fails with the original error.
                        throw new IllegalStateException("no error body", error);
                    }
                    Intrinsics.checkNotNullExpressionValue(parsed,
                            "Gson().fromJson<ResponseVerifCodeSubmit>(errorBodyString,ResponseVerifCodeSubmit::class.java )");
                    // The parsed body is returned as a normal value, so the onErrorReturn caller
                    // in VerifRepositoryImpl hands a server rejection to its subscriber as data
                    // rather than as an error.
                    return (ResponseVerifCodeSubmit) parsed;
                }
            default:
                {
                    com.apollographql.apollo.api.Response response = (com.apollographql.apollo.api.Response) input;
                    Intrinsics.checkNotNullParameter(response, "response");
                    UpdatePaymentInfoMutation.Data data = (UpdatePaymentInfoMutation.Data) response.getData();
                    // failed becomes true only when success is exactly FALSE. A null success or a
                    // missing payload leaves it false; those cases are handled by the source
                    // lookup below.
                    boolean failed = false;
                    if (data != null) {
                        UpdatePaymentInfoMutation.UpdatePaymentInfo updatePaymentInfo = data.getUpdatePaymentInfo();
                        if (updatePaymentInfo != null) {
                            failed = Intrinsics.areEqual(updatePaymentInfo.getSuccess(), Boolean.FALSE);
                        }
                    }
                    if (failed) {
                        UpdatePaymentInfoMutation.Data failedData = (UpdatePaymentInfoMutation.Data) response.getData();
                        UpdatePaymentInfoMutation.UpdatePaymentInfo updatePaymentInfo;
                        String message;
                        if (failedData == null || (updatePaymentInfo = failedData.getUpdatePaymentInfo()) == null
                                || (message = updatePaymentInfo.getMessage()) == null) {
                            // For example, success FALSE with a null message throws
                            // Exception("Something went wrong"), while a non-null server message
                            // is passed through as is.
                            message = "Something went wrong";
                        }
                        throw new Exception(message);
                    }
                    UpdatePaymentInfoMutation.Data resultData = (UpdatePaymentInfoMutation.Data) response.getData();
                    if (resultData != null) {
                        UpdatePaymentInfoMutation.UpdatePaymentInfo updatePaymentInfo = resultData.getUpdatePaymentInfo();
                        if (updatePaymentInfo != null) {
                            // Any success other than TRUE, such as null, drops the payload here.
                            // The chain below then yields no source, and the call throws "Empty
                            // Stripe Source".
                            if (!Intrinsics.areEqual(updatePaymentInfo.getSuccess(), Boolean.TRUE)) {
                                updatePaymentInfo = null;
                            }
                            if (updatePaymentInfo != null) {
                                UpdatePaymentInfoMutation.PaymentAccount paymentAccount = updatePaymentInfo.getPaymentAccount();
                                if (paymentAccount != null) {
                                    UpdatePaymentInfoMutation.PaymentAccount.Fragments fragments = paymentAccount.getFragments();
                                    if (fragments != null) {
                                        Stripe stripe = fragments.getStripe();
                                        if (stripe != null) {
                                            Stripe.StripePaymentInformation stripePaymentInformation = stripe.getStripePaymentInformation();
                                            if (stripePaymentInformation != null) {
                                                source = stripePaymentInformation.getSource();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A source is found only when every level, from data down to the Stripe
                    // payment information, is present.
                    if (source == null) {
                        throw new Exception("Empty Stripe Source");
                    }
                    return PaymentInformationMappingKt.toPaymentSource(source);
                }
        }
    }

    /**
     * Reads one list element: id 4 builds an edge object through the generated Edge factory for
     * each item.
     */
    @Override
    public final Object read(ResponseReader.ListItemReader listItemReader) {
        // Every list reader id other than 4 reads an owner's business ids.
        switch (id) {
            case 4:
                return listItemReader.readObject((ResponseReader.ObjectReader<GetQuaroDorByIdQuery.Edge>) reader -> GetQuaroDorByIdQuery.Edge.Companion.invoke(reader));
            default:
                return listItemReader.readCustomType(CustomType.ID);
        }
    }

    /**
     * Ids 2, 3 and 5 read their own generated data or user type. Every other id, including 0, 1, 4
     * and 6, falls back to the background-check reader.
     */
    @Override
    public final Object read(ResponseReader reader) {
        switch (id) {
            case 2:
                return AndroidFetchBelsaroTokenQuery.Data.Companion.invoke(reader);
            case 3:
                return FindSimilarAvailableCarQuery.User.Companion.invoke(reader);
            case 5:
                return UpdateFirstNameMutation.Data.Companion.invoke(reader);
            default:
                return UserPrivateDetails.BackgroundCheck.Companion.invoke(reader);
        }
    }
}
