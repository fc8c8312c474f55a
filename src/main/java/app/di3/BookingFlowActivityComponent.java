package app.di3;

import android.app.Activity;
import android.content.res.Resources;

import androidx.recyclerview.widget.x_2;

import app.carlist.CarListAdapter;
import app.carlist.CarListAdapter3;
import app.concurrent.ComponentDefaults;
import app.driver.SessionStore;
import app.fragment.clicks.CarImageAdapter;
import app.ui.widget.ToastNotifier;
import cardetail.CarDetailViewModel;
import com.welvolin.booking_flow.data.BookingFlowRepository;
import com.lanletor.location.HcLocationProvider;
import analytics.Analytics;
import routing.BookingNavigator;
import navigation.RemoteConfigSource;
import ads2.t40_2;

import java.util.Objects;

import providers.ResourcesProviderFactory;

/**
 * Wires the booking flow graph for one activity. Providers wrapped in jb0.a_2.a are built once by
 * the constructor and shared, so the adapters see the same CarDetailViewModel.
 */
public final class BookingFlowActivityComponent {
   public final BookingFlowAppComponent component;
   public t40_2 activityComponent;
   public BookingFlowActivityComponent.ToastProvider bookingFlowComponent;
   public BookingFlowActivityComponent.BookingRepositoryProvider bookingFlowProvider;
   public BookingFlowActivityComponent.NavigatorProvider clientProvider;
   public BookingFlowActivityComponent.CarIdProvider carDetailsProvider;
   public BookingFlowActivityComponent.AnalyticsProvider activityProvider;
   public BookingFlowActivityComponent.UserManagerProvider userManagerProvider;
   public BookingFlowActivityComponent.LocationProviderProvider locationProvider;
   public BookingFlowActivityComponent.RemoteConfigProvider remoteConfigProvider;
   public kd0.a_2<Resources> resourcesProvider;
   public kd0.a_2<CarDetailViewModel> viewModelProvider;
   public kd0.a_2<CarImageAdapter> bookingFlowPresenterProvider;
   public kd0.a_2<CarListAdapter3> carDetailsScreenProvider;
   public kd0.a_2<CarListAdapter> carInfoScreenProvider;
   public kd0.a_2<x_2> recyclerWidgetProvider;

   /**
    * Construction order matters: each provider must exist before a later one that takes it as an
    * argument, for example resourcesProvider and the component providers before viewModelFactory.
    */
   public BookingFlowActivityComponent(BookingFlowAppComponent component, Activity activity) {
      this.component = component;
      bookingFlowComponent = new BookingFlowActivityComponent.ToastProvider(component);
      // The cast to t40_2 holds only because t40_2.f returns that type for the activity.
      jb0.b_2 activityFactory = t40_2.f(activity);
      activityComponent = (t40_2) activityFactory;

      // Resources are cached so the view model and both list adapters share one instance.
      resourcesProvider = jb0.a_2.a(new ResourcesProviderFactory(activityFactory, 1));
      bookingFlowProvider = new BookingFlowActivityComponent.BookingRepositoryProvider(component);
      clientProvider = new BookingFlowActivityComponent.NavigatorProvider(component);
      carDetailsProvider = new BookingFlowActivityComponent.CarIdProvider(component);
      activityProvider = new BookingFlowActivityComponent.AnalyticsProvider(component);
      // Tag 0 of ActivityServiceProvider builds the AppVersionInfo used as the deeplink creator.
      kd0.a_2 deeplinkCreatorProvider = jb0.a_2.a(new ActivityServiceProvider(activityComponent, 0));
      userManagerProvider = new BookingFlowActivityComponent.UserManagerProvider(component);
      locationProvider = new BookingFlowActivityComponent.LocationProviderProvider(component);
      remoteConfigProvider = new BookingFlowActivityComponent.RemoteConfigProvider(component);
      // Caching here is what makes the view model one per component; without jb0.a_2.a each
      // adapter would get its own view model with separate state.
      kd0.a_2 viewModelFactory = jb0.a_2.a(new BookingFlowViewModelProvider(bookingFlowComponent, resourcesProvider, bookingFlowProvider, clientProvider, carDetailsProvider, activityProvider, deeplinkCreatorProvider, userManagerProvider, locationProvider, remoteConfigProvider));
      viewModelProvider = viewModelFactory;
      // Tag 0 builds the CarImageAdapter from the shared view model.
      bookingFlowPresenterProvider = jb0.a_2.a(new ServiceProvider(viewModelProvider, 0));
      // Tag 0 selects the car-details adapter; another tag would build a verification repository
      // instead.
      kd0.a_2 carDetailsScreenProvider = jb0.a_2.a(new CarDetailsProvider(resourcesProvider, viewModelProvider, 0));
      this.carDetailsScreenProvider = carDetailsScreenProvider;
      // Tag 0 selects the car list adapter; tags 1 and above build repositories.
      kd0.a_2 carInfoScreenProvider = jb0.a_2.a(new RemoteViewModelProvider(resourcesProvider, viewModelProvider, 0));
      this.carInfoScreenProvider = carInfoScreenProvider;
      kd0.a_2 defaultsFactory = ComponentDefaults.DEFAULT;
      recyclerWidgetProvider = jb0.a_2.a(defaultsFactory);
   }

   /**
    * Each nested provider forwards one getter of the application component and fails at once with
    * NullPointerException if it returns null, rather than passing null into the view model.
    */
   public static final class RemoteConfigProvider implements kd0.a_2 {
      public final BookingFlowAppComponent component;

      public RemoteConfigProvider(BookingFlowAppComponent component) {
         this.component = component;
      }

      @Override
      public final Object get() {
         RemoteConfigSource remoteConfig = this.component.getRemoteConfig();
         Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
         return remoteConfig;
      }
   }

   public static final class LocationProviderProvider implements kd0.a_2 {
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

   public static final class UserManagerProvider implements kd0.a_2 {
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

   public static final class AnalyticsProvider implements kd0.a_2 {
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
    * Called each time the view model is built; the car id is read fresh from the application
    * component.
    */
   public static final class CarIdProvider implements kd0.a_2 {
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

   public static final class NavigatorProvider implements kd0.a_2 {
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

   public static final class BookingRepositoryProvider implements kd0.a_2 {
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

   public static final class ToastProvider implements kd0.a_2 {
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
