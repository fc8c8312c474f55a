/*
 * Maps Apollo response readers to generated model objects, with one shared instance per kind so
 * call sites pass a reader without allocating. The object read picks a model by kind, while the
 * list-item read ignores kind and always builds a car document.
 */
package app.adapters;

import com.welvolin.graphql.api.AndroidGetUserPhoneSummaryQuery;
import com.welvolin.graphql.api.GetCarDocumentsQuery;
import com.welvolin.graphql.api.UpdateSocialInfoMutation;
import com.welvolin.graphql.api.fragment.PaymentInformation;
import com.welvolin.graphql.api.fragment.UserPrivateDetails;

public final class DataParser implements com.apollographql.apollo.api.internal.ResponseReader.ObjectReader, com.apollographql.apollo.api.internal.ResponseReader.ListReader {
    /**
     * FIRST through FIFTH hold kinds 0 to 4; SECOND (kind 1) and FIFTH (kind 4) both fall to the
     * default driver branch of the object read.
     */
    public static final DataParser FIRST = new DataParser(0);
    public static final DataParser SECOND = new DataParser(1);
    public static final DataParser THIRD = new DataParser(2);
    public static final DataParser FOURTH = new DataParser(3);
    public static final DataParser FIFTH = new DataParser(4);
    public final int kind;

    public DataParser(int i) {
        this.kind = i;
    }

    /**
     * Reads each list element as an object and builds a GetCarDocumentsQuery.Document from it,
     * whatever the kind.
     */
    @Override
    public final Object read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readObject((com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<GetCarDocumentsQuery.Document>) r -> GetCarDocumentsQuery.Document.Companion.invoke(r));
    }

    @Override
    public final Object read(com.apollographql.apollo.api.internal.ResponseReader reader) {
        switch (this.kind) {
            case 0:
                return AndroidGetUserPhoneSummaryQuery.Data.Companion.invoke(reader);
            case 2:
                return UpdateSocialInfoMutation.User.Companion.invoke(reader);
            case 3:
                return PaymentInformation.Companion.invoke(reader);
            // Kind 1, kind 4 and any unlisted value land here.
            default:
                return UserPrivateDetails.Driver.Companion.invoke(reader);
        }
    }
}
