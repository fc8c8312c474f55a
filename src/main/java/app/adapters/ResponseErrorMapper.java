/*
 * Acts as both an Apollo object reader and an RxJava mapping function. The reader builds one of
 * four generated models by kind. apply ignores kind and turns a GraphQL response into either a
 * thrown RentalException or a Completable, so a map step can reject responses that carry errors.
 */
package app.adapters;

import com.welvolin.graphql.api.ExtendRentalMutation;
import com.welvolin.graphql.api.GetCarDocumentsQuery;
import com.welvolin.graphql.api.GetPaymentInformationQuery;
import com.welvolin.graphql.api.GetUserQuery;
import com.welvolin.rentals.list.RentalException;

import io.reactivex.Completable;

import java.util.List;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseErrorMapper implements com.apollographql.apollo.api.internal.ResponseReader.ObjectReader, Function {
    public static final ResponseErrorMapper FIRST = new ResponseErrorMapper(0);
    public static final ResponseErrorMapper SECOND = new ResponseErrorMapper(1);
    public static final ResponseErrorMapper THIRD = new ResponseErrorMapper(2);
    public static final ResponseErrorMapper FOURTH = new ResponseErrorMapper(3);
    /**
     * FOURTH (kind 3) and FIFTH (kind 4) both reach the default user-data branch.
     */
    public static final ResponseErrorMapper FIFTH = new ResponseErrorMapper(4);
    public final int kind;

    public ResponseErrorMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object read(com.apollographql.apollo.api.internal.ResponseReader reader) {
        switch (this.kind) {
            case 0:
                return ExtendRentalMutation.Data.Companion.invoke(reader);
            case 1:
                return GetCarDocumentsQuery.RentalPeriod.Companion.invoke(reader);
            case 2:
                return GetPaymentInformationQuery.Viewer.Companion.invoke(reader);
            default:
                return GetUserQuery.Data.Companion.invoke(reader);
        }
    }

    /**
     * A response with errors throws a RentalException carrying the first error's message; inside
     * an RxJava map this is delivered downstream as an onError signal.
     */
    @Override
    public final Object apply(Object obj) throws RentalException {
        Response response = (Response) obj;
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.hasErrors()) {
            List errors = response.getErrors();
            Intrinsics.checkNotNullExpressionValue(errors, "response.errors()");
            Error responseError = (Error) kotlin.collections.CollectionsKt.firstOrNull(errors);
            String message;
            // An empty error list or a first error without a message both leave message empty, so
            // the exception is still thrown, only with empty text.
            if (responseError == null || (message = responseError.getMessage()) == null) {
                message = "";
            }
            throw new RentalException(message);
        }
        // Success maps to the value from Completable.complete(), whatever the response holds.
        return Completable.complete();
    }
}
