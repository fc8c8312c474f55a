package app.adapters;

import com.welvolin.graphql.api.UpdateSocialInfoMutation;
import com.welvolin.graphql.api.fragment.PaymentInformation;
import com.welvolin.graphql.api.fragment.UserPrivateDetails;

import i5.p_2;

import java.util.List;

/**
 * SECOND is built with kind 2, not 1; any kind other than 0 takes the UserPrivateDetails branch.
 */
public final class FragmentReader implements i5.o_2.c_2, p_2.b_2 {
    public static final FragmentReader FIRST = new FragmentReader(0);
    public static final FragmentReader SECOND = new FragmentReader(2);
    public final int kind;

    public FragmentReader(int i) {
        this.kind = i;
    }

    @Override
    public final Object c(i5.o_2 listItemReader) {
        switch (this.kind) {
            case 0:
                // The companion reference is a null cast, so read must not touch instance state.
                return ((UpdateSocialInfoMutation.UpdateProfile.Companion) null).read(listItemReader);
            default:
                return ((UserPrivateDetails.Companion) null).readNested(listItemReader);
        }
    }

    /**
     * Ignores kind and always writes payment accounts.
     */
    @Override
    public final void b(List list, p_2.a_2 listItemWriter) {
        PaymentInformation.writePaymentAccounts(list, listItemWriter);
    }
}
