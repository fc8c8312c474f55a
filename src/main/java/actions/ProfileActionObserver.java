package actions;

import androidx.lifecycle.Observer;

import com.welvolin.profile.main.MainProfileFragment;

/**
 * Observer of the profile tab's action state (kind 1, the only kind the tree builds): when the
 * user refresh has ended (false), the pull-to-refresh spinner stops.
 */
public final class ProfileActionObserver implements Observer<Boolean> {
    public final Object target;
    public final int kind;

    public ProfileActionObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean value) {
        MainProfileFragment fragment = (MainProfileFragment) target;
        if (Boolean.FALSE.equals(value)) {
            fragment.binding.refreshLayout.setRefreshing(false);
        }
    }
}
