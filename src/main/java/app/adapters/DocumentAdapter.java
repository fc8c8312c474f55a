/*
 * Acts as a shared GraphQL adapter whose int type picks which generated reader runs, and also
 * serves as a list writer and a bm0 encoder hook. The four static instances differ only in type.
 * read dispatches on type, while write and a ignore it.
 */
package app.adapters;

import com.welvolin.graphql.api.GetCarDocumentsQuery;
import com.welvolin.graphql.api.GetDriverRentalsByRentalStateQuery;
import com.welvolin.graphql.api.UpdateUserProfileMutation;
import com.welvolin.graphql.api.fragment.PaymentInformation;

import java.util.List;
import com.apollographql.apollo.api.internal.ResponseWriter;

public final class DocumentAdapter implements com.apollographql.apollo.api.internal.ResponseReader.ObjectReader, ResponseWriter.ListWriter, bm0.h0_2 {
    public static final DocumentAdapter primary = new DocumentAdapter(0);
    public static final DocumentAdapter secondary = new DocumentAdapter(2);
    public static final DocumentAdapter tertiary = new DocumentAdapter(3);
    public static final DocumentAdapter quaternary = new DocumentAdapter(4);
    public final int type;

    public DocumentAdapter(int type) {
        this.type = type;
    }

    // Only reads the static value; nothing is written.
    @Override
    public final void a(bm0.j0_2 encoderScope, Object obj) {
        int unused = bm0.g0_2.a;
    }

    @Override
    public final Object read(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Type 0 reads a car document and 2 reads profile update data. Every other value,
        // including the 3 and 4 of the static instances, reads payment account fragments.
        switch (this.type) {
            case 0:
                return GetCarDocumentsQuery.Document.Companion.read(reader);
            case 2:
                return UpdateUserProfileMutation.Data.Companion.read(reader);
            default:
                return PaymentInformation.PaymentAccount.Fragments.Companion.read(reader);
        }
    }

    @Override
    public final void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
        // Delegates every list, whatever the type, to the rentals list writer.
        GetDriverRentalsByRentalStateQuery.Rentals.writeList(list, listItemWriter);
    }
}
