/*
 * Wraps a target and an integer kind so one class can write either GraphQL variables or a GraphQL
 * response object, with kind choosing the generated type the target is cast to. Callers must pair
 * each kind with a target of the matching type, because every cast goes unchecked until it fails
 * at run time.
 */
package app.adapters;

import com.welvolin.graphql.api.AndroidPrelimRentalAgreementQuery;
import com.welvolin.graphql.api.CarByIdQuery;
import com.welvolin.graphql.api.GetCarDocumentsQuery;
import com.welvolin.graphql.api.SetDefaultPaymentMethodMutation;
import com.welvolin.graphql.api.UpdateLastNameMutation;
import com.welvolin.graphql.api.UpdateUserProfileMutation;
import com.welvolin.graphql.api.fragment.RentalFragment;
import com.welvolin.graphql.api.fragment.UserProfile;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import java.io.IOException;

public final class GraphqlResponseAdapter implements InputFieldMarshaller, ResponseFieldMarshaller {
    public final int kind;
    public final Object target;

    public GraphqlResponseAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 writes the variables of the preliminary rental agreement query; every other kind
     * writes those of the user profile update.
     */
    @Override // com.apollographql.apollo.api.internal.InputFieldMarshaller
    public final void marshal(InputFieldWriter writer) throws IOException {
        int kind = this.kind;
        Object target = this.target;
        if (kind == 0) {
            ((AndroidPrelimRentalAgreementQuery) target).variables().marshaller().marshal(writer);
        } else {
            ((UpdateUserProfileMutation) target).variables().marshaller().marshal(writer);
        }
    }

    @Override // com.apollographql.apollo.api.internal.ResponseFieldMarshaller
    public final void marshal(ResponseWriter jsonReader2) {
        // Kinds 1 to 4 and 6 each have their own type. Kind 0, kind 5 and any other value fall to
        // the default and write a UserProfile ProfilePhoto.
        switch (this.kind) {
            case 1:
                CarByIdQuery.User.marshal((CarByIdQuery.User) this.target, jsonReader2);
                return;
            case 2:
                GetCarDocumentsQuery.File.Fragments.marshal((GetCarDocumentsQuery.File.Fragments) this.target, jsonReader2);
                return;
            case 3:
                // This type is written through writeFields rather than marshal.
                SetDefaultPaymentMethodMutation.Data.writeFields((SetDefaultPaymentMethodMutation.Data) this.target, jsonReader2);
                return;
            case 4:
                UpdateLastNameMutation.Data.marshal((UpdateLastNameMutation.Data) this.target, jsonReader2);
                return;
            case 6:
                RentalFragment.Car.marshalFields((RentalFragment.Car) this.target, jsonReader2);
                return;
            default:
                UserProfile.ProfilePhoto.marshal((UserProfile.ProfilePhoto) this.target, jsonReader2);
                return;
        }
    }
}
