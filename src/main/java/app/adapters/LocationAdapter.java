/*
 * Bundles GraphQL read callbacks behind three shared instances. The object reader switches on
 * type. The list item reader ignores type and always reads a rental period.
 */
package app.adapters;

import com.welvolin.graphql.api.AndroidUpdateUserAddressMutation;
import com.welvolin.graphql.api.GetCarDocumentsQuery;
import com.welvolin.graphql.api.GetUserQuery;

public final class LocationAdapter implements com.apollographql.apollo.api.internal.ResponseReader.ObjectReader, com.apollographql.apollo.api.internal.ResponseReader.ListReader {
    public static final LocationAdapter primary = new LocationAdapter(0);
    public static final LocationAdapter secondary = new LocationAdapter(1);
    public static final LocationAdapter tertiary = new LocationAdapter(2);
    public final int type;

    public LocationAdapter(int type) {
        this.type = type;
    }

    @Override
    public final Object read(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Type 0 reads address update mutation data. Types 1 and 2 both fall to the default and
        // read the user's location fragments.
        switch (this.type) {
            case 0:
                return AndroidUpdateUserAddressMutation.Data.Companion.invoke(reader);
            default:
                return GetUserQuery.Location.Fragments.Companion.invoke(reader);
        }
    }

    @Override
    public final Object read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItem) {
        // Reads each list element as a nested object and builds a rental period from the reader it
        // opens.
        return listItem.readObject((com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<GetCarDocumentsQuery.RentalPeriod>) r -> GetCarDocumentsQuery.RentalPeriod.Companion.invoke(r));
    }
}
