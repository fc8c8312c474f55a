package app.di.modules;

import androidx.fragment.app.FragmentActivity;

import app.analytics.events.BelsaroTracker;

import com.welvolin.analytics.core.HcTracker;
import com.welvolin.authentication.data.AuthApi;

import un0.y_2;

// Each id selects one binding served from the same delegate provider.
public final class AuthModuleProvider implements jb0.b_2 {
  public final int id;

  public final kd0.a_2 delegate;

  public AuthModuleProvider(kd0.a_2 delegate, int id) {
    this.delegate = delegate;
    this.id = id;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0: return (FragmentActivity) delegate.get();
      case 1: {
        Object api = ((y_2) delegate.get()).b(AuthApi.class);
        return (AuthApi) api;
      }
      default: return new BelsaroTracker((HcTracker) delegate.get());
    }
  }
}
