package app.adapters;

import com.welvolin.graphql.api.GetCarDocumentsQuery;
import com.welvolin.graphql.api.GetDriverRentalsByRentalStateQuery;
import com.welvolin.graphql.api.fragment.PaymentInformation;

import java.util.List;

/**
 * Both instances behave identically; there is no type code, so each interface method has a single
 * target.
 */
public final class RentalDataAdapter implements i5.p_2.b_2, i5.o_2.c_2, i5.o_2.b_2 {
    public static final RentalDataAdapter primary = new RentalDataAdapter();
    public static final RentalDataAdapter secondary = new RentalDataAdapter();

    @Override
    public final Object a(i5.o_2.a_2 listItem) {
        return ((PaymentInformation.Companion) null).readFromList(listItem);
    }

    @Override
    public final Object c(i5.o_2 reader) {
        return ((GetDriverRentalsByRentalStateQuery.Me.Companion) null).read(reader);
    }

    /**
     * Writes list items with the GetCarDocumentsQuery.Car writer.
     */
    @Override
    public final void b(List list, i5.p_2.a_2 listItemWriter) {
        GetCarDocumentsQuery.Car.writeList(list, listItemWriter);
    }
}
