/*
 * Names Apollo operations by kind: 0 defers to the payment-source validation query, and any other
 * kind returns a fixed string for AndroidDLSubmissionMutation.
 */
package app.adapters;

import com.welvolin.graphql.api.ValidatePaymentSourceQuery;

import app.evdetro.AndroidDLSubmissionMutation;

import com.apollographql.apollo.api.OperationName;

public final class PaymentSourceNameProvider implements OperationName {
    public static final PaymentSourceNameProvider FIRST = new PaymentSourceNameProvider(0);
    public static final PaymentSourceNameProvider SECOND = new PaymentSourceNameProvider(1);
    public final int kind;

    public PaymentSourceNameProvider(int i) {
        this.kind = i;
    }

    @Override
    public final String name() {
        switch (this.kind) {
            case 0:
                return ValidatePaymentSourceQuery.getOperationName();
            default:
                // The name returned is a literal, not read from the mutation class, so a change to
                // that operation's name must also be made in this string.
                String queryDocument = AndroidDLSubmissionMutation.QUERY_DOCUMENT;
                return "androidDLSubmission";
        }
    }
}
