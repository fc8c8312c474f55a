package app.auth.di;

import android.app.Activity;

import chat.ChatTracker;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welvolin.analytics.core.HcTracker;
import com.welvolin.authentication.data.AuthApi;
import com.welvolin.home.HomeActivity;

import zalrivel.upload.ApolloDocumentUploader;

import ads2.TrackerAdapter;

import j3.a0_2;

import app.locationhistory.LocationHistoryDataSource;
import app.locationhistory.LocationHistoryViewModel;

import okhttp3.OkHttpClient;

import app.ui.widget.ToastMessenger;
import app.ui.widget.ToastNotifier;

import tos.TosRepository;

import tosaccept.TosUseCase;

import tracking.TrackingDelegate;

import un0.y_2;

/**
 * providerId selects the binding. Ids above 7 fall to the location history branch.
 */
public final class ApiServiceProvider implements jb0.b_2 {
    public final int providerId;

    public final kd0.a_2 provider;

    public ApiServiceProvider(
            kd0.a_2 provider,
            int i
    ) {
        this.providerId = i;
        this.provider = provider;
    }


    /**
     * Id 3 reads a plain Activity, and every other id reads a HomeActivity. Only ids 3 and 4 call
     * this.
     */
    public final ToastNotifier createNavigator() {
        switch (providerId) {
            case 3:
                Activity activity = (Activity) provider.get();
                a0_2.e(activity, "activity");
                return new ToastMessenger(activity);
            default:
                HomeActivity homeActivity = (HomeActivity) provider.get();
                a0_2.e(homeActivity, "homeActivity");
                return new ToastMessenger(homeActivity);
        }
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                // Case 0 needs the client built by case 1.
                y_2 retrofit = (y_2) provider.get();
                a0_2.e(retrofit, "retrofit");
                Object createService = retrofit.b(AuthApi.class);
                a0_2.d(createService, "retrofit.create(AuthApi::class.java)");
                return (AuthApi) createService;
            case 1:
                OkHttpClient okHttpClient = (OkHttpClient) provider.get();
                a0_2.e(okHttpClient, "okHttpClient");
                y_2.b_2 builder = new y_2.b_2();
                Gson gson = new GsonBuilder().create();
                wn0.a_2 gsonConverterFactory = new wn0.a_2(gson);
                // Gson is added as a converter factory with default settings.
                builder.d.add(gsonConverterFactory);

                // The call adapter factory is added next to the converter.
                vn0.f_2 rxErrorHandlingCallAdapterFactory = new vn0.f_2();
                builder.e.add(rxErrorHandlingCallAdapterFactory);
                builder.c("https://rest.carservice.example");
                // Uses the injected OkHttpClient, so its timeouts, interceptors and SSL settings
                // apply.
                builder.b = okHttpClient;
                return builder.d();
            case 2:
                HcTracker hcTracker = (HcTracker) provider.get();
                a0_2.e(hcTracker, "hcTracker");
                return new ChatTracker(hcTracker);
            case 3:
                return createNavigator();
            case 4:
                return createNavigator();
            case 5:
                h5.c_2 authApolloClient = (h5.c_2) provider.get();
                a0_2.e(authApolloClient, "authApolloClient");
                return new ApolloDocumentUploader(authApolloClient);
            case 6:
                // The tracker is wrapped in an adapter before being handed to the delegate.
                HcTracker eventTracker = (HcTracker) provider.get();
                a0_2.e(eventTracker, "hcTracker");
                return new TrackingDelegate(new TrackerAdapter(eventTracker));
            case 7:
                TosRepository tosRepository = (TosRepository) provider.get();
                a0_2.e(tosRepository, "tosRepository");
                return new TosUseCase(tosRepository);
            default:
                LocationHistoryDataSource repository = (LocationHistoryDataSource) provider.get();
                a0_2.e(repository, "repository");
                return new LocationHistoryViewModel(repository);
        }
    }
}
