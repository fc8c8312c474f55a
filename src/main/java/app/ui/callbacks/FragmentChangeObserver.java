/*
 * Observes LiveData for one fragment, with kind selecting the handler. Kind 0 hands a flag to a
 * login-fragment helper, 1 shows or hides the login progress bar, 2 gives a new user location to
 * the similar-cars adapter, and any other kind passes a face-capture result to the workflow
 * fragment. Each branch casts both the fragment and the value, so both must match the kind.
 */
package app.ui.callbacks;

import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.belsaro.ui.features.connection.authentication.login.LinkItemLoginFragment;
import com.welvolin.authentication.login.LoginFragment;
import com.welvolin.booking_flow.confirmed_booking.views.ConfirmedBookingFragment;
import com.lanlazo.obrerio.workflow.ObreRioFragment;
import app.facecapture2.FinalFrameResult;
import com.lanletor.location.GeoLoc;

import app.carlist2.SimilarCarsAdapter;

import extensions.ViewExtensionsKt;

public final
class FragmentChangeObserver implements Observer {
    public final Fragment fragment;
    public final int kind;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: LinkItemLoginFragment.c((LinkItemLoginFragment) fragment, (Boolean) value); break;
            case 1: {
                LoginFragment loginFragment = (LoginFragment) fragment;
                Boolean isLoading = (Boolean) value;
                ProgressBar progressBar = loginFragment.progressBar;
                ViewExtensionsKt.setVisible(progressBar, isLoading);
                break;
            }
            case 2: {
                ConfirmedBookingFragment bookingFragment = (ConfirmedBookingFragment) fragment;
                GeoLoc location = (GeoLoc) value;
                SimilarCarsAdapter adapter = bookingFragment.getConfirmedBookingAdapter();
                // The location is stored before notifyDataSetChanged so that rebound rows read the
                // new value; the call redraws every row because it gives no hint of which rows
                // changed.
                adapter.userLocation = location;
                adapter.notifyDataSetChanged();
                break;
            }
            // Any kind above 2 lands here, so fragment must be a ObreRioFragment.
            default: ObreRioFragment.deliverResult((ObreRioFragment) fragment, (FinalFrameResult) value); break;
        }
    }

    public FragmentChangeObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
