/*
 * Shared Dagger factory whose index picks what to build from its one upstream provider. The
 * options are a use case, two Activity wrappers, resources, the activity itself or a configured
 * ApolloClient. Each get() builds anew, and caching is left to wrappers such as DoubleCheck.
 */
package app.forgotpassword;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.profile2.AuthRepository;

import com.welvolin.graphql.api.type.CustomType;

import com.apollographql.apollo.ApolloClient;

import app.screenshot.ActivityHolder;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import adapters.DateTimeAdapter;
import adapters.IdAdapter;

import app.chat2.ActivityFinisher;

/** Shared factory; the index selects which dependency is built from the single upstream provider. */
public final class ProviderFactory implements Factory {
  public final int index;

  public final Provider dependency;

  public ProviderFactory(Provider dependency, int index) {
    this.index = index;
    this.dependency = dependency;
  }

  @Override
  public final Object get() {
    // The upstream provider must yield the type that the chosen branch casts to, or get() throws
    // ClassCastException.
    switch (index) {
      case 0: {
        AuthRepository authRepository = (AuthRepository) dependency.get();
        return new ForgotPasswordUseCaseImpl(authRepository);
      }
      case 1: {
        Activity activity = (Activity) dependency.get();
        return new ActivityHolder(activity);
      }
      case 2:
        return ((Activity) dependency.get()).getResources();
      case 3: {
        FragmentActivity activity = (FragmentActivity) dependency.get();
        return new ActivityFinisher(activity);
      }
      case 4: {
        FragmentActivity activity = (FragmentActivity) dependency.get();
        return activity;
      }
      default: {
        // Index 5 and any other unknown index build the GraphQL client over the supplied OkHttp
        // client. It gets adapters for the schema's DATETIME and ID custom types.
        OkHttpClient okHttpClient = (OkHttpClient) dependency.get();
        ApolloClient.Builder builder = ApolloClient.builder();
        builder.serverUrl(com.lanletor.coremodule.core.ServerSettings.url("https://api.rentals.example"));
        builder.okHttpClient(okHttpClient);
        builder.addCustomTypeAdapter(CustomType.DATETIME, new DateTimeAdapter());
        builder.addCustomTypeAdapter(CustomType.ID, new IdAdapter());
        return builder.build();
      }
    }
  }
}
