/*
 * Wraps a target and an integer kind as a GraphQL variables writer, an Rx consumer and a GraphQL
 * response writer. The consumer ignores the value it receives and only switches on a loading flag
 * for one of three view models, chosen by kind. The variables writer always treats the target as a
 * delete-payment-source mutation. The response writer uses kind to pick the type the target is
 * written as.
 */
package app.adapters;

import rental.cancel.ui.RentalCancelViewModel;

import com.welvolin.graphql.api.AndroidUpdateBelsaroTokenMutation;
import com.welvolin.graphql.api.DeletePaymentSourceMutation;
import com.welvolin.graphql.api.GetCarDocumentsQuery;
import com.welvolin.graphql.api.GetPaymentInformationQuery;
import com.welvolin.graphql.api.SignUpUserMutation;

import io.reactivex.functions.Consumer;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import auth.register.RegisterViewModel;

import app.ui.flow.PhoneVerificationViewModel;

import java.io.IOException;

public final class PaymentSourceAdapter implements ResponseFieldMarshaller, InputFieldMarshaller, Consumer {
    public final int kind;
    public final Object target;

    public PaymentSourceAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores kind; the target must be a DeletePaymentSourceMutation here.
     */
    @Override // com.apollographql.apollo.api.internal.InputFieldMarshaller
    public void marshal(InputFieldWriter writer) throws IOException {
        ((DeletePaymentSourceMutation) this.target).variables().marshaller().marshal(writer);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object param) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0, and any value other than 1, uses postValue, which LiveData accepts from any
        // thread. Kind 1 uses setValue, which must run on the main thread.
        if (kind == 0) {
            PhoneVerificationViewModel phoneVerificationViewModel = (PhoneVerificationViewModel) target;
            phoneVerificationViewModel.isLoading().postValue(Boolean.TRUE);
        } else if (kind != 1) {
            RentalCancelViewModel rentalCancelViewModel = (RentalCancelViewModel) target;
            rentalCancelViewModel.loading.postValue(Boolean.TRUE);
        } else {
            RegisterViewModel registerViewModel = (RegisterViewModel) target;
            registerViewModel.isLoading().setValue(Boolean.TRUE);
        }
    }

    @Override // com.apollographql.apollo.api.internal.ResponseFieldMarshaller
    public void marshal(ResponseWriter jsonReader2) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 3 writes the payment information Me, 2 a document Node, 0 the token update Data,
        // and 1 or any other value a SignUpUser.
        if (kind == 3) {
            GetPaymentInformationQuery.Me.marshalTo((GetPaymentInformationQuery.Me) target, jsonReader2);
        } else if (kind == 2) {
            GetCarDocumentsQuery.Node.marshal((GetCarDocumentsQuery.Node) target, jsonReader2);
        } else if (kind != 0) {
            SignUpUserMutation.SignUpUser.marshal((SignUpUserMutation.SignUpUser) target, jsonReader2);
        } else {
            AndroidUpdateBelsaroTokenMutation.Data.marshal((AndroidUpdateBelsaroTokenMutation.Data) target, jsonReader2);
        }
    }
}
