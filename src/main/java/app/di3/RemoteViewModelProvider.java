/*
 * Builds one of three objects from two providers, chosen by a tag fixed at construction. Tag 0
 * gives a CarListAdapter from Resources and the car-detail view model. Tag 1 gives a
 * RentalRepositoryImpl from an ApolloClient and remote config. Any other tag gives a
 * SalesforceChatRepository from a SessionStore and the Application. The tag decides what each
 * provider must yield, and a mismatch fails at the cast.
 */
package app.di3;

import android.app.Application;
import android.content.res.Resources;

import app.carlist.CarListAdapter;

import cardetail.CarDetailViewModel;

import app.chat.SalesforceChatRepository;
import app.driver.SessionStore;
import app.rental.di2.RentalRemoteDataSource;
import app.rentals.RentalRepositoryImpl;
import navigation.RemoteConfigSource;
import app.di4.AgentJoinedMessage;
import app.di4.AgentLeftMessage;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteViewModelProvider implements Factory {
   public final int switchId;
   public final Provider firstProvider;
   public final Provider secondProvider;

   public RemoteViewModelProvider(Provider firstProvider, Provider secondProvider, int tag) {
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
         return new CarListAdapter(resources, viewModel);
      case 1:
         ApolloClient apolloClient = (ApolloClient)this.firstProvider.get();
         RemoteConfigSource remoteConfig = (RemoteConfigSource)this.secondProvider.get();
         Intrinsics.checkNotNullParameter(apolloClient, "authApolloClient");
         Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
         // A new RentalRemoteDataSource is created on each get, so every repository gets its own
         // data source around the given client.
         RentalRepositoryImpl rentals = new RentalRepositoryImpl(new RentalRemoteDataSource(apolloClient), remoteConfig);
         return rentals;
      // Every tag other than 0 and 1 lands here.
      default:
         SessionStore userManager = (SessionStore)this.firstProvider.get();
         Application app = (Application)this.secondProvider.get();
         Intrinsics.checkNotNullParameter(userManager, "userManager");
         Intrinsics.checkNotNullParameter(app, "app");
         // The Application goes to both message objects and to the repository itself.
         AgentJoinedMessage joinedMessage = new AgentJoinedMessage(app);
         AgentLeftMessage leftMessage = new AgentLeftMessage(app);
         SalesforceChatRepository chatRepository = new SalesforceChatRepository(userManager, app, joinedMessage, leftMessage);
         return chatRepository;
      }
   }
}
