/*
 * Builds the object graph for the location onboarding code from an OnboardingDependencies and an
 * Activity. Three nested providers read resources, remote config and the tracker from the
 * dependencies and throw if any of them is null. The constructor wraps these in DoubleCheck
 * providers, which create the permission requester, the onboarding remote config and the action
 * callbacks on first get() and return that same instance on every later call.
 */
package onboarding.location;

import android.app.Activity;
import android.content.res.Resources;

import com.welvolin.analytics.core.HcTracker;
import com.welvolin.chat.channels.di.ActivityProvider;

import dagger.internal.InstanceFactory;

import app.auth.di.ApiServiceProvider;
import app.di9.ModuleSwitchProvider;
import app.listeners5.ActionCallbacks;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import navigation.RemoteConfigSource;

import java.util.Objects;

public final class OnboardingComponent {
  public final OnboardingDependencies dependencies;
  public Provider<LocationPermissionRequester> locationPermissionFactory;
  public Provider<OnboardingRemoteConfig> remoteConfigFactory;
  public Provider<ActionCallbacks> analyticsFactory;
  public InstanceFactory activityHelper;
  public ResourcesProvider resourcesProvider;
  public RemoteConfigProvider remoteConfigProvider;
  public TrackerProvider trackerProvider;
  
  public OnboardingComponent(OnboardingDependencies dependencies, Activity activity) {
    this.dependencies = dependencies;
    this.resourcesProvider = new ResourcesProvider(dependencies);
    this.remoteConfigProvider = new RemoteConfigProvider(dependencies);
    // Must follow the creation of resourcesProvider and remoteConfigProvider, because it captures
    // both fields as they stand at this point.
    this.remoteConfigFactory = DoubleCheck.provider(new ModuleSwitchProvider(resourcesProvider, remoteConfigProvider, 2));
    // The Activity is wrapped as a fixed-instance factory and handed to the permission requester's
    // provider on the next line.
    this.activityHelper = (InstanceFactory) InstanceFactory.create(activity);
    this.locationPermissionFactory = DoubleCheck.provider(new ActivityProvider(activityHelper, 3));
    this.trackerProvider = new TrackerProvider(dependencies);
    // trackerProvider is created on the line above for the same reason: it must exist before this
    // provider captures it.
    this.analyticsFactory = DoubleCheck.provider(new ApiServiceProvider(trackerProvider, 6));
  }
  
  public static final class ResourcesProvider implements Provider {
    public final OnboardingDependencies dependencies;
    
    public ResourcesProvider(OnboardingDependencies dependencies) {
      this.dependencies = dependencies;
    }
    
    @Override
    public final Object get() {
      Resources resources = dependencies.resources();
      // requireNonNull throws NullPointerException with this message if the dependency returns
      // null, so get() never returns null; the other two providers do the same.
      Objects.requireNonNull(resources, "Cannot return null from a non-@Nullable component method");
      return resources;
    }
  }
  
  public static final class RemoteConfigProvider implements Provider {
    public final OnboardingDependencies dependencies;
    
    public RemoteConfigProvider(OnboardingDependencies dependencies) {
      this.dependencies = dependencies;
    }
    
    @Override
    public final Object get() {
      RemoteConfigSource remoteConfig = dependencies.remoteConfig();
      Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
      return remoteConfig;
    }
  }
  
  public static final class TrackerProvider implements Provider {
    public final OnboardingDependencies dependencies;
    
    public TrackerProvider(OnboardingDependencies dependencies) {
      this.dependencies = dependencies;
    }
    
    @Override
    public final Object get() {
      HcTracker tracker = dependencies.tracker();
      Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
      return tracker;
    }
  }
}
