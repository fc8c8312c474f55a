/*
 * Lists what the onboarding code needs from its host: resources, a navigator, remote config, a
 * tracker, a location pulse tracker, a location sample listener and a session store.
 * OnboardingComponent reads resources, remote config and the tracker through null-checking
 * providers.
 */
package onboarding.location;

import android.content.res.Resources;

import app.driver.SessionStore;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;

import location.pulse.LocationPulseTracker;
import location.telematics.LocationSampleListener;

import navigation.RemoteConfigSource;

public interface OnboardingDependencies {
  Resources resources();

  AppNavigator navigator();

  RemoteConfigSource remoteConfig();

  HcTracker tracker();

  LocationPulseTracker locationPulse();

  LocationSampleListener locationAnalytics();

  SessionStore preferences();
}
