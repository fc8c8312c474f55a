/*
 * One class covers several mapping roles, chosen by the mode passed to the constructor and fixed
 * in the static instances. As an RxJava Function, mode 0 maps a created User to its id, and every
 * other mode checks an Apollo Response for errors. As Apollo readers, read(ResponseReader) picks
 * the object type by mode, while read(ListItemReader) always reads StripePaymentInformation.
 */
package auth.register;

import com.welvolin.graphql.api.CarByIdQuery;
import com.welvolin.graphql.api.FindSimilarAvailableCarQuery;
import com.welvolin.graphql.api.GetQuaroDorByIdQuery;
import com.welvolin.graphql.api.UpdateProfileMutation;
import com.welvolin.graphql.api.fragment.Stripe;
import com.welvolin.profile.data.remote.ProfileUpdateException;
import com.welvolin.usermanager.User;

import java.util.List;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.ResponseReader;
import io.reactivex.Completable;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GraphQlMapper implements Function, ResponseReader.ObjectReader, ResponseReader.ListReader {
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
                Intrinsics.checkNotNullParameter(it, "it");
                String id = it.getId();
                // A user without an id maps to the empty fallback, so the mapped value is never
                // null.
                return id != null ? id : fallback;
            }
            default: {
                Response response = (Response) o;
                Intrinsics.checkNotNullParameter(response, "response");
                // Example: a response whose first error has message m throws
                // ProfileUpdateException(m). If the error list is empty or that message is null,
                // the exception carries the empty fallback instead.
                if (response.hasErrors()) {
                    List errors = response.getErrors();
                    Intrinsics.checkNotNullExpressionValue(errors, "response.errors()");
                    Error firstError = (Error) CollectionsKt.firstOrNull(errors);
                    if (firstError != null) {
                        String message = firstError.getMessage();
                        if (message != null) {
                            fallback = message;
                        }
                    }
                    throw new ProfileUpdateException(fallback);
                }
                // A response without errors maps to an already-completed Completable, returned as
                // the mapped value.
                return Completable.complete();
            }
        }
    }

    @Override
    public final Object read(ResponseReader.ListItemReader readListItem) {
        // Ignores mode: every list item is read as a StripePaymentInformation object.
        return readListItem.readObject((ResponseReader.ObjectReader<Stripe.StripePaymentInformation>) reader -> Stripe.StripePaymentInformation.Companion.invoke(reader));
    }

    @Override
    public final Object read(ResponseReader reader) {
        switch (this.mode) {
            case 1:
                return CarByIdQuery.Car.Companion.invoke(reader);
            case 2:
                return FindSimilarAvailableCarQuery.Photo.Companion.invoke(reader);
            case 3:
                return GetQuaroDorByIdQuery.Node.Fragments.Companion.invoke(reader);
            // Modes 0, 4, 5 and 6 all land here and read an update-profile user.
            default:
                return UpdateProfileMutation.User.Companion.invoke(reader);
        }
    }
}
