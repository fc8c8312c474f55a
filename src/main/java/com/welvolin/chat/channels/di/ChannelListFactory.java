/*
 * Creates a view model from seven positional providers whose types depend on id. For id 0 they
 * must yield, in order, HcRes, ChatNavigator, ChatRepository, SessionStore, AppBuildConfig,
 * RemoteConfigSource and ToggleCallback. For any other id they must yield PaymentRepository,
 * ResultPoster, AnalyticsTracker, NavigationHost, ToastNotifier, RemoteConfigSource and Resources.
 * Every get call builds a fresh instance, so DaggerChannelListComponent wraps this factory in
 * DoubleCheck to keep one per component.
 */
package com.welvolin.chat.channels.di;

import app.analytics.AnalyticsTracker;

import android.content.res.Resources;

import payment.cardform.PaymentViewModel;

import app.chat.ChatRepository;

import com.welvolin.chat.channels.ChannelsViewModel;
import com.welvolin.utils.android.ResultPoster;
import com.lanletor.coremodule.core.AppBuildConfig;
import com.lanletor.coremodule.core.HcRes;

import app.driver.SessionStore;

import app.chat2.ChatNavigator;
import app.chat2.ToggleCallback;

import dagger.internal.Factory;

import app.navigation.NavigationHost;

import app.payments.PaymentRepository;

import navigation.RemoteConfigSource;

import app.ui.widget.ToastNotifier;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelListFactory implements Factory {
    /**
     * Read on every get call; 0 picks the chat branch, and every other value, negatives included,
     * picks the payment branch.
     */
    public final int id;

    /**
     * The providers are positional: the same field is cast to a different type in each branch, so
     * a provider wired into the wrong slot fails with ClassCastException inside get.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final Provider seventhProvider;

    /**
     * Argument order matches the order in which get reads the providers; id comes last.
     */
    public ChannelListFactory(Provider firstProvider,
                       Provider secondProvider,
                       Provider thirdProvider,
                       Provider fourthProvider,
                       Provider fifthProvider,
                       Provider sixthProvider,
                       Provider seventhProvider,
                       int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
    }

    // id 0 builds the channel list view model, any other id the payment view model
    @Override
    public Object get() {
        switch(id) {
            case 0: {
                HcRes resources = (HcRes) firstProvider.get();
                ChatNavigator navigator = (ChatNavigator) secondProvider.get();
                ChatRepository chatRepository = (ChatRepository) thirdProvider.get();
                SessionStore userManager = (SessionStore) fourthProvider.get();
                AppBuildConfig appBuildConfig = (AppBuildConfig) fifthProvider.get();
                RemoteConfigSource remoteConfig = (RemoteConfigSource) sixthProvider.get();
                // The seventh slot is cast to ToggleCallback; in DaggerChannelListComponent it is
                // filled by a DoubleCheck over ApiServiceProvider built from the tracker provider.
                ToggleCallback chatAnalytics = (ToggleCallback) seventhProvider.get();
                // All seven providers are queried before any check runs, so every provider's get
                // executes even when an earlier one returned null; the first null then throws
                // NullPointerException carrying that parameter name.
                Intrinsics.checkNotNullParameter(resources, "resources");
                Intrinsics.checkNotNullParameter(navigator, "navigator");
                Intrinsics.checkNotNullParameter(chatRepository, "chatRepository");
                Intrinsics.checkNotNullParameter(userManager, "userManager");
                Intrinsics.checkNotNullParameter(appBuildConfig, "appBuildConfig");
                Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
                Intrinsics.checkNotNullParameter(chatAnalytics, "chatAnalytics");
                Object viewModel = new ChannelsViewModel(resources,
                        navigator,
                        chatRepository,
                        userManager,
                        appBuildConfig,
                        remoteConfig, chatAnalytics);
                return viewModel;
            }
            default: {
                // Reached for every non-zero id; RemoteConfigSource keeps the sixth slot as in
                // case 0, but the other six slots take different types.
                PaymentRepository paymentRepository = (PaymentRepository) firstProvider.get();
                ResultPoster resultPoster = (ResultPoster) secondProvider.get();
                AnalyticsTracker analytics = (AnalyticsTracker) thirdProvider.get();
                NavigationHost paymentNavigator = (NavigationHost) fourthProvider.get();
                ToastNotifier hcToast = (ToastNotifier) fifthProvider.get();
                RemoteConfigSource remoteConfig = (RemoteConfigSource) sixthProvider.get();
                // Here the seventh slot is Android Resources, not the HcRes that case 0 reads from
                // the first slot.
                Resources resources2 = (Resources) seventhProvider.get();
                Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
                Intrinsics.checkNotNullParameter(resultPoster, "resultPoster");
                Intrinsics.checkNotNullParameter(analytics, "analytics");
                Intrinsics.checkNotNullParameter(paymentNavigator, "paymentNavigator");
                Intrinsics.checkNotNullParameter(hcToast, "hcToast");
                Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
                // The message names "res", not the local variable name.
                Intrinsics.checkNotNullParameter(resources2, "res");
                PaymentViewModel paymentViewModel = new PaymentViewModel(paymentRepository,
                        resultPoster,
                        analytics,
                        paymentNavigator,
                        hcToast,
                        remoteConfig,
                        resources2);
                return paymentViewModel;
            }
        }
    }
}
