/*
 * Applies observed LiveData values to one fragment by kind. Kind 0 forwards a flag to a
 * login-fragment helper, 1 shows a password error on the login form's second input layout, and 2
 * replaces the similar-cars list on the confirmed-booking screen. Kind 3 shows or hides the filter
 * dialog's progress view, and any other kind may ask the user to open the phone's notification
 * settings. Each branch casts the fragment and the value to the types its kind expects.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.belsaro.ui.features.connection.authentication.login.LinkItemLoginFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.welvolin.authentication.login.LoginFragment;
import com.welvolin.booking_flow.confirmed_booking.views.ConfirmedBookingFragment;
import com.welvolin.explore_car.views.FilterSortFragmentDialog;
import com.welvolin.profile.notifications.NotificationSettingsFragment;
import com.lanletor.hyrecarandroid.R;

import app.databinding2.FilterScreenBinding;
import app.signup.ui.TextInputBindingBase;

import app.carlist2.SimilarCarsAdapter;

import app.ui.InputErrorsKt;

import java.util.List;

import settings.GoToPhoneSettingsListener;
import app.notifications.ui.DialogDismissListener;

public final
class FragmentStateObserver implements Observer {
    public final int kind;
    public final Fragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: LinkItemLoginFragment.b((LinkItemLoginFragment) fragment, (Boolean) value); break;
            case 1: {
                LoginFragment loginFragment = (LoginFragment) fragment;
                String passwordError = (String) value;
                TextInputBindingBase binding = loginFragment.binding;
                TextInputLayout passwordLayout = binding.secondInputLayout;
                InputErrorsKt.showError(passwordLayout, passwordError);
                break;
            }
            case 2: {
                ConfirmedBookingFragment bookingFragment = (ConfirmedBookingFragment) fragment;
                List cars = (List) value;
                SimilarCarsAdapter adapter = bookingFragment.getConfirmedBookingAdapter();
                // Clearing first makes the emitted list replace the shown cars rather than add to
                // them; every row is then redrawn.
                adapter.cars.clear();
                adapter.cars.addAll(cars);
                adapter.notifyDataSetChanged();
                break;
            }
            case 3: {
                FilterSortFragmentDialog dialog = (FilterSortFragmentDialog) fragment;
                Boolean visible = (Boolean) value;
                FilterScreenBinding binding = dialog.binding;
                View view = binding.filterProgress;
                // GONE rather than INVISIBLE frees the view's layout space while it is hidden; a
                // null value would throw a NullPointerException on unboxing.
                view.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
                break;
            }
            default: {
                NotificationSettingsFragment settingsFragment = (NotificationSettingsFragment) fragment;
                String settingsAction = (String) value;
                // A null action string shows no dialog.
                if (settingsAction != null) {
                    Context context = settingsFragment.getContext();
                    // getContext returns null when the fragment is detached, so the dialog is
                    // built only while it is attached.
                    if (context != null) {
                        // The fragment's context is wrapped in the dialog theme, and both button
                        // listeners get the same action string and fragment.
                        new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AppTheme_Dialog))
                                .setMessage("Please enable all Notification Categories in your phone setting")
                                .setPositiveButton("Go to Phone Setting", new GoToPhoneSettingsListener(settingsAction, settingsFragment))
                                .setNegativeButton("No", new DialogDismissListener(settingsAction, settingsFragment)).show();
                    }
                }
                break;
            }
        }
    }

    public FragmentStateObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
