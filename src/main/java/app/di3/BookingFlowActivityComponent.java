/*
 * Wires the booking flow for one activity. The Activity is wrapped as an instance factory, and
 * Resources and an AppVersionInfo are derived from it. Eight values come from the app-level
 * BookingFlowAppComponent through small nested providers. All of these feed the car-detail view
 * model factory, whose single cached view model then backs three adapters. The constructor does
 * all the wiring, so every provider field is set once it returns, but no value is built until some
 * provider's get is called.
 */
package app.di3;

import android.app.Activity;
import android.content.res.Resources;

import androidx.recyclerview.widget.LinearSnapHelper;

import app.carlist.CarListAdapter;
import app.carlist.CarListAdapter3;
import app.concurrent.ComponentDefaults;
import app.driver.SessionStore;
import app.fragment.clicks.CarImageAdapter;
import app.ui.widget.ToastNotifier;
import cardetail.CarDetailViewModel;
import com.welvolin.booking_flow.data.BookingFlowRepository;
import com.lanletor.location.HcLocationProvider;
import app.analytics5.Analytics;
import booking.navigation.BookingNavigator;
import navigation.RemoteConfigSource;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import app.injection4.ResourcesProviderFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Wires the booking flow graph for one activity. Providers wrapped in DoubleCheck.provider are built once by
 * the constructor and shared, so the adapters see the same CarDetailViewModel.
 */
public final class BookingFlowActivityComponent {
   /**
    * Every nested provider reads from this component on each get. None of them is cached, so
    * repeated calls hit the component again.
    */
   public final BookingFlowAppComponent component;
   /**
    * Holds the constructor's Activity. ActivityServiceProvider with tag 0 reads it.
    */
   public InstanceFactory activityComponent;
   /**
    * Supplies the ToastNotifier despite its name; it is the view model's first argument.
    */
   public BookingFlowActivityComponent.ToastProvider bookingFlowComponent;
   public BookingFlowActivityComponent.BookingRepositoryProvider bookingFlowProvider;
   /**
    * Supplies the BookingNavigator, not a client.
    */
   public BookingFlowActivityComponent.NavigatorProvider clientProvider;
   /**
    * Supplies the car id string, not car details.
    */
   public BookingFlowActivityComponent.CarIdProvider carDetailsProvider;
   /**
    * Supplies Analytics, not the activity.
    */
   public BookingFlowActivityComponent.AnalyticsProvider activityProvider;
   public BookingFlowActivityComponent.UserManagerProvider userManagerProvider;
   public BookingFlowActivityComponent.LocationProviderProvider locationProvider;
   public BookingFlowActivityComponent.RemoteConfigProvider remoteConfigProvider;
   public Provider<Resources> resourcesProvider;
   public Provider<CarDetailViewModel> viewModelProvider;
   /**
    * Each adapter provider is cached too, so repeated get calls return the same adapter, bound to
    * the same view model.
    */
   public Provider<CarImageAdapter> bookingFlowPresenterProvider;
   public Provider<CarListAdapter3> carDetailsScreenProvider;
   public Provider<CarListAdapter> carInfoScreenProvider;
   public Provider<LinearSnapHelper> recyclerWidgetProvider;

   public BookingFlowActivityComponent(BookingFlowAppComponent component, Activity activity) {
      this.component = component;
      bookingFlowComponent = new BookingFlowActivityComponent.ToastProvider(component);
      // The cast to InstanceFactory holds only because InstanceFactory.create returns that type for the activity.
      Factory activityFactory = InstanceFactory.create(activity);
      activityComponent = (InstanceFactory) activityFactory;

      // This is cached, so every get returns the first Resources produced, which the view model
      // and both list adapters share.
      resourcesProvider = DoubleCheck.provider(new ResourcesProviderFactory(activityFactory, 1));
      bookingFlowProvider = new BookingFlowActivityComponent.BookingRepositoryProvider(component);
      clientProvider = new BookingFlowActivityComponent.NavigatorProvider(component);
      carDetailsProvider = new BookingFlowActivityComponent.CarIdProvider(component);
      activityProvider = new BookingFlowActivityComponent.AnalyticsProvider(component);
      // Tag 0 turns the activity into an AppVersionInfo, which the view model receives as its
      // deeplinkCreator. It is kept local because nothing else in the component uses it.
      Provider deeplinkCreatorProvider = DoubleCheck.provider(new ActivityServiceProvider(activityComponent, 0));
      userManagerProvider = new BookingFlowActivityComponent.UserManagerProvider(component);
      locationProvider = new BookingFlowActivityComponent.LocationProviderProvider(component);
      remoteConfigProvider = new BookingFlowActivityComponent.RemoteConfigProvider(component);
      // Caching here is what makes the view model one per component; without DoubleCheck.provider each
      // adapter would get its own view model with separate state.
      Provider viewModelFactory = DoubleCheck.provider(new BookingFlowViewModelProvider(bookingFlowComponent, resourcesProvider, bookingFlowProvider, clientProvider, carDetailsProvider, activityProvider, deeplinkCreatorProvider, userManagerProvider, locationProvider, remoteConfigProvider));
      viewModelProvider = viewModelFactory;
      // ServiceProvider tag 0 builds a CarImageAdapter around the cached view model.
      bookingFlowPresenterProvider = DoubleCheck.provider(new ServiceProvider(viewModelProvider, 0));
      // CarDetailsProvider tag 0 builds a CarListAdapter3 for the CAR_DETAILS tab from the shared
      // resources and view model.
      Provider carDetailsScreenProvider = DoubleCheck.provider(new CarDetailsProvider(resourcesProvider, viewModelProvider, 0));
      this.carDetailsScreenProvider = carDetailsScreenProvider;
      // RemoteViewModelProvider tag 0 builds a CarListAdapter from the same resources and view
      // model.
      Provider carInfoScreenProvider = DoubleCheck.provider(new RemoteViewModelProvider(resourcesProvider, viewModelProvider, 0));
      this.carInfoScreenProvider = carInfoScreenProvider;
      Provider defaultsFactory = ComponentDefaults.DEFAULT;
      // Cached, so every get on recyclerWidgetProvider returns the same object.
      recyclerWidgetProvider = DoubleCheck.provider(defaultsFactory);
   }

   /**
    * Reads the remote config from the app component on every get.
    */
   public static final class RemoteConfigProvider implements Provider {
      public final BookingFlowAppComponent component;

      public RemoteConfigProvider(BookingFlowAppComponent component) {
         this.component = component;
      }

      @Override
      public final Object get() {
         RemoteConfigSource remoteConfig = this.component.getRemoteConfig();
         // requireNonNull throws NullPointerException with this message when the component returns
         // null. Each nested provider below does the same, so a null never reaches the view model.
         Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
         return remoteConfig;
      }
   }

   /**
    * Reads the location provider from the app component on every get.
    */
   public static final class LocationProviderProvider implements Provider {
      public final BookingFlowAppComponent component;

      public LocationProviderProvider(BookingFlowAppComponent component) {
         this.component = component;
      }

      @Override
      public final Object get() {
         HcLocationProvider locationProvider = this.component.getLocationProvider();
         Objects.requireNonNull(locationProvider, "Cannot return null from a non-@Nullable component method");
         return locationProvider;
      }
   }

   /**
    * Reads the SessionStore, which is passed to the view model as its userManager.
    */
   public static final class UserManagerProvider implements Provider {
      public final BookingFlowAppComponent component;

      public UserManagerProvider(BookingFlowAppComponent component) {
         this.component = component;
      }

      @Override
      public final Object get() {
         SessionStore userManager = this.component.getUserManager();
         Objects.requireNonNull(userManager, "Cannot return null from a non-@Nullable component method");
         return userManager;
      }
   }

   /**
    * Reads Analytics from the app component; it backs the activityProvider field.
    */
   public static final class AnalyticsProvider implements Provider {
      public final BookingFlowAppComponent component;

      public AnalyticsProvider(BookingFlowAppComponent component) {
         this.component = component;
      }

      @Override
      public final Object get() {
         Analytics analytics = this.component.getAnalytics();
         Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
         return analytics;
      }
   }

   /**
    * Yields the car id string from the app component. It backs the carDetailsProvider field and
    * becomes the view model's carId.
    */
   public static final class CarIdProvider implements Provider {
      public final BookingFlowAppComponent component;

      public CarIdProvider(BookingFlowAppComponent component) {
         this.component = component;
      }

      @Override
      public final Object get() {
         String carId = this.component.getCarId();
         Objects.requireNonNull(carId, "Cannot return null from a non-@Nullable component method");
         return carId;
      }
   }

   /**
    * Yields the BookingNavigator; it backs the clientProvider field.
    */
   public static final class NavigatorProvider implements Provider {
      public final BookingFlowAppComponent component;

      public NavigatorProvider(BookingFlowAppComponent component) {
         this.component = component;
      }

      @Override
      public final Object get() {
         BookingNavigator navigator = this.component.getNavigator();
         Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
         return navigator;
      }
   }

   /**
    * Yields the BookingFlowRepository; it backs the bookingFlowProvider field.
    */
   public static final class BookingRepositoryProvider implements Provider {
      public final BookingFlowAppComponent component;

      public BookingRepositoryProvider(BookingFlowAppComponent component) {
         this.component = component;
      }

      @Override
      public final Object get() {
         BookingFlowRepository repository = this.component.getBookingFlowRepository();
         Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
         return repository;
      }
   }

   /**
    * Yields the ToastNotifier; it backs the bookingFlowComponent field.
    */
   public static final class ToastProvider implements Provider {
      public final BookingFlowAppComponent component;

      public ToastProvider(BookingFlowAppComponent component) {
         this.component = component;
      }

      @Override
      public final Object get() {
         ToastNotifier toast = this.component.getToast();
         Objects.requireNonNull(toast, "Cannot return null from a non-@Nullable component method");
         return toast;
      }
   }
}
