/*
 * Gathers small mappers and readers that are keyed by type. In apply, type 0 extracts the
 * prospective contract URL from a query response, and every other type expects a CarsResponse and
 * returns its hits. The list reader, list writer and object reader ignore type and handle price
 * line items, rental periods and marketing fragments.
 */
package app.remote.mapper;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.welvolin.explore_car.data.models.CarsResponse;
import com.welvolin.graphql.api.AndroidPrelimRentalAgreementQuery;
import com.welvolin.graphql.api.GetPriceBreakdownQuery;
import com.welvolin.graphql.api.fragment.Marketing;
import com.welvolin.graphql.api.fragment.RentalInfo;

import io.reactivex.functions.Function;

import java.util.List;

public final class ResponseMapper implements Function,
        ResponseReader.ListReader, ResponseReader.ObjectReader, ResponseWriter.ListWriter {

    public static final ResponseMapper contractUrlMapper
            = new ResponseMapper(0);
    public static final ResponseMapper hitsMapper
            = new ResponseMapper(1);
    public static final ResponseMapper mapperTwo
            = new ResponseMapper(2);
    public static final ResponseMapper mapperThree
            = new ResponseMapper(3);

    // Selects which mapping this shared instance performs in apply().
    public final int type;

    @Override
    public final Object apply(Object o) {
        switch (type) {
            case 0: {
                Response response = (Response) o;
                // The URL falls back to an empty string when the data or the URL is null, so
                // callers get an empty string rather than an error.
                String url = "";
                AndroidPrelimRentalAgreementQuery.Data data = (AndroidPrelimRentalAgreementQuery.Data) response.getData();
                if (data!=null){
                    String getProspectiveRentalContractUrl = data.getGetProspectiveRentalContractUrl();
                    if (getProspectiveRentalContractUrl!=null) return getProspectiveRentalContractUrl;
                }
                return url;
            }
            default: {
                // hitsMapper, mapperTwo and mapperThree all take this branch. An input that is not
                // a CarsResponse throws a ClassCastException here.
                CarsResponse carsResponse = (CarsResponse) o;
                return carsResponse.getHits();
            }
        }
    }

    public ResponseMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object read(ResponseReader.ListItemReader listReader) {
        // Every list element is read as a nested object and built into a price line item.
        return listReader.readObject((ResponseReader.ObjectReader<GetPriceBreakdownQuery.LineItem>) reader -> GetPriceBreakdownQuery.LineItem.Companion.invoke(reader));
    }

    @Override
    public final void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
        // Null periods are kept in place, as the fragment's own marshaller writes them.
        if (list != null) {
            for (Object period : list) {
                listItemWriter.writeObject(period == null ? null : ((RentalInfo.RentalPeriod) period).marshaller());
            }
        }
    }

    @Override
    public final Object read(ResponseReader responseReader) {
        // Reads a Marketing fragment for every instance, whatever its type.
        return Marketing.Companion.invoke(responseReader);
    }
}
