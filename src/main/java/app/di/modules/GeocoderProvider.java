/*
 * Builds one of three Android-bound helpers from a single delegate, selected by id: 0 gives a
 * Geocoder, 1 a ToastMessenger, and any other value an ExtensionDocumentAdapter. Every get creates
 * a new object. The delegate must supply a FragmentActivity, an Activity or Resources to fit the
 * id.
 */
package app.di.modules;

import android.app.Activity;
import android.content.res.Resources;
import android.location.Geocoder;

import androidx.fragment.app.FragmentActivity;

import app.ui.widget.ToastMessenger;

import app.belvorix.ExtensionDocumentAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GeocoderProvider implements Factory {
  public final int id;

  public final Provider delegate;

  public GeocoderProvider(Provider delegate, int id) {
    this.delegate = delegate;
    this.id = id;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0: return new Geocoder((FragmentActivity) delegate.get());
      case 1: return new ToastMessenger((Activity) delegate.get());
      default: return new ExtensionDocumentAdapter((Resources) delegate.get());
    }
  }
}
