/*
 * Groups three GraphQL callbacks in one stateless class. Object reads return the rentals query's
 * Me data. List item reads return payment accounts. List writes go to the car documents query's
 * car writer.
 */
package app.adapters;

import com.welvolin.graphql.api.GetCarDocumentsQuery;
import com.welvolin.graphql.api.GetDriverRentalsByRentalStateQuery;
import com.welvolin.graphql.api.fragment.PaymentInformation;

import java.util.List;
import com.apollographql.apollo.api.internal.ResponseWriter;

public final class RentalDataAdapter implements ResponseWriter.ListWriter, com.apollographql.apollo.api.internal.ResponseReader.ObjectReader, com.apollographql.apollo.api.internal.ResponseReader.ListReader {
    /**
     * Both instances behave the same, since the class has no fields.
     */
    public static final RentalDataAdapter primary = new RentalDataAdapter();
    public static final RentalDataAdapter secondary = new RentalDataAdapter();

    @Override
    public final Object read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItem) {
        // Reads each element as a nested object and parses it as a payment account.
        return listItem.readObject((com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<PaymentInformation.PaymentAccount>) r -> PaymentInformation.PaymentAccount.Companion.readPaymentAccount(r));
    }

    @Override
    public final Object read(com.apollographql.apollo.api.internal.ResponseReader reader) {
        return GetDriverRentalsByRentalStateQuery.Me.Companion.invoke(reader);
    }

    @Override
    public final void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
        GetCarDocumentsQuery.Car.writeList(list, listItemWriter);
    }
}
