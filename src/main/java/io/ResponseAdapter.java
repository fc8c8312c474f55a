/*
 * Serves as a Branch link listener, a response marshaller and a one-argument Function, with the
 * constructor's kind and target deciding which use is valid. onLinkCreate ignores kind and
 * requires a SingleEmitter target. marshal and apply each switch on kind to cast the target to a
 * generated response type or a view model. A kind built for one role therefore throws
 * ClassCastException if used in another; for example, kind 0 with an emitter target works only as
 * a link listener.
 */
package io;

import android.content.res.Resources;

import com.welvolin.booking_flow.data.models.BreakdownPrice;
import com.welvolin.booking_flow.data.models.ItemizedBreakdown;
import com.welvolin.graphql.api.GetCarDocumentsQuery;
import com.welvolin.graphql.api.GetDriverRentalsByRentalStateQuery;
import com.welvolin.graphql.api.UpdateLastNameMutation;
import com.welvolin.graphql.api.fragment.UserRole;
import com.welvolin.profile.PriceFormatter;
import com.lanletor.hyrecarandroid.R;

import cardetail.CarDetailViewModel;
import app.auth.di2.LoginFormViewModel;
import androidx.arch.core.util.Function;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;
import io.reactivex.SingleEmitter;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseAdapter implements io.branch.referral.Branch.BranchLinkCreateListener, ResponseFieldMarshaller, Function {


    public final Object target;
    public final int kind;

    public ResponseAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Kinds 1, 2 and 3 name their own types, while 0 and any other value use the default cast.
        switch (kind) {
            case 1: {
                ((GetCarDocumentsQuery.File1) target).marshaller().marshal(writer);
                break;
            }
            case 2: {
                ((GetDriverRentalsByRentalStateQuery.Viewer) target).marshaller().marshal(writer);
                break;
            }
            case 3: {
                ((UpdateLastNameMutation.UpdateProfile) target).marshaller().marshal(writer);
                break;
            }
            default: {
                ((UserRole) target).marshaller().marshal(writer);
                break;
            }
        }
    }


    @Override
    public void onLinkCreate(String str, io.branch.referral.BranchError error) {
        SingleEmitter emitter = (SingleEmitter) target;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");

        // An error wins even if a URL string was also passed, and the failure carries only the
        // Branch error message.
        if (error != null) {
            emitter.onError(new Exception(error.getMessage()));
        } else {

            emitter.onSuccess(str);
        }
    }

    @Override
    public Object apply(Object o) {

        switch (kind) {
            case 0: {
                LoginFormViewModel loginFormViewModel = (LoginFormViewModel) target;
                String str = (String) o;
                Intrinsics.checkNotNullParameter(loginFormViewModel, "this$0");

                // Yields an empty string for a valid address, otherwise the remote error text.
                if (loginFormViewModel.emailValidator.isValid(str)) return "";

                return loginFormViewModel.remote.getEmail_not_valid_error();
            }
            default: {
                CarDetailViewModel viewModel = (CarDetailViewModel) target;
                BreakdownPrice it = (BreakdownPrice) o;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // A missing breakdown or grand total fills the price string with an empty argument
                // instead of failing. Otherwise a grandTotal of 120, for example, is passed
                // through PriceFormatter.formatPrice first.
                Resources resources = viewModel.resources;
                Object[] args = new Object[1];
                ItemizedBreakdown itemizedBreakdown = it.getItemizedBreakdown();
                Integer grandTotal = itemizedBreakdown == null ? null : itemizedBreakdown.getGrandTotal();
                args[0] = grandTotal == null ? "" : PriceFormatter.formatPrice(grandTotal);
                return resources.getString(R.string.single_price, args);
            }
        }
    }
}
