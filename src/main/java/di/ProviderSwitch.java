/*
 * Dagger Factory that holds two providers and, on each get(), reads one value from each and builds
 * an object chosen by caseIndex. The result is a chat parent holder, a Stripe-backed payment
 * repository, a rental cancel navigator, or a configured GraphQL client. The providers are typed
 * as Object and cast at use, so the caller must pair them to match caseIndex. get() builds a new
 * object on every call; sharing comes only from wrapping the factory in DoubleCheck, as
 * CoreComponent does.
 */
package di;

import adapters.DateTimeAdapter;
import adapters.IdAdapter;

import androidx.fragment.app.FragmentActivity;

import com.apollographql.apollo.api.cache.http.HttpCacheStore;
import com.apollographql.apollo.cache.http.ApolloHttpCache;

import app.chat.InAppAlertSource;

import com.apollographql.apollo.ApolloClient;

import com.welvolin.graphql.api.type.CustomType;
import com.stripe.android.Stripe;
import com.lanletor.coremodule.core.AppNavigator;

import dagger.internal.Factory;

import app.chat2.ChatParentHolder;

import navigation.RemoteConfigSource;

import okhttp3.OkHttpClient;

import app.payment.PaymentRepository;
import app.payments.StripePaymentRepository;

import javax.inject.Provider;

import rental.cancel.ui.CancelRentalNavigator;

import kotlin.jvm.internal.Intrinsics;


/**
 * caseIndex 0 to 3 picks a two-provider factory in get().
 */
public final class ProviderSwitch implements Factory {
    public final Object secondProvider;
    public final Object firstProvider;
    // 0 to 3 select what get() builds
    public int caseIndex;

  /**
   * Nothing is checked here, so a wrong provider pair only shows up inside get(), as
   * ClassCastException or a failed null check.
   */
  public ProviderSwitch(final Provider firstProvider, final Provider secondProvider, final int caseIndex) {
      this.caseIndex = caseIndex;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
    }

  @Override
  public final Object get() {
    switch (caseIndex) {
    case 0:
        // Both providers are queried before either value is checked, so each provider's get() runs
        // even when the first value turns out null.
        InAppAlertSource alertsRepository = (InAppAlertSource) ((Provider) firstProvider).get();
        RemoteConfigSource remoteConfig = (RemoteConfigSource) ((Provider) secondProvider).get();
        Intrinsics.checkNotNullParameter(alertsRepository, "alertsRepository");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        return new ChatParentHolder(alertsRepository, remoteConfig);
    case 1:
        Stripe stripe = (Stripe) ((Provider) firstProvider).get();
        PaymentRepository remoteSource = (PaymentRepository) ((Provider) secondProvider).get();
        Intrinsics.checkNotNullParameter(stripe, "stripe");
        Intrinsics.checkNotNullParameter(remoteSource, "remoteSource");
        return new StripePaymentRepository(stripe, remoteSource);
    case 2:
        FragmentActivity appCompatActivity = (FragmentActivity) ((Provider) firstProvider).get();
        AppNavigator appNavigator = (AppNavigator) ((Provider) secondProvider).get();
        Intrinsics.checkNotNullParameter(appCompatActivity, "activity");
        Intrinsics.checkNotNullParameter(appNavigator, "appNavigator");
        return new CancelRentalNavigator(appCompatActivity, appNavigator);
    // Index 3 and any other value fall through here and build the GraphQL client.
    default:
        OkHttpClient okHttpClient = (OkHttpClient) ((Provider) firstProvider).get();
        HttpCacheStore cacheStore = (HttpCacheStore) ((Provider) secondProvider).get();
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(cacheStore, "cacheStore");
        // The server URL comes from ServerSettings, responses pass through an HTTP cache backed by
        // the provided cache store, and requests go out over the provided OkHttpClient.
        ApolloClient.Builder builder = ApolloClient.builder();
        builder.serverUrl(com.lanletor.coremodule.core.ServerSettings.url("https://api.rental.example"));
        builder.httpCache(new ApolloHttpCache(cacheStore));
        builder.okHttpClient(okHttpClient);
        // Registers adapters so the schema's DATETIME and ID custom scalars are converted by
        // DateTimeAdapter and IdAdapter respectively.
        CustomType dateTime = CustomType.DATETIME;
        DateTimeAdapter dateTimeAdapter = new DateTimeAdapter();
        builder.addCustomTypeAdapter(dateTime, dateTimeAdapter);
        CustomType id2 = CustomType.ID;
        IdAdapter idAdapter = new IdAdapter();
        builder.addCustomTypeAdapter(id2, idAdapter);
        return builder.build();
    }
    }
}
