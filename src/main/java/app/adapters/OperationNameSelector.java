/*
 * Returns a GraphQL operation name chosen by kind, shared through three constants for kinds 0 to
 * 2.
 */
package app.adapters;

import com.welvolin.graphql.api.SubmitDamageClaimMutation;
import com.welvolin.graphql.api.ViewerUserSummaryQuery;

import app.evdetro.ManualDLSubmissionMutation;

import com.apollographql.apollo.api.OperationName;

public final class OperationNameSelector implements OperationName {
    public static final OperationNameSelector ZERO = new OperationNameSelector(0);
    public static final OperationNameSelector ONE = new OperationNameSelector(1);
    public static final OperationNameSelector TWO = new OperationNameSelector(2);
    public final int kind;

    public OperationNameSelector(int kind) {
        this.kind = kind;
    }

    @Override // com.apollographql.apollo.api.OperationName
    public final String name() {
        String str;
        int kind = this.kind;
        if (kind == 0) {
            return SubmitDamageClaimMutation.operationName();
        }
        // Kind 1 reads the viewer summary query's name.
        if (kind == 1) {
            return ViewerUserSummaryQuery.operationName();
        }
        // Kind 2, and any value other than 0 or 1, lands here and returns a fixed literal name.
        str = ManualDLSubmissionMutation.QUERY_DOCUMENT;
        return "androidManualDLSubmission";
    }
}
