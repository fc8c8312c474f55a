package app.di3;

import android.app.Activity;

import com.apollographql.apollo.ApolloClient;
import app.ui.widget.ToastMessenger;
import io.AppVersionInfo;
import j3.a0_2;
import profile.repository.ProfileApiRepository;

/**
 * Despite its field name, activityProvider supplies an ApolloClient in the default case, not
 * an Activity; the tag decides the expected type.
 */
public final class ActivityServiceProvider implements jb0.b_2 {
   public final int switchId;
   public final kd0.a_2 activityProvider;

   public ActivityServiceProvider(kd0.a_2 activityProvider, int tag) {
      this.switchId = tag;

      this.activityProvider = activityProvider;
   }

   @Override
   public final Object get() {
      switch(this.switchId) {
      case 0:
         Activity activity = (Activity)this.activityProvider.get();
         a0_2.e(activity, "activity");
         return new AppVersionInfo(activity);
      case 1:
         Activity toastActivity = (Activity)this.activityProvider.get();
         a0_2.e(toastActivity, "activity");
         ToastMessenger messenger = new ToastMessenger(toastActivity);
         return messenger;
      case 2:
         // Gets the activity's resources, passing the names used in null-check messages.
         return android.support.v4.media.session.b_2.a((Activity)this.activityProvider.get(), "activity", "activity.resources");
      default:
         ApolloClient apolloClient = (ApolloClient)this.activityProvider.get();
         a0_2.e(apolloClient, "authApolloClient");
         ProfileApiRepository repository = new ProfileApiRepository(apolloClient);
         return repository;
      }
   }
}
