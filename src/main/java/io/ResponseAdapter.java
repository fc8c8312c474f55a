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
import login.LoginFormViewModel;

/**
 * One class serving several callbacks; the meaning of target depends on which callback runs and on
 * kind.
 */
public final class ResponseAdapter implements yb0.b_2.b_3, i5.n_2, a0.a_2 {


    public final Object target;
    public final int kind;

    public ResponseAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void f(i5.p_2 writer) {
        // Writer kinds 1 to 3 pick a response type; any other kind, 0 included, treats the target
        // as a UserRole.
        switch (kind) {
            case 1: {
                GetCarDocumentsQuery.File1.writeTo(((GetCarDocumentsQuery.File1) target), writer);
                break;
            }
            case 2: {
                GetDriverRentalsByRentalStateQuery.Viewer.writeTo(((GetDriverRentalsByRentalStateQuery.Viewer) target), writer);
                break;
            }
            case 3: {
                UpdateLastNameMutation.UpdateProfile.marshal(((UpdateLastNameMutation.UpdateProfile) target), writer);
                break;
            }
            default: {
                UserRole.marshal(((UserRole) target), writer);
                break;
            }
        }
    }


    @Override
    public void a(String str, yb0.e_2 error) {
        ec0.v_2 emitter = (ec0.v_2) target;
        j3.a0_2.e(emitter, "$emitter");

        if (error != null) {
            ((sc0.a_2.a_3) emitter).a(new Exception(error.a));
        } else {

            ((sc0.a_2.a_3) emitter).b(str);
        }
    }

    @Override
    public Object apply(Object o) {

        switch (kind) {
            case 0: {
                LoginFormViewModel loginFormViewModel = (LoginFormViewModel) target;
                String str = (String) o;
                j3.a0_2.e(loginFormViewModel, "this$0");

                // An empty string means the email is valid; any other value is the error text to
                // show.
                if (loginFormViewModel.emailValidator.isValid(str)) return "";

                return loginFormViewModel.localizations.getEmail_not_valid_error();
            }
            default: {
                CarDetailViewModel viewModel = (CarDetailViewModel) target;
                BreakdownPrice it = (BreakdownPrice) o;
                j3.a0_2.e(viewModel, "this$0");
                Resources resources = viewModel.resources;
                Object[] args = new Object[1];
                ItemizedBreakdown itemizedBreakdown = it.getItemizedBreakdown();
                // A missing breakdown or grand total formats as an empty price rather than
                // failing.
                Integer grandTotal = itemizedBreakdown == null ? null : itemizedBreakdown.getGrandTotal();
                args[0] = grandTotal == null ? "" : PriceFormatter.formatPrice(grandTotal);
                return resources.getString(R.string.single_price, args);
            }
        }
    }
}
