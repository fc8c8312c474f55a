package app.adapters;

import com.welvolin.graphql.api.GetSubmittedReportsQuery;
import com.welvolin.graphql.api.SetDefaultPaymentMethodMutation;
import com.welvolin.graphql.api.SetDefaultPaymentMethodMutation$variables$1;

import i5.p_2;

import java.io.IOException;

/**
 * Both methods share one field, so d needs a SetDefaultPaymentMethodMutation and f a
 * GetSubmittedReportsQuery.Driver.
 */
public final class VariablesWriter implements i5.n_2, i5.d_2 {
    public final Object data;

    public VariablesWriter(Object obj) {
        this.data = obj;
    }

    @Override
    public final void d(i5.e_2 inputFieldWriter) throws IOException {
        SetDefaultPaymentMethodMutation$variables$1.writeVariables((SetDefaultPaymentMethodMutation) this.data, inputFieldWriter);
    }

    @Override
    public final void f(p_2 jsonReader2) {
        GetSubmittedReportsQuery.Driver.marshalFields((GetSubmittedReportsQuery.Driver) this.data, jsonReader2);
    }
}
