/*
 * Routes each LiveData value to one of five fragment reactions picked by type. Codes 0 to 2
 * delegate to static handlers on the fragment class, code 3 shows a zip code error on the sign-up
 * form, and any other code reacts to a permission flag on the booking review. Fragment and value
 * are cast at emission time, so the observer must be registered on LiveData whose value type
 * matches its code.
 */
package app.listeners3;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.belsaro.ui.features.connection.connected.LinkItemAlreadySuccessFragment;
import com.belsaro.ui.features.connection.success.LinkItemSuccessFragment;
import com.belsaro.ui.features.search.SearchFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.welvolin.authentication.signup.SignUpInfoFragment;
import com.welvolin.booking_flow.review.views.ReviewBookingFragment;
import com.lanletor.hyrecarandroid.R;

import app.forms2.Event;

import java.util.List;

import app.booking.review.ConfirmCancelCallback;
import app.booking.review.DismissDialogCallback;

import app.signup.ui.SignUpContactBinding;

import successmodel.SuccessState;

import app.ui.InputErrorsKt;

/** LiveData observer shared by several fragments; {@code type} selects the handler. */
public final class FragmentValueObserver implements Observer {
    public final int type;
    public final Fragment fragment;

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 0: LinkItemAlreadySuccessFragment.b((LinkItemAlreadySuccessFragment) fragment, (Event) o); break;
            case 1: LinkItemSuccessFragment.a((LinkItemSuccessFragment) fragment, (SuccessState) o); break;
            case 2: SearchFragment.a((SearchFragment) fragment, (List) o); break;
            case 3: {
                SignUpInfoFragment signUpFragment = (SignUpInfoFragment) fragment;
                String zipCodeError = (String) o;
                SignUpContactBinding binding = signUpFragment.binding;
                TextInputLayout zipCodeLayout = binding.zipCodeLayout;
                // The emitted String goes to showError unchanged, so this observer adds no
                // filtering of its own.
                InputErrorsKt.showError(zipCodeLayout, zipCodeError);
                break;
            }
            default: {
                ReviewBookingFragment reviewFragment = (ReviewBookingFragment) fragment;
                Boolean notAllowed = (Boolean) o;
                // Auto-unboxing the flag means only true opens the dialog; false leaves the screen
                // as it is.
                if (notAllowed) {
                    String title = reviewFragment.getString(R.string.not_allowed);
                    String message = reviewFragment.getString(R.string.apply_bgc);
                    String positiveText = reviewFragment.getString(R.string.start_bgc);
                    ConfirmCancelCallback positiveCallback = new ConfirmCancelCallback(reviewFragment);
                    String negativeText = reviewFragment.getString(R.string.ok);
                    // The positive button carries a callback built around this fragment, while the
                    // negative button reuses the shared DismissDialogCallback instance.
                    reviewFragment.showAlertDialog(title, message, positiveText, positiveCallback, negativeText, DismissDialogCallback.INSTANCE);
                }
                break;
            }
        }
    }

    public FragmentValueObserver(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
