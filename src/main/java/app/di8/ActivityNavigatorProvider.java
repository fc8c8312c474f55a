/*
 * Each get call reads the activity and app navigator providers again and returns a new navigator;
 * this factory keeps no instance between calls.
 */
package app.di8;

import androidx.fragment.app.FragmentActivity;

import com.lanletor.coremodule.core.AppNavigator;

import accountdeletion.AccountDeletionNavigatorImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds the account-deletion navigator from the screen's activity and the app navigator. */
public final class ActivityNavigatorProvider implements Factory {
    private final Provider activityProvider;
    private final Provider appNavigatorProvider;

    public ActivityNavigatorProvider(Provider activityProvider, Provider appNavigatorProvider) {
        this.activityProvider = activityProvider;
        this.appNavigatorProvider = appNavigatorProvider;
    }

    @Override
    public Object get() {
        // The raw casts assume the first provider yields a FragmentActivity and the second an
        // AppNavigator; swapped constructor arguments fail here with a ClassCastException on the
        // first get, not when the factory is built.
        return new AccountDeletionNavigatorImpl((FragmentActivity) activityProvider.get(), (AppNavigator) appNavigatorProvider.get());
    }
}
