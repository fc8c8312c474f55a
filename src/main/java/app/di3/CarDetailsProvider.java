package app.di3;

import android.content.res.Resources;

import app.carlist.CarListAdapter3;
import app.carlist.DetailTab;

import cardetail.CarDetailViewModel;

import j3.a0_2;

import app.ui.flow.VerifApi;
import app.ui.flow.VerifRepositoryDelegate;
import prefs.Preferences;

/**
 * Tag 0 builds the car-details list adapter; any other tag builds the verification repository,
 * reading firstProvider and secondProvider as different types in each case.
 */
public final class CarDetailsProvider implements jb0.b_2 {
   public final int switchId;
   public final kd0.a_2 firstProvider;
   public final kd0.a_2 secondProvider;

   public CarDetailsProvider(kd0.a_2 firstProvider, kd0.a_2 secondProvider, int tag) {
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
         a0_2.e(resources, "res");
         a0_2.e(viewModel, "viewModel");
         // The tab is fixed to CAR_DETAILS, so this adapter always shows that tab.
         return new CarListAdapter3(resources, viewModel, DetailTab.CAR_DETAILS);
      default:
         VerifApi remoteSource = (VerifApi)this.firstProvider.get();
         Preferences preferences = (Preferences)this.secondProvider.get();
         a0_2.e(remoteSource, "remoteSource");
         a0_2.e(preferences, "pref");
         VerifRepositoryDelegate repository = new VerifRepositoryDelegate(remoteSource, preferences);
         return repository;
      }
   }
}
