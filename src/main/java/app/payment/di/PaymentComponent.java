/*
 * Lists the nine dependencies a host supplies to the payment wiring, one per method.
 * PaymentDaggerComponent reads them through small provider classes that throw when a method
 * returns null.
 */
package app.payment.di;

import app.analytics.AnalyticsTracker;
import com.apollographql.apollo.ApolloClient;
import app.driver.SessionStore;
import app.navigation.NavigationHost;
import app.payments.PaymentRepository;
import app.toolbar.views.HcToolbarHolder;
import app.ui.widget.ToastNotifier;

import com.welvolin.utils.android.ResultPoster;

import navigation.RemoteConfigSource;

public interface PaymentComponent {

    RemoteConfigSource remoteConfig();

    ApolloClient preferences();

    SessionStore userManager();

    HcToolbarHolder rentalFlow();

    ToastNotifier hcToast();

    AnalyticsTracker analytics();

    PaymentRepository paymentRepository();

    NavigationHost paymentNavigator();

    ResultPoster resultPoster();

}
