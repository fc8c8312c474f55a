/*
 * Dispatches LiveData values to screens by kind. Kind 4 turns a Boolean into a deposit alert on
 * the booking review screen, kind 3 toasts a message at checkout, and kind 2 shows a phone field
 * error during sign-up. Kinds 1 and 0 pass Event values to static search and link-success
 * handlers, and any other kind treats target as a function of one String. Each branch casts target
 * and value to its own types, so the kind chosen at construction fixes which LiveData the observer
 * may watch. Every case ends in break and none falls through.
 */
package app.listeners4;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.belsaro.ui.features.connection.success.LinkItemSuccessFragment;
import com.belsaro.ui.features.search.SearchFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.welvolin.authentication.signup.SignUpInfoFragment;
import com.welvolin.bgc.checkout.views.CheckoutScreenFragment;
import com.welvolin.booking_flow.review.views.ReviewBookingFragment;
import com.lanletor.coremodule.core.DepositCheck;
import com.lanletor.hyrecarandroid.R;

import navigation.RemoteConfigSource;

import app.forms2.Event;



import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;


import app.booking.review.RequestBookingCallback;
import app.booking.review.ShowBookingCallback;

import app.signup.ui.SignUpContactBinding;

import app.ui.InputErrorsKt;

import app.ui.widget.ToastNotifier;

// Observer shared by several screens; kind selects the handler. (Its R8 role as a subscription
// consumer of two view models the tree does not hold, RegisterViewModelImpl and
// ExploreCarsViewModelImpl, is left out: nothing in the tree subscribes it.)
public final class ViewLiveDataConsumer implements Observer {
    public final int kind;
    public final Object target;

    public ViewLiveDataConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object object) {
        // Stays null unless a deposit check exists, so the alert description can fall back to an
        // empty string.
        String description = null;
        switch (this.kind) {
            case 4: {
                ReviewBookingFragment fragment = (ReviewBookingFragment) this.target;
                Boolean show = (Boolean) object;
                // Unboxing a null Boolean here throws NullPointerException; false shows nothing at
                // all.
                if (show) {
                    RemoteConfigSource remoteConfig = fragment.remoteConfig;
                    if (remoteConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                        throw null;
                    }
                    // The remote config may return no deposit check, and title and description
                    // each fall back to "" on their own. For example, a check with a title but no
                    // description gives a dialog with that title and an empty body.
                    DepositCheck check = remoteConfig.getDepositCheck();
                    String title;
                    if (check == null) {
                        title = null;
                    } else {
                        title = check.getAlertTitle();
                    }
                    String alertTitle = title == null ? "" : title;
                    if (check != null) {
                        description = check.getAlertDescription();
                    }
                    String alertDescription = description == null ? "" : description;
                    // Button labels come from string resources, so they follow the app's current
                    // locale.
                    String editCardText = fragment.getString(R.string.edit_card);
                    ShowBookingCallback editCardCallback = new ShowBookingCallback(fragment);
                    String continueText = fragment.getString(R.string.continue_text);
                    // The edit-card button opens the payment settings; continue requests the
                    // booking.
                    fragment.showAlertDialog(alertTitle, alertDescription, editCardText, editCardCallback, continueText, new RequestBookingCallback(fragment));
                }
                break;
            }
            case 3: {
                CheckoutScreenFragment fragment = (CheckoutScreenFragment) this.target;
                String message = (String) object;
                ToastNotifier hcToast = fragment.hcToast;
                // An unset toast helper throws with the field name instead of silently skipping
                // the message.
                if (hcToast == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hcToast");
                    throw null;
                }
                hcToast.show(message);
                break;
            }
            case 2: {
                SignUpInfoFragment fragment = (SignUpInfoFragment) this.target;
                String phoneError = (String) object;
                SignUpContactBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputLayout layout = binding.phoneLayout;
                InputErrorsKt.showError(layout, phoneError);
                break;
            }
            case 1: {
                SearchFragment.b((SearchFragment) this.target, (Event) object);
                break;
            }
            case 0: {
                LinkItemSuccessFragment.b((LinkItemSuccessFragment) this.target, (Event) object);
                break;
            }
            // Kinds outside 0 to 4, including negative ones, treat target as a callback that
            // receives the String.
            default: {
                Function1 function = (Function1) this.target;
                String value = (String) object;
                function.invoke(value);
            }
        }
    }
}
