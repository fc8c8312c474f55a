/*
 * Click listener shared by two fragments, with index choosing the target. Index 0 forwards the
 * clicked view to the forgot-password fragment's navigation handler; any other value forwards it
 * to the removal-success fragment's close handler. A fragment that does not match its index causes
 * a ClassCastException on click.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belsaro.ui.features.connection.authentication.forgotpassword.ForgotPasswordFragment;
import com.belsaro.ui.features.connection.disconnected.SuccessfullyRemovedFragment;

public final class FragmentClickListener implements View.OnClickListener {

    public final int index;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int index){
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v){
        switch (index){
            case 0:
                ForgotPasswordFragment.onNavigationClick((ForgotPasswordFragment) this.fragment, v);
                break;
            default:
                ((SuccessfullyRemovedFragment) this.fragment).onCloseClick(v);
                break;
        }
    }
}
