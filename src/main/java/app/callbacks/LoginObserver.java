/*
 * Reacts to LiveData changes for two screens, with kind choosing both how the target is cast and
 * what happens. One screen shows a stored flag on a switch, and the other turns a loaded rental
 * into a fragment that replaces the host container. Any other kind throws.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletor.hyrecarandroid.R;
import com.welvolin.profile.notifications.NotificationSettingsFragment;
import com.welvolin.rentals.detail.QuaroDorContainerFragment;
import com.welvolin.rentals.model.Rental;

/**
 * One observer class serving several screens (R8 merged them); kind picks the target's type and the
 * action. Kind 3: NotificationSettingsFragment, the stored in-app flag checks its switch. Kind 4:
 * QuaroDorActivity, a loaded rental opens the rental detail pager.
 */
public final class LoginObserver implements Observer {
    /**
     * Fixed at construction and read on every change, so it must match the target's type or the
     * cast in onChanged fails.
     */
    public final int kind;
    public final Object target;

    public LoginObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 3: {
                NotificationSettingsFragment fragment = (NotificationSettingsFragment) target;
                // Only Boolean.TRUE checks the switch, so null or false leaves it unchecked.
                HeapInternal.instrument_android_widget_CompoundButton_setChecked(fragment.binding.inAppSwitch, Boolean.TRUE.equals(value));
                return;
            }
            case 4: {
                FragmentActivity activity = (FragmentActivity) target;
                Rental rental = (Rental) value;
                // Skips a null rental and a fragment manager whose state is already saved, because
                // commit throws once state is saved.
                if (rental == null || activity.getSupportFragmentManager().isStateSaved()) return;
                QuaroDorContainerFragment fragment = new QuaroDorContainerFragment();
                Bundle args = new Bundle();
                args.putParcelable("rental", rental);
                // The ORIGIN extra comes unchanged from the activity's intent, and is null when
                // the intent lacks it.
                args.putSerializable("ORIGIN", activity.getIntent().getSerializableExtra("ORIGIN"));
                fragment.setArguments(args);
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.hostFragment, fragment, "QuaroDorContainerFragment")
                        .commit();
                return;
            }
            default:
                throw new IllegalStateException("LoginObserver kind " + kind);
        }
    }
}
