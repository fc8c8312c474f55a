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
import j3.a0_2;

/**
 * Tag 0 builds the car list adapter, tag 1 the rental repository, any other tag the chat
 * repository; each case casts both providers to its own types.
 */
public final class RemoteViewModelProvider implements jb0.b_2 {
   public final int switchId;
   public final kd0.a_2 firstProvider;
   public final kd0.a_2 secondProvider;

   public RemoteViewModelProvider(kd0.a_2 firstProvider, kd0.a_2 secondProvider, int tag) {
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
         return new CarListAdapter(resources, viewModel);
      case 1:
         ApolloClient apolloClient = (ApolloClient)this.firstProvider.get();
         RemoteConfigSource remoteConfig = (RemoteConfigSource)this.secondProvider.get();
         a0_2.e(apolloClient, "authApolloClient");
         a0_2.e(remoteConfig, "remoteConfig");
         // A new remote data source is made for each repository rather than shared.
         RentalRepositoryImpl rentals = new RentalRepositoryImpl(new RentalRemoteDataSource(apolloClient), remoteConfig);
         return rentals;
      default:
         SessionStore userManager = (SessionStore)this.firstProvider.get();
         Application app = (Application)this.secondProvider.get();
         a0_2.e(userManager, "userManager");
         a0_2.e(app, "app");
         // The joined and left messages are built from the same Application passed to the chat
         // repository, and a fresh pair is made per call.
         AgentJoinedMessage joinedMessage = new AgentJoinedMessage(app);
         AgentLeftMessage leftMessage = new AgentLeftMessage(app);
         SalesforceChatRepository chatRepository = new SalesforceChatRepository(userManager, app, joinedMessage, leftMessage);
         return chatRepository;
      }
   }
}
