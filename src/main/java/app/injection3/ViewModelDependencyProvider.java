/*
 * Builds one of two view models from seven injected providers, chosen by providerId: 0 gives a
 * CouponViewModel and any other value gives a RentalDetailsViewModel. Each get reads the providers
 * afresh and constructs a new instance. The same slots hold different types in each branch, so
 * callers must order them as the chosen branch casts them.
 */
package app.injection3;

import android.content.res.Resources;

import app.driver.DriverVerificationStatus;
import app.driver.SessionStore;
import app.items2.IndexedValue;
import app.items2.ItemListSource;
import app.rentals.RentalRepository;
import app.ui.widget.ToastNotifier;

import com.welvolin.usermanager.User;
import com.welvolin.utils.android.ResultPoster;
import com.lanletor.coremodule.core.HcRes;

import coupon.CouponSource;
import coupon.flow.CouponViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import navigation.RemoteConfigSource;

import rental.details.RentalDetailsViewModel;
import rental.navigation.RentalNavigator;

public final class ViewModelDependencyProvider implements Factory {
    /**
     * Only 0 has its own case; every other value, negative ones included, takes the default
     * branch.
     */
    public final int providerId;
    public final Provider dependency1;
    public final Provider dependency2;
    public final Provider dependency3;
    public final Provider dependency4;
    public final Provider dependency5;
    public final Provider dependency6;
    public final Provider dependency7;

    @Override
    public final Object get() {
        // A provider whose object does not match the type cast at its position fails here with
        // ClassCastException, at get time rather than when the factory is built.
        switch (providerId) {
            case 0: return new CouponViewModel((CouponSource) dependency1.get(),
                    (ToastNotifier) dependency2.get(),
                    (Resources) dependency3.get(),
                    (ResultPoster) dependency4.get(),
                    (ItemListSource) dependency5.get(),
                    (IndexedValue) dependency6.get(),
                    (RemoteConfigSource) dependency7.get()
            );

            default: {
                Resources resources = (Resources) dependency1.get();
                SessionStore sessionStore = (SessionStore) dependency2.get();
                RentalNavigator rentalNavigator = (RentalNavigator) dependency3.get();
                ToastNotifier toastNotifier = (ToastNotifier) dependency4.get();
                RemoteConfigSource remoteConfig = (RemoteConfigSource) dependency5.get();
                // Resolved but not passed to the view model
                HcRes hcRes = (HcRes) dependency6.get();
                RentalRepository rentalRepository = (RentalRepository) dependency7.get();
                // The user may be null. If either the user or its verification status is null, the
                // view model receives DriverVerificationStatus.UNKNOWN.
                User user = sessionStore.user;
                DriverVerificationStatus verification = user == null ? null : user.getBgcVerification();
                // The rental branch passes six of its seven resolved values; hcRes is fetched, so
                // its provider still runs on every get.
                return new RentalDetailsViewModel(resources,
                        verification == null ? DriverVerificationStatus.UNKNOWN : verification,
                        rentalNavigator,
                        toastNotifier,
                        remoteConfig,
                        rentalRepository
                );
            }
        }
    }

    /**
     * @param providerId selects which view model {@link #get()} builds.
     */
    public ViewModelDependencyProvider(Provider dependency1, Provider dependency2, Provider dependency3, Provider dependency4, Provider dependency5, Provider dependency6, Provider dependency7, int providerId) {
        this.providerId = providerId;
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
        this.dependency5 = dependency5;
        this.dependency6 = dependency6;
        this.dependency7 = dependency7;
    }
}
