/*
 * Lifecycle observer shared by two fragments, with index choosing the target. Index 0 passes each
 * changed event to the forgot-password fragment's token-expiry handler; any other value passes it
 * to the form fragment's event handler. If the fragment or the value does not match what the index
 * expects, the cast throws ClassCastException.
 */
package app.ui.listeners;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.belsaro.ui.features.connection.authentication.forgotpassword.ForgotPasswordFragment;
import com.belsaro.ui.features.forms.FormFragment;

import app.forms2.Event;

public final class FragmentChangeObserver implements Observer {

    public final int index;
    public final Fragment fragment;

    public FragmentChangeObserver(Fragment fragment, int index){
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object p0) {
        switch (index){
            case 0:
                ForgotPasswordFragment.onTokenExpired((ForgotPasswordFragment) this.fragment, (Event) p0);
                break;
            default:
                FormFragment.onFormEvent((FormFragment) this.fragment, (Event) p0);
                break;
        }
    }
}
