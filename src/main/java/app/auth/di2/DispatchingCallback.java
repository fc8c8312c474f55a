/*
 * Stands in for several small callbacks, with kind choosing how target is cast and what runs. As a
 * Function, kind 0 maps a password string to an empty string when the login form's validator
 * accepts it, or else to the remote error text; any other kind maps a Boolean to true only when it
 * is true and the car detail's breakdown type is full_breakdown. As a Consumer, kind 0, kind 1 and
 * any other kind set isLoading to true on the checkout, explore and profile image view models. A
 * target that does not match its kind throws ClassCastException.
 */
package app.auth.di2;

import app.booking.OfferCheckoutViewModel;
import cardetail.CarDetailViewModel;
import explore.map.ExploreCarsViewModel;
import profile.image.ProfileImageViewModel;

import java.util.Objects;
import androidx.arch.core.util.Function;
import io.reactivex.functions.Consumer;

public final class DispatchingCallback implements Function, Consumer {

    public final Object target;
    public final int kind;

    @Override
    public Object apply(Object event) {
        switch (kind) {
            case 0: {
                LoginFormViewModel viewModel = (LoginFormViewModel) target;
                return viewModel.passwordValidator.isValid((String) event)
                        ? ""
                        : viewModel.remote.getPassword_not_valid_error();
            }
            default: {
                CarDetailViewModel viewModel = (CarDetailViewModel) target;
                Boolean enabled = (Boolean) event;
                // enabled is unboxed, so a null event throws NullPointerException; Objects.equals
                // accepts a null breakdown type and then yields false.
                return enabled && Objects.equals(
                        viewModel.offerDetails.getPrice_breakdown_type_string(), "full_breakdown");
            }
        }
    }

    @Override
    public void accept(Object event) {
        switch (kind) {
            case 0:
                ((OfferCheckoutViewModel) target).isLoading.setValue(Boolean.TRUE);
                return;
            case 1:
                ((ExploreCarsViewModel) target).isLoading.setValue(Boolean.TRUE);
                return;
            default:
                ((ProfileImageViewModel) target).isLoading.setValue(Boolean.TRUE);
                return;
        }
    }

    public DispatchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
