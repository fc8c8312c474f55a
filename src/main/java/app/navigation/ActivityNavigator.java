/*
 * Implements navigation for a single FragmentActivity and keeps no state beyond it. Going back
 * hands off to the activity's own back handling. Showing card entry builds a fragment through a
 * stateless factory and swaps it into the host container.
 */
package app.navigation;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Lambda;

import com.welvolin.payment.entercard.views.EnterCardFragment;
import com.lanletor.hyrecarandroid.R;
import androidx.fragment.app.FragmentTransaction;

public final class ActivityNavigator implements NavigationHost {
    public final FragmentActivity activity;

    /**
     * Singleton no-argument Function0 that builds a new card entry fragment each time it is
     * invoked.
     */
    public static final class EnterCardFactory extends Lambda implements Function0 {
        public static final EnterCardFactory INSTANCE = new EnterCardFactory();

        public EnterCardFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            EnterCardFragment.Companion companion = EnterCardFragment.Companion;
            return EnterCardFragment.Companion.newInstance();
        }
    }

    public ActivityNavigator(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void goBack() {
        this.activity.onBackPressed();
    }

    // Replaces the host fragment with the card entry screen, with slide animations and a back stack entry.
    @Override
    public final void showEnterCard() {
        Function0 fragmentFactory = EnterCardFactory.INSTANCE;
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // The first pair animates this forward transition, and the second pair plays when the back
        // stack entry is popped.
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.replace(R.id.hostFragment, (Fragment) fragmentFactory.invoke(), null);
        // Without this entry, back would leave the activity instead of returning to the replaced
        // fragment.
        transaction.addToBackStack(null);
        // commit schedules the transaction to run later, and it throws if the activity has already
        // saved its state.
        transaction.commit();
    }
}
