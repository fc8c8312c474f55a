/*
 * Combines an Apollo object reader with an RxJava function. read builds one of four generated
 * models by kind. apply ignores kind and reduces a GraphQL response to whether it came back
 * without errors.
 */
package app.adapters;

import com.welvolin.graphql.api.GetPriceBreakdownQuery;
import com.welvolin.graphql.api.GetUserQuery;
import com.welvolin.graphql.api.SubmitBGCMutation;
import com.welvolin.graphql.api.fragment.RentalFragment;
import com.apollographql.apollo.api.Response;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseMapper implements com.apollographql.apollo.api.internal.ResponseReader.ObjectReader, Function {
    public static final ResponseMapper FIRST = new ResponseMapper(0);
    public static final ResponseMapper SECOND = new ResponseMapper(1);
    public static final ResponseMapper THIRD = new ResponseMapper(2);
    public static final ResponseMapper FOURTH = new ResponseMapper(3);
    public static final ResponseMapper FIFTH = new ResponseMapper(4);
    public final int kind;

    public ResponseMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object read(com.apollographql.apollo.api.internal.ResponseReader reader) {
        switch (this.kind) {
            case 0:
                return GetPriceBreakdownQuery.Data.Companion.read(reader);
            case 1:
                return GetUserQuery.Me.Companion.readNested(reader);
            case 2:
                return SubmitBGCMutation.Data.Companion.read(reader);
            default:
                // Kind 3, kind 4 and any unlisted value read a rental's owner.
                return RentalFragment.Owner.Companion.read(reader);
        }
    }

    /**
     * Returns true when there are no errors and false otherwise, so errors arrive as a value
     * instead of being thrown; the response data itself is not examined.
     */
    @Override
    public final Object apply(Object obj) {
        Response response = (Response) obj;
        Intrinsics.checkNotNullParameter(response, "response");
        return Boolean.valueOf(!response.hasErrors());
    }
}
