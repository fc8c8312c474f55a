/*
 * Supplies the app-level objects that AppComponent's nested providers fetch, one method per
 * object. AppComponent rejects a null from any method it calls, so implementations should return
 * non-null values.
 */
package app.di5;

import app.analytics.AnalyticsTracker;

import com.welvolin.utils.android.ResultPoster;

import navigation.RemoteConfigSource;

import app.navigation.NavigationHost;

import app.ui.widget.ToastNotifier;

import app.payments.PaymentRepository;

import app.toolbar.views.HcToolbarHolder;

public interface AppDependencies {
    public abstract RemoteConfigSource provideSession();

    public abstract HcToolbarHolder provideFlows();

    public abstract ToastNotifier provideBus();

    public abstract AnalyticsTracker provideRepository();

    public abstract PaymentRepository provideStorage();

    public abstract NavigationHost provideAnalytics();

    public abstract ResultPoster provideUtils();
}
