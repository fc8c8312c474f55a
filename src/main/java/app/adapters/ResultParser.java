/*
 * Object and list reader for several generated models. The list read ignores kind and always
 * builds car document nodes, while the object read switches on kind.
 */
package app.adapters;

import com.welvolin.graphql.api.DeletePaymentSourceMutation;
import com.welvolin.graphql.api.GetCarDocumentsQuery;
import com.welvolin.graphql.api.GetSubmittedReportsQuery;
import com.welvolin.graphql.api.UpdateZipMutation;

public final class ResultParser implements com.apollographql.apollo.api.internal.ResponseReader.ObjectReader, com.apollographql.apollo.api.internal.ResponseReader.ListReader {
    public static final ResultParser FIRST = new ResultParser(0);
    public static final ResultParser SECOND = new ResultParser(1);
    public static final ResultParser THIRD = new ResultParser(2);
    /**
     * SECOND (kind 1) and FOURTH (kind 3) both reach the default zip-update branch of the object
     * read.
     */
    public static final ResultParser FOURTH = new ResultParser(3);
    public final int kind;

    public ResultParser(int i) {
        this.kind = i;
    }

    /**
     * For list fields the reader calls this once per element, and each element is read as a car
     * documents node.
     */
    @Override
    public final Object read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readObject((com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<GetCarDocumentsQuery.Node>) r -> GetCarDocumentsQuery.Node.Companion.invoke(r));
    }

    @Override
    public final Object read(com.apollographql.apollo.api.internal.ResponseReader reader) {
        switch (this.kind) {
            case 0:
                return DeletePaymentSourceMutation.Data.Companion.invoke(reader);
            case 2:
                return GetSubmittedReportsQuery.Me.Companion.invoke(reader);
            default:
                return UpdateZipMutation.UpdateProfile.Companion.invoke(reader);
        }
    }
}
