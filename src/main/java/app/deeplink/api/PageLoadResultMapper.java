/*
 * Like the other id-keyed mappers in this package, one class serves three roles. apply ignores the
 * id and pulls the click id out of a page-load response. read picks a GraphQL object parser by id.
 * write serializes a list of rental periods whatever the id.
 */
package app.deeplink.api;

import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.welvolin.deeplink.data.PageLoadResponse;
import com.welvolin.graphql.api.GetCarDocumentsQuery;
import com.welvolin.graphql.api.SignUpUserMutation;
import com.welvolin.graphql.api.fragment.PaymentInformation;
import com.welvolin.graphql.api.fragment.RentalFragment;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PageLoadResultMapper implements Function, ResponseWriter.ListWriter, ResponseReader.ObjectReader {

    public static final PageLoadResultMapper CLICK_ID = new PageLoadResultMapper(0);

    public static final PageLoadResultMapper PAYMENT_INFORMATION = new PageLoadResultMapper(2);

    public static final PageLoadResultMapper SIGN_UP_USER = new PageLoadResultMapper(3);

    public static final PageLoadResultMapper RENTAL_FRAGMENT = new PageLoadResultMapper(4);

    public final int classId;

    public PageLoadResultMapper(int i) {
        this.classId = i;
    }

    @Override
    public final Object apply(Object obj) {
        PageLoadResponse pageLoadResponse = (PageLoadResponse) obj;
        String str = "";
        Intrinsics.checkNotNullParameter(pageLoadResponse, "it");
        String clickId = pageLoadResponse.getClickId();
        // A null click id becomes "", the same value ClickIdResponseCallback emits on failure, so
        // later steps have only one empty case to handle.
        return clickId == null ? str : clickId;
    }

    @Override
    public final Object read(ResponseReader responseReader) {
        switch (this.classId) {
            case 2:
                return PaymentInformation.Companion.invoke(responseReader);
            case 3:
                return SignUpUserMutation.Owner.Companion.invoke(responseReader);
            // Ids 0 and 4, and any unmatched id, parse a rental's car rating.
            default:
                return RentalFragment.CarRating.Companion.invoke(responseReader);
        }
    }

    @Override
    public final void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
        // Writes a rental's periods, one object per item (null items as null).
        if (list != null) {
            for (Object period : list) {
                // Items are cast to RentalPeriod, so any other non-null element throws
                // ClassCastException.
                listItemWriter.writeObject(period == null ? null : ((GetCarDocumentsQuery.RentalPeriod) period).marshaller());
            }
        }
    }
}
