/*
 * Factory with two delegates and an id. With id 0 it combines a FragmentActivity and an
 * AppNavigator into an ActivityNavigator. Every other id builds a full Retrofit stack around an
 * access-token interceptor and a Gson instance and returns a repository over the generated API.
 * The roles of the two delegates therefore change with the id. The network branch builds a new
 * OkHttpClient and Retrofit on each get, so any sharing depends on scoping around this factory.
 */
package app.di.modules;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.welvolin.authentication.network.AccessTokenInterceptor;
import com.lanletor.coremodule.core.AppNavigator;

import kafka.KafkaApi;
import kafka.KafkaRepository;

import navigator.ActivityNavigator;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkModuleProvider implements Factory {
  public final int id;

  public final Provider delegate;

  public final Provider secondDelegate;

  public NetworkModuleProvider(Provider delegate, Provider secondDelegate, int id) {
    this.delegate = delegate;
    this.secondDelegate = secondDelegate;
    this.id = id;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0: return new ActivityNavigator((FragmentActivity) delegate.get(), (AppNavigator) secondDelegate.get());
      default: {
        // In this branch the first delegate must yield the token interceptor and the second the
        // Gson instance; a mismatch throws ClassCastException.
        AccessTokenInterceptor interceptor = (AccessTokenInterceptor) delegate.get();
        Gson gson = (Gson) secondDelegate.get();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.c("https://rest.api.example");
        // Interceptors run in the order added, so the logging interceptors see the request before
        // the access token is attached.
        builder.e(new OkHttpClient.Builder()
            .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS))
            .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            .addInterceptor(interceptor)
            .addInterceptor(new c8.d_2()).build());
        builder.d.add(new wn0.a_2(gson));
        builder.e.add(new vn0.f_2());
        Object api = builder.d().b(KafkaApi.class);
        return new KafkaRepository((KafkaApi) api);
      }
    }
  }
}
