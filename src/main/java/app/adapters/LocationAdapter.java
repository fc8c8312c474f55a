package app.adapters;

import com.welvolin.graphql.api.AndroidUpdateUserAddressMutation;
import com.welvolin.graphql.api.GetCarDocumentsQuery;
import com.welvolin.graphql.api.GetUserQuery;

/**
 * Types 1 and 2 both read GetUserQuery location fragments; only 0 reads the address mutation.
 */
public final class LocationAdapter implements i5.o_2.c_2, i5.o_2.b_2 {
    public static final LocationAdapter primary = new LocationAdapter(0);
    public static final LocationAdapter secondary = new LocationAdapter(1);
    public static final LocationAdapter tertiary = new LocationAdapter(2);
    public final int type;

    public LocationAdapter(int type) {
        this.type = type;
    }

    @Override
    public final Object c(i5.o_2 reader) {
        switch (this.type) {
            case 0:
                return ((AndroidUpdateUserAddressMutation.Data.Companion) null).read(reader);
            default:
                return ((GetUserQuery.Location.Fragments.Companion) null).read(reader);
        }
    }

    /**
     * List reading ignores the type and always reads GetCarDocumentsQuery rentals.
     */
    @Override
    public final Object a(i5.o_2.a_2 listItem) {
        return ((GetCarDocumentsQuery.Rental.Companion) null).readFromList(listItem);
    }
}
