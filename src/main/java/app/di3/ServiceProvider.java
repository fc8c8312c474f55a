/*
 * Builds one of five objects from a single provider, chosen by a tag fixed at construction. Tag 0
 * gives a CarImageAdapter over the car-detail view model, 1 a CouponRepositoryImpl over an
 * ApolloClient, and 2 an OkHttpClient built with the given Cache. Tag 3 gives a
 * BelsaroTokenRepositoryImpl over a ProfileRepository, and any other tag an ActivityNavigator for
 * an Activity.
 */
package app.di3;

import android.app.Activity;

import cardetail.CarDetailViewModel;

import dagger.internal.Factory;

import java.util.Objects;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import app.net.util.HttpClientBuilder;
import app.quanevel.BelsaroTokenRepositoryImpl;
import com.apollographql.apollo.ApolloClient;
import app.coupon.CouponRepositoryImpl;
import app.fragment.clicks.CarImageAdapter;
import app.belvorix.ActivityNavigator;
import profile.repository.ProfileRepository;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceProvider implements Factory {
   public final int switchId;
   public final Provider factory;

   public ServiceProvider(Provider factory, int tag) {
      this.switchId = tag;

      this.factory = factory;
   }

   @Override
   public final Object get() {
      switch(this.switchId) {
      case 0:
         CarDetailViewModel viewModel = (CarDetailViewModel)this.factory.get();
         Intrinsics.checkNotNullParameter(viewModel, "viewModel");
         return new CarImageAdapter(viewModel);
      case 1:
         ApolloClient apolloClient = (ApolloClient)this.factory.get();
         Intrinsics.checkNotNullParameter(apolloClient, "authApolloClient");
         CouponRepositoryImpl coupons = new CouponRepositoryImpl(apolloClient);
         return coupons;
      case 2:
         Cache cache = (Cache)this.factory.get();
         Intrinsics.checkNotNullParameter(cache, "cache");
         // The cache is set on the builder before build, so the returned client uses it.
         OkHttpClient client = HttpClientBuilder.builder().cache(cache).build();
         // requireNonNull turns a null from build into a NullPointerException carrying this
         // message.
         Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
         return client;
      case 3:
         ProfileRepository remoteSource = (ProfileRepository)this.factory.get();
         Intrinsics.checkNotNullParameter(remoteSource, "remoteSource");
         BelsaroTokenRepositoryImpl tokens = new BelsaroTokenRepositoryImpl(remoteSource);
         return tokens;
      // Every tag outside 0 to 3 lands here, including negative ones.
      default:
         Activity activity = (Activity)this.factory.get();
         Intrinsics.checkNotNullParameter(activity, "activity");
         ActivityNavigator navigator = new ActivityNavigator(activity);
         return navigator;
      }
   }
}
