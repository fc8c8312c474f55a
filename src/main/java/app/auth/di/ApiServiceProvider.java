/*
 * Builds one of several objects from a single wrapped provider, choosing which one by the integer
 * id fixed at construction, so one class can back many injection bindings. get switches on
 * providerId, casts the provider's value to the type that case expects, checks it is not null, and
 * then wraps or configures it. Ids 3 and 4 both go through createNavigator. The id and the
 * provider must be paired so the provider yields that case's type, or the cast fails when get
 * runs. get keeps no state between calls.
 */
package app.auth.di;

import android.app.Activity;

import app.chat2.SupportChatTracker;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welvolin.analytics.core.HcTracker;
import com.welvolin.authentication.data.AuthApi;
import com.welvolin.home.HomeActivity;

import zalrivel.upload.ApolloDocumentUploader;

import auth.analytics.TrackerHolder;

import com.apollographql.apollo.ApolloClient;

import app.locationhistory.LocationHistoryDataSource;
import app.locationhistory.LocationHistoryViewModel;

import okhttp3.OkHttpClient;

import app.ui.widget.ToastMessenger;
import app.ui.widget.ToastNotifier;

import app.tos.TosRepository;

import launch.LaunchViewModel;

import app.listeners5.LocationOnboardingTracker;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ApiServiceProvider implements Factory {
    /**
     * Selects the case in get and createNavigator, and is fixed for the object's life. Ids with no
     * case of their own, such as 8 or -1, fall to the default branch.
     */
    public final int providerId;

    /**
     * Raw Provider whose value type depends on providerId: a Retrofit for 0, an OkHttpClient for
     * 1, an ApolloClient for 5, a TosRepository for 7, and so on.
     */
    public final Provider provider;

    public ApiServiceProvider(
            Provider provider,
            int i
    ) {
        this.providerId = i;
        this.provider = provider;
    }


    /**
     * Returns a ToastMessenger over the provided activity. For id 3 the value is cast to Activity;
     * for any other id, such as 4, it must be a HomeActivity, and the cast enforces that.
     */
    public final ToastNotifier createNavigator() {
        switch (providerId) {
            case 3:
                Activity activity = (Activity) provider.get();
                Intrinsics.checkNotNullParameter(activity, "activity");
                return new ToastMessenger(activity);
            default:
                HomeActivity homeActivity = (HomeActivity) provider.get();
                Intrinsics.checkNotNullParameter(homeActivity, "homeActivity");
                return new ToastMessenger(homeActivity);
        }
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                Retrofit retrofit = (Retrofit) provider.get();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                // Retrofit builds the AuthApi implementation from the interface's annotations. The
                // expression check guards against a null return before the value is handed out.
                Object createService = retrofit.create(AuthApi.class);
                Intrinsics.checkNotNullExpressionValue(createService, "retrofit.create(AuthApi::class.java)");
                return (AuthApi) createService;
            case 1:
                OkHttpClient okHttpClient = (OkHttpClient) provider.get();
                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                // Assembles a Retrofit that decodes bodies with a default Gson, lets service
                // methods return RxJava 2 types, and sends requests through the given client.
                // Retrofit's build throws if no base URL has been set.
                Retrofit.Builder builder = new Retrofit.Builder();
                Gson gson = new GsonBuilder().create();
                retrofit2.converter.gson.GsonConverterFactory gsonConverterFactory = retrofit2.converter.gson.GsonConverterFactory.create(gson);
                builder.addConverterFactory(gsonConverterFactory);

                retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory rxErrorHandlingCallAdapterFactory = retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create();
                builder.addCallAdapterFactory(rxErrorHandlingCallAdapterFactory);
                // Every relative path in AuthApi resolves against the value that
                // ServerSettings.url returns here.
                builder.baseUrl(com.lanletor.coremodule.core.ServerSettings.url("https://rest.carservice.example"));
                builder.client(okHttpClient);
                return builder.build();
            case 2:
                HcTracker hcTracker = (HcTracker) provider.get();
                Intrinsics.checkNotNullParameter(hcTracker, "hcTracker");
                return new SupportChatTracker(hcTracker);
            case 3:
                // Ids 3 and 4 share createNavigator, but there they take different casts.
                return createNavigator();
            case 4:
                return createNavigator();
            case 5:
                ApolloClient authApolloClient = (ApolloClient) provider.get();
                Intrinsics.checkNotNullParameter(authApolloClient, "authApolloClient");
                return new ApolloDocumentUploader(authApolloClient);
            case 6:
                // The tracker is wrapped in a TrackerHolder first, because
                // LocationOnboardingTracker is built from that holder rather than from the raw
                // tracker.
                HcTracker eventTracker = (HcTracker) provider.get();
                Intrinsics.checkNotNullParameter(eventTracker, "hcTracker");
                return new LocationOnboardingTracker(new TrackerHolder(eventTracker));
            case 7:
                TosRepository tosRepository = (TosRepository) provider.get();
                Intrinsics.checkNotNullParameter(tosRepository, "tosRepository");
                return new LaunchViewModel(tosRepository);
            default:
                // Also reached by any id outside 0 to 7.
                LocationHistoryDataSource repository = (LocationHistoryDataSource) provider.get();
                Intrinsics.checkNotNullParameter(repository, "repository");
                return new LocationHistoryViewModel(repository);
        }
    }
}
