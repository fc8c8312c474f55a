/*
 * A single click listener serves two fragment types, chosen by an integer given at construction.
 * Type 0 forwards the fragment and view to TokenExpireFragment's static method a. Any other value
 * records the click with the analytics capture hook and then calls the action listener held by the
 * fragment's view model.
 */
package fragments.click;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belsaro.ui.features.expiredtoken.TokenExpireFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.profile.belsaro.BelsaroConFragment;
import com.welvolin.profile.belsaro.BelsaroConFragment.BelsaroConFragmentCompanion;

public final class FragmentClickListener implements View.OnClickListener {

    public final int type;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // The fragment must be a TokenExpireFragment when type is 0, or the cast throws.
                TokenExpireFragment.a((TokenExpireFragment)fragment, view);
                return;
            default:
                // Every type other than 0 lands here, so for those values the fragment must be of
                // this cast type.
                BelsaroConFragment belsaroConFragment = (BelsaroConFragment) fragment;
                BelsaroConFragmentCompanion companion = BelsaroConFragment.Companion;
                // The click is recorded before the view-model listener runs, so it is captured
                // even if onAction throws.
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                belsaroConFragment.getViewModel().listener.onAction();
        }
    }

}
