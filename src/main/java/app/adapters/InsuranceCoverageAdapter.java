/*
 * Provides two shared GraphQL adapter instances that differ only in type. type selects the object
 * reader, while list writing always goes to the insurance coverages writer.
 */
package app.adapters;

import com.welvolin.graphql.api.GetCarDocumentsQuery;
import com.welvolin.graphql.api.SignUpUserMutation;
import com.welvolin.graphql.api.fragment.RentalFragment;

import java.util.List;
import com.apollographql.apollo.api.internal.ResponseWriter;

public final class InsuranceCoverageAdapter implements ResponseWriter.ListWriter, com.apollographql.apollo.api.internal.ResponseReader.ObjectReader {
    public static final InsuranceCoverageAdapter primary = new InsuranceCoverageAdapter(1);
    public static final InsuranceCoverageAdapter secondary = new InsuranceCoverageAdapter(2);
    public final int type;

    public InsuranceCoverageAdapter(int type) {
        this.type = type;
    }

    @Override
    public final Object read(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Type 1 reads sign-up mutation data. Every other type, including the 2 of the secondary
        // instance, reads the rental fragment's car.
        switch (this.type) {
            case 1:
                return SignUpUserMutation.Data.Companion.invoke(reader);
            default:
                return RentalFragment.Car.Companion.invoke(reader);
        }
    }

    @Override
    public final void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
        // Ignores type.
        GetCarDocumentsQuery.InsuranceCoveragesByRentalLookupId.writeList(list, listItemWriter);
    }
}
