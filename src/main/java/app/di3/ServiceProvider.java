package app.di3;

import android.app.Activity;

import cardetail.CarDetailViewModel;

import j3.a0_2;

import java.util.Objects;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import ad.HttpClientBuilder;
import app.quanevel.BelsaroTokenRepositoryImpl;
import com.apollographql.apollo.ApolloClient;
import app.coupon.CouponRepositoryImpl;
import app.fragment.clicks.CarImageAdapter;
import nav.ActivityNavigator;
import profile.repository.ProfileRepository;

/**
 * Builds one of several bindings chosen by switchId, so a single class serves many providers;
 * factory must yield the type the chosen case casts to, or get() fails with ClassCastException.
 */
public final class ServiceProvider implements jb0.b_2 {
   public final int switchId;
   public final kd0.a_2 factory;

   public ServiceProvider(kd0.a_2 factory, int tag) {
      this.switchId = tag;

      this.factory = factory;
   }

   @Override
   public final Object get() {
      // Any tag other than 0 to 3 falls to the default case and treats the factory's value as an
      // Activity.
      switch(this.switchId) {
      case 0:
         CarDetailViewModel viewModel = (CarDetailViewModel)this.factory.get();
         a0_2.e(viewModel, "viewModel");
         return new CarImageAdapter(viewModel);
      case 1:
         ApolloClient apolloClient = (ApolloClient)this.factory.get();
         a0_2.e(apolloClient, "authApolloClient");
         CouponRepositoryImpl coupons = new CouponRepositoryImpl(apolloClient);
         return coupons;
      case 2:
         Cache cache = (Cache)this.factory.get();
         a0_2.e(cache, "cache");
         OkHttpClient client = HttpClientBuilder.builder().cache(cache).build();
         // A null client from the builder is rejected here so callers of this binding never see
         // null.
         Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
         return client;
      case 3:
         ProfileRepository remoteSource = (ProfileRepository)this.factory.get();
         a0_2.e(remoteSource, "remoteSource");
         BelsaroTokenRepositoryImpl tokens = new BelsaroTokenRepositoryImpl(remoteSource);
         return tokens;
      default:
         Activity activity = (Activity)this.factory.get();
         a0_2.e(activity, "activity");
         ActivityNavigator navigator = new ActivityNavigator(activity);
         return navigator;
      }
   }
}
