package io;

import com.welvolin.graphql.api.AndroidRateOwnerMutation;
import com.welvolin.graphql.api.CarByIdQuery;
import com.welvolin.graphql.api.CarByIdQuery$variables$1;
import com.welvolin.graphql.api.GetCarDocumentsQuery;
import com.welvolin.graphql.api.UpdateZipMutation;

import java.io.IOException;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;
import io.reactivex.SingleEmitter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Same multi-callback pattern as ResponseAdapter, with different kinds mapped to other response
 * types.
 */
public final class QueryResponseAdapter implements yb0.b_2.b_3, ResponseFieldMarshaller, InputFieldMarshaller {


    public final Object target;
    public final int kind;

    public QueryResponseAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void f(ResponseWriter writer) {
        // Only kinds 1 and 3 are mapped here; any other kind, 0 included, marshals the target as
        // UpdateZipMutation data.
        switch (kind) {
            case 1: {
                AndroidRateOwnerMutation.Data.marshal(((AndroidRateOwnerMutation.Data) target), writer);
                break;
            }
            case 3: {
                GetCarDocumentsQuery.File1.Fragments.writeTo(((GetCarDocumentsQuery.File1.Fragments) target), writer);
                break;
            }
            default: {
                UpdateZipMutation.Data.marshalFields(((UpdateZipMutation.Data) target), writer);
                break;
            }
        }
    }

    @Override
    public final void a(final String str, yb0.e_2 error) {
        SingleEmitter emitter = (SingleEmitter) target;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");

        if (error != null) {
            ((SingleEmitter) emitter).onError(new Exception(error.a));
        } else {

            ((SingleEmitter) emitter).onSuccess(str);
        }
    }

    @Override
    public final void d(final InputFieldWriter inputFieldWriter) throws IOException {
        CarByIdQuery$variables$1.marshal(((CarByIdQuery) target), inputFieldWriter);
    }
}
