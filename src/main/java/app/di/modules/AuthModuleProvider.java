/*
 * Serves one of three auth-related bindings from a single delegate, chosen by id. The delegate's
 * type must match the id, or the cast throws ClassCastException.
 */
package app.di.modules;

import androidx.fragment.app.FragmentActivity;

import app.analytics.events.BelsaroTracker;

import com.welvolin.analytics.core.HcTracker;
import com.welvolin.authentication.data.AuthApi;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import javax.inject.Provider;

// Each id selects one binding served from the same delegate provider.
public final class AuthModuleProvider implements Factory {
  public final int id;

  public final Provider delegate;

  public AuthModuleProvider(Provider delegate, int id) {
    this.delegate = delegate;
    this.id = id;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0: return (FragmentActivity) delegate.get();
      case 1: {
        // Retrofit.create builds a new AuthApi implementation on every get, and the default branch
        // below likewise wraps the tracker afresh each time.
        Object api = ((Retrofit) delegate.get()).create(AuthApi.class);
        return (AuthApi) api;
      }
      default: return new BelsaroTracker((HcTracker) delegate.get());
    }
  }
}
