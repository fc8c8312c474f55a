/*
 * Holds a single untyped value and writes it either as SetDefaultPaymentMethodMutation's input
 * variables or as a submitted-reports driver object in a response. Only the method matching what
 * data holds works; the other fails with ClassCastException.
 */
package app.adapters;

import com.welvolin.graphql.api.GetSubmittedReportsQuery;
import com.welvolin.graphql.api.SetDefaultPaymentMethodMutation;

import com.apollographql.apollo.api.internal.ResponseWriter;

import java.io.IOException;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

public final class VariablesWriter implements ResponseFieldMarshaller, InputFieldMarshaller {
    public final Object data;

    public VariablesWriter(Object obj) {
        this.data = obj;
    }

    /**
     * Delegates to the mutation's own variables marshaller, writing those variables as input
     * fields.
     */
    @Override
    public final void marshal(InputFieldWriter inputFieldWriter) throws IOException {
        ((SetDefaultPaymentMethodMutation) this.data).variables().marshaller().marshal(inputFieldWriter);
    }

    @Override
    public final void marshal(ResponseWriter jsonReader2) {
        GetSubmittedReportsQuery.Driver.marshalFields((GetSubmittedReportsQuery.Driver) this.data, jsonReader2);
    }
}
