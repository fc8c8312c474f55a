/*
 * Packs three unrelated callbacks into one object whose meaning depends on the target and kind
 * passed to the constructor. As a Branch link listener, the target must be a SingleEmitter, which
 * it completes with the URL or the error message. As a response marshaller, kind picks which
 * generated type to cast to and delegate to. As an input marshaller, it always treats the target
 * as the car query and ignores kind.
 */
package io;

import com.welvolin.graphql.api.AndroidRateOwnerMutation;
import com.welvolin.graphql.api.CarByIdQuery;
import com.welvolin.graphql.api.CarByIdQueryVariables;
import com.welvolin.graphql.api.GetCarDocumentsQuery;
import com.welvolin.graphql.api.UpdateZipMutation;

import java.io.IOException;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;
import io.reactivex.SingleEmitter;
import kotlin.jvm.internal.Intrinsics;

public final class QueryResponseAdapter implements io.branch.referral.Branch.BranchLinkCreateListener, ResponseFieldMarshaller, InputFieldMarshaller {


    public final Object target;
    public final int kind;

    public QueryResponseAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void marshal(ResponseWriter writer) {
        // Kinds 1 and 3 have their own casts, and every other kind, including 0 and 2, falls to
        // the default. A target of another type throws ClassCastException.
        switch (kind) {
            case 1: {
                ((AndroidRateOwnerMutation.Data) target).marshaller().marshal(writer);
                break;
            }
            case 3: {
                ((GetCarDocumentsQuery.File1.Fragments) target).marshaller().marshal(writer);
                break;
            }
            default: {
                ((UpdateZipMutation.Data) target).marshaller().marshal(writer);
                break;
            }
        }
    }

    @Override
    public final void onLinkCreate(final String str, io.branch.referral.BranchError error) {
        SingleEmitter emitter = (SingleEmitter) target;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");

        if (error != null) {
            emitter.onError(new Exception(error.getMessage()));
        } else {

            emitter.onSuccess(str);
        }
    }

    @Override
    public final void marshal(final InputFieldWriter inputFieldWriter) throws IOException {
        CarByIdQueryVariables.Companion.marshal(((CarByIdQuery) target), inputFieldWriter);
    }
}
