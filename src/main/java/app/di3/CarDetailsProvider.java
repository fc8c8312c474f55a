/*
 * Builds one of two unrelated objects from a pair of providers, chosen by a tag fixed at
 * construction. Tag 0 makes a CarListAdapter3 on the CAR_DETAILS tab from Resources and the
 * car-detail view model. Any other tag makes a VerifRepositoryDelegate from a VerifApi and
 * Preferences. What each provider must supply depends on the tag, so a wrong pairing fails at the
 * casts.
 */
package app.di3;

import android.content.res.Resources;

import app.carlist.CarListAdapter3;
import app.carlist.DetailTab;

import cardetail.CarDetailViewModel;

import dagger.internal.Factory;

import app.ui.flow.VerifApi;
import app.ui.flow.VerifRepositoryDelegate;
import prefs.Preferences;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class CarDetailsProvider implements Factory {
   public final int switchId;
   public final Provider firstProvider;
   public final Provider secondProvider;

   public CarDetailsProvider(Provider firstProvider, Provider secondProvider, int tag) {
      this.switchId = tag;

      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }

   @Override
   public final Object get() {
      switch(this.switchId) {
      case 0:
         Resources resources = (Resources)this.firstProvider.get();
         CarDetailViewModel viewModel = (CarDetailViewModel)this.secondProvider.get();
         Intrinsics.checkNotNullParameter(resources, "res");
         Intrinsics.checkNotNullParameter(viewModel, "viewModel");
         return new CarListAdapter3(resources, viewModel, DetailTab.CAR_DETAILS);
      // Every tag other than 0 lands here.
      default:
         VerifApi remoteSource = (VerifApi)this.firstProvider.get();
         Preferences preferences = (Preferences)this.secondProvider.get();
         Intrinsics.checkNotNullParameter(remoteSource, "remoteSource");
         Intrinsics.checkNotNullParameter(preferences, "pref");
         VerifRepositoryDelegate repository = new VerifRepositoryDelegate(remoteSource, preferences);
         return repository;
      }
   }
}
