package auth.register;

import com.welvolin.graphql.api.CarByIdQuery;
import com.welvolin.graphql.api.FindSimilarAvailableCarQuery;
import com.welvolin.graphql.api.GetQuaroDorByIdQuery;
import com.welvolin.graphql.api.UpdateProfileMutation;
import com.welvolin.graphql.api.fragment.Stripe;
import com.welvolin.profile.data.remote.ProfileUpdateException;
import com.welvolin.usermanager.User;

import java.util.List;

/**
 * Shared mapper; mode selects the behaviour, and only the static instances are used.
 */
public final class GraphQlMapper implements ic0.f_2, i5.o_2.c_2, i5.o_2.b_2 {
    public static final GraphQlMapper userIdMapper = new GraphQlMapper(0);
    public static final GraphQlMapper carByIdMapper = new GraphQlMapper(1);
    public static final GraphQlMapper similarCarMapper = new GraphQlMapper(2);
    public static final GraphQlMapper quaroDorMapper = new GraphQlMapper(3);
    public static final GraphQlMapper updateProfileMapper = new GraphQlMapper(4);
    public static final GraphQlMapper errorMapper = new GraphQlMapper(5);
    public static final GraphQlMapper responseMapper = new GraphQlMapper(6);
    public final int mode;

    public GraphQlMapper(int i2) {
        this.mode = i2;
    }

    @Override
    public final Object apply(Object o) throws ProfileUpdateException {
        String fallback = "";
        switch (this.mode) {
            case 0: {
                User it = (User) o;
                j3.a0_2.e(it, "it");
                String id = it.getId();
                // A user without an id maps to "" rather than null.
                return id != null ? id : fallback;
            }
            default: {
                i5.k_2 response = (i5.k_2) o;
                j3.a0_2.e(response, "response");
                // Any response errors raise ProfileUpdateException with the first error's message,
                // or "" when it has none; otherwise an empty completion is returned.
                if (response.a()) {
                    List errors = response.c;
                    j3.a0_2.d(errors, "response.errors()");
                    i5.a_2 firstError = (i5.a_2) od0.q.B0(errors);
                    if (firstError != null) {
                        String message = firstError.a;
                        if (message != null) {
                            fallback = message;
                        }
                    }
                    throw new ProfileUpdateException(fallback);
                }
                return ec0.b_2.d();
            }
        }
    }

    @Override
    public final Object a(i5.o_2.a_2 readListItem) {
        // Calls a method on a null-cast companion reference.
        return ((Stripe.StripePaymentInformation.Companion) null).fromListItem(readListItem);
    }

    @Override
    public final Object c(i5.o_2 reader) {
        // Mode selects the response type: 1 car, 2 photo, 3 rental fragments, others the profile
        // user.
        switch (this.mode) {
            case 1:
                return ((CarByIdQuery.Car.Companion) null).fromResponse(reader);
            case 2:
                return ((FindSimilarAvailableCarQuery.Photo.Companion) null).fromResponse(reader);
            case 3:
                return ((GetQuaroDorByIdQuery.Node.Fragments.Companion) null).fromResponse(reader);
            default:
                return ((UpdateProfileMutation.User.Companion) null).fromResponse(reader);
        }
    }
}
