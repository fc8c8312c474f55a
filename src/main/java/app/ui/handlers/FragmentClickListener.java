/*
 * Click listener that dispatches on a type code. Code 0 goes to ErrorDetailsFragment's copy
 * handler, and code 1 goes to FormFragment's primary button handler. Any other code records the
 * click with Heap and tells the hosting activity that help was closed, if that activity is a
 * NavigationHost.
 */
package app.ui.handlers;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belsaro.ui.features.common.error.ErrorDetailsFragment;
import com.belsaro.ui.features.forms.FormFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.uikit.mitek.MitekHelpFragment;

import navigation.NavigationHost;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment fragment;

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0: {
                ErrorDetailsFragment.onCopyClicked((ErrorDetailsFragment) this.fragment, it);
                return;
            }
            case 1: {
                FormFragment.onPrimaryButtonClicked((FormFragment) this.fragment, it);
                return;
            }
            default: {
                // The default branch accepts any Fragment, because only its activity is cast, and
                // only after an instanceof check.
                Fragment helpFragment = this.fragment;
                int unsetValue = MitekHelpFragment.UNSET_VALUE;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(it);
                Intrinsics.checkNotNullParameter(helpFragment, "this$0");
                FragmentActivity activity = helpFragment.getActivity();
                NavigationHost host;
                // instanceof is false for a null activity. So a detached fragment, or a host that
                // is not a NavigationHost, leaves the click recorded but otherwise unhandled.
                if (activity instanceof NavigationHost) {
                    host = (NavigationHost) activity;
                } else {
                    host = null;
                }

                if (host != null) {
                    host.onHelpClosed();
                }

            }
        }
    }

    public FragmentClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
