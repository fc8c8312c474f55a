/*
 * Apollo reader and list writer keyed by kind. The object read builds either a profile update or a
 * nested private-details object. The list write emits payment accounts regardless of kind.
 */
package app.adapters;

import com.welvolin.graphql.api.UpdateSocialInfoMutation;
import com.welvolin.graphql.api.fragment.PaymentInformation;
import com.welvolin.graphql.api.fragment.UserPrivateDetails;

import com.apollographql.apollo.api.internal.ResponseWriter;

import java.util.List;

public final class FragmentReader implements com.apollographql.apollo.api.internal.ResponseReader.ObjectReader, ResponseWriter.ListWriter {
    public static final FragmentReader FIRST = new FragmentReader(0);
    /**
     * SECOND uses kind 2, which like any nonzero kind reads private details; no shared instance
     * has kind 1.
     */
    public static final FragmentReader SECOND = new FragmentReader(2);
    public final int kind;

    public FragmentReader(int i) {
        this.kind = i;
    }

    @Override
    public final Object read(com.apollographql.apollo.api.internal.ResponseReader listItemReader) {
        switch (this.kind) {
            case 0:
                return UpdateSocialInfoMutation.UpdateProfile.Companion.read(listItemReader);
            default:
                return UserPrivateDetails.Companion.readNested(listItemReader);
        }
    }

    /**
     * Hands the whole list to PaymentInformation's account writer, which writes its elements
     * through the given item writer.
     */
    @Override
    public final void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
        PaymentInformation.writePaymentAccounts(list, listItemWriter);
    }
}
