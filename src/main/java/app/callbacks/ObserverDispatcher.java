/*
 * Combines LiveData observers and Apollo marshallers in one class, chosen by kind. onChanged, f
 * and d each switch on kind separately and cast target to what that method expects. So the same
 * kind number means a different target in each method: kind 1 is a ForgotPasswordFragment for
 * onChanged but a CarByIdQuery.Location for f. The fragment observers check that their view
 * binding is set before touching any view.
 */
package app.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import com.belsaro.ui.features.connection.error.LinkItemErrorFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.welvolin.authentication.forgotpassword.ForgotPasswordFragment;
import com.welvolin.authentication.sociallogin.SocialLoginFragment;
import com.welvolin.graphql.api.CarByIdQuery;
import com.welvolin.graphql.api.GetCarDocumentsQuery;
import com.welvolin.graphql.api.GetDriverRentalsByRentalStateQuery;
import com.welvolin.graphql.api.RequestBookingMutation;
import com.welvolin.graphql.api.RequestBookingMutation$variables$1;
import com.welvolin.graphql.api.UpdateFirstNameMutation;
import com.welvolin.graphql.api.UpdateFirstNameMutation$variables$1;
import com.welvolin.graphql.api.type.SignUpUserInput;

import app.signup.ui.ForgotPasswordBindingBase;
import app.signup.ui.ProgressBindingBase;
import app.forms2.Event;
import kotlin.jvm.functions.Function1;
import views.DriversRemoteFactory;

import java.io.IOException;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverDispatcher implements Observer,
        ResponseFieldMarshaller, InputFieldMarshaller {

    public final int kind;
    public final Object target;

    public ObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Kinds 0 to 2 are fragment observers. Any other kind treats target as a Function1
        // and passes the value to it.
        switch (kind) {
            case 0: {
                // Kind 0 passes the fragment and the event unchanged to LinkItemErrorFragment.a.
                LinkItemErrorFragment.a((LinkItemErrorFragment) this.target, (Event) value);
                break;
            }
            case 1: {
                ForgotPasswordFragment this$0 = (ForgotPasswordFragment) this.target;
                // The emitted value is the email error text shown on the email input layout.
                String emailErrorMessage = (String) value;
                ForgotPasswordFragment.Companion companion = ForgotPasswordFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ForgotPasswordBindingBase binding = this$0.binding;
                // A null binding throws UninitializedPropertyAccessException from Kotlin's helper;
                // the throw null after it is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                TextInputLayout emailLayout = binding.emailLayout;
                Intrinsics.checkNotNullExpressionValue(emailLayout, "binding.forgotPasswordEmailTextLayout");
                // A null message throws here instead of reaching showError.
                Intrinsics.checkNotNullExpressionValue(emailErrorMessage, "emailError");
                DriversRemoteFactory.showError(emailLayout, emailErrorMessage);
                break;
            }
            case 2: {
                SocialLoginFragment this$0 = (SocialLoginFragment) this.target;
                // The emitted value drives only the progress bar's visibility.
                Boolean isLoading = (Boolean) value;
                SocialLoginFragment.Companion companion = SocialLoginFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ProgressBindingBase binding = this$0.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                View progressBarView = binding.progressBar;
                Intrinsics.checkNotNullExpressionValue(isLoading, "isLoading");
                // View.VISIBLE is 0 and View.GONE is 8, so true shows the progress bar and false
                // removes it from layout.
                progressBarView.setVisibility(isLoading.booleanValue() ? 0 : 8);
                break;
            }
            default: {
                Function1 function = (Function1) this.target;
                Boolean flag = (Boolean) value;
                // A null function throws before it is invoked; a null value is passed on
                // unchecked.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(flag);
                break;
            }
        }

    }

    @Override
    public final void f(ResponseWriter writer) {
        // Every kind other than 1 and 2 writes target as GetDriverRentalsByRentalStateQuery.Me.
        switch (kind) {
            case 1: {
                CarByIdQuery.Location.marshal((CarByIdQuery.Location) this.target, writer);
                break;
            }
            case 2: {
                GetCarDocumentsQuery.Car.writeTo((GetCarDocumentsQuery.Car) this.target, writer);
                break;
            }
            default: {
                GetDriverRentalsByRentalStateQuery.Me.writeTo((GetDriverRentalsByRentalStateQuery.Me) this.target, writer);
                break;
            }
        }
    }

    @Override
    public final void d(InputFieldWriter writer) throws IOException {
        // Kinds 4 and 5 write mutation variables; any other kind, including the observer kinds 0
        // to 2, casts target to SignUpUserInput.
        switch (kind) {
            case 4: {
                RequestBookingMutation$variables$1.marshalVariables((RequestBookingMutation) this.target, writer);
                break;
            }
            case 5: {
                UpdateFirstNameMutation$variables$1.marshal((UpdateFirstNameMutation) this.target, writer);
                break;
            }
            default: {
                SignUpUserInput.marshalInto((SignUpUserInput) this.target, writer);
                break;
            }
        }

    }

}
