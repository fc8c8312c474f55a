/*
 * Click listener that forwards a click by type code. Code 0 goes to ErrorFragment's close handler,
 * and any other code goes to SuccessfullyRemovedFragment's onBackClick. Neither path records the
 * click with Heap here.
 */
package app.ui.handlers;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belsaro.ui.features.common.error.ErrorFragment;
import com.belsaro.ui.features.connection.disconnected.SuccessfullyRemovedFragment;

public final class ErrorFragmentClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment fragment;

    public ErrorFragmentClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0: {
                // The fragment must match the type code, or the cast throws ClassCastException.
                ErrorFragment.onCloseClicked((ErrorFragment) this.fragment, it);
                return;
            }
            default: {
                ((SuccessfullyRemovedFragment) this.fragment).onBackClick(it);
            }
        }
    }
}
