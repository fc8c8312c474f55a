/*
 * Provides six shared reader and writer instances that differ only in kind, used to read and write
 * generated GraphQL response objects. The list reader always reads each item as an Offer, and the
 * list writer always writes price breakdown line items; neither uses kind. Only the object reader
 * uses kind, to choose between a rental contract, an auth fragment and a profile photo.
 */
package app.adapters;

import com.welvolin.graphql.api.FindSimilarAvailableCarQuery;
import com.welvolin.graphql.api.GetCarDocumentsQuery;
import com.welvolin.graphql.api.GetPriceBreakdownQuery;
import com.welvolin.graphql.api.fragment.Auth;
import com.welvolin.graphql.api.fragment.RentalFragment;

import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.List;

public final class FieldResolverFactory implements ResponseReader.ListReader, ResponseReader.ObjectReader, ResponseWriter.ListWriter {
    /**
     * Each name is kind plus one: FIRST is 0, SECOND is 1, and so on up to SIXTH at 5.
     */
    public static final FieldResolverFactory FIRST = new FieldResolverFactory(0);
    public static final FieldResolverFactory FIFTH = new FieldResolverFactory(4);
    public static final FieldResolverFactory FOURTH = new FieldResolverFactory(3);
    public static final FieldResolverFactory SECOND = new FieldResolverFactory(1);
    public static final FieldResolverFactory SIXTH = new FieldResolverFactory(5);
    public static final FieldResolverFactory THIRD = new FieldResolverFactory(2);
    public final int kind;

    public FieldResolverFactory(int kind) {
        this.kind = kind;
    }

    @Override // com.apollographql.apollo.api.internal.ResponseReader.ListReader
    public final Object read(ResponseReader.ListItemReader fieldValueResolver) {
        return fieldValueResolver.readObject((ResponseReader.ObjectReader<Object>) reader -> FindSimilarAvailableCarQuery.Offer.Companion.invoke(reader));
    }

    @Override // com.apollographql.apollo.api.internal.ResponseWriter.ListWriter
    public final void write(List values, ResponseWriter.ListItemWriter listItemWriter) {
        // A null list writes nothing; a null item inside the list is written as a null object.
        if (values == null) {
            return;
        }
        for (Object item : values) {
            // Each non-null item must be a LineItem, which supplies its own marshaller.
            listItemWriter.writeObject(item == null ? null : ((GetPriceBreakdownQuery.LineItem) item).marshaller());
        }
    }

    @Override // com.apollographql.apollo.api.internal.ResponseReader.ObjectReader
    public final Object read(ResponseReader responseReader) {
        int kind = this.kind;
        if (kind == 1) {
            return GetCarDocumentsQuery.RentalContract.Companion.invoke(responseReader);
        } else if (kind - 3 != 0) {
            return RentalFragment.ProfilePhoto.Companion.invoke(responseReader);
        } else {
            return Auth.Companion.invoke(responseReader);
        }
    }
}
