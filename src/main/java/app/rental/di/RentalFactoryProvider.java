/*
 * Builds one of two objects from the same pair of providers, and what types those providers must
 * yield depends on switchingField. A mismatch shows up only at get(), as a ClassCastException.
 * RentalScreenComponent and RentalViewModelComponent both use kind 0, passing an Activity provider
 * and a navigator provider.
 */
package app.rental.di;

import android.app.Activity;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.lanletor.coremodule.core.AppNavigator;

import com.welvolin.search.SearchViewModel;

import app.search.ui.SearchCarAdapter;

import dagger.internal.Factory;

import rental.cancel.ui.CancelRentalNavigator;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class RentalFactoryProvider implements Factory {
    /**
     * Fixed per instance, so one instance always builds the same kind of object.
     */
    public final int switchingField;

    public final Provider delegate;

    public final Provider bindingField;

    public RentalFactoryProvider(Provider delegate, Provider bindingField, int switchingField) {
        this.switchingField = switchingField;
        this.delegate = delegate;
        this.bindingField = bindingField;
    }

    @Override
    public Object get() {
        // 0 builds the cancel-rental navigator; any other value builds the search adapter.
        switch (this.switchingField) {
            case 0: {
                // For kind 0, delegate must yield an Activity and bindingField an AppNavigator.
                final Activity activity = (Activity)this.delegate.get();
                final AppNavigator navigator = (AppNavigator)this.bindingField.get();

                Intrinsics.checkNotNullParameter ( activity , "activity" );
                Intrinsics.checkNotNullParameter ( navigator , "appNavigator" );

                // The Activity is cast down to FragmentActivity, so a plain Activity passed to
                // kind 0 throws ClassCastException here.
                return new CancelRentalNavigator ( ( FragmentActivity ) activity , navigator );
            }

            default: {
                // In this case delegate must yield Resources and bindingField a SearchViewModel.
                final Resources res = (Resources)this.delegate.get();
                final SearchViewModel viewModel = (SearchViewModel)this.bindingField.get();

                Intrinsics.checkNotNullParameter ( res , "res" );
                Intrinsics.checkNotNullParameter ( viewModel , "viewModel" );

                return new SearchCarAdapter ( res , viewModel );
            }
        }
    }
}
