/*
 * Builds one of four objects from a single provider, picked by the tag fixed in the constructor.
 * Tag 0 makes an AppVersionInfo from an Activity, and tag 1 makes a ToastMessenger from one. Tag 2
 * returns what a static helper gives back for the activity and two strings. Any other tag builds a
 * ProfileApiRepository.
 */
package app.di3;

import android.app.Activity;

import com.apollographql.apollo.ApolloClient;
import app.ui.widget.ToastMessenger;
import io.AppVersionInfo;
import dagger.internal.Factory;
import profile.repository.ProfileApiRepository;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Despite its field name, activityProvider supplies an ApolloClient in the default case, not
 * an Activity; the tag decides the expected type.
 */
public final class ActivityServiceProvider implements Factory {
   public final int switchId;
   public final Provider activityProvider;

   public ActivityServiceProvider(Provider activityProvider, int tag) {
      this.switchId = tag;

      this.activityProvider = activityProvider;
   }

   @Override
   public final Object get() {
      // The tag never changes after construction, so each instance always takes the same branch.
      // If the provider yields an object of another type than the branch casts to, get throws
      // ClassCastException.
      switch(this.switchId) {
      case 0:
         Activity activity = (Activity)this.activityProvider.get();
         // checkNotNullParameter throws when the provider yields null, so the constructor never
         // runs with a null activity.
         Intrinsics.checkNotNullParameter(activity, "activity");
         return new AppVersionInfo(activity);
      case 1:
         Activity toastActivity = (Activity)this.activityProvider.get();
         Intrinsics.checkNotNullParameter(toastActivity, "activity");
         ToastMessenger messenger = new ToastMessenger(toastActivity);
         return messenger;
      case 2:
         return android.support.v4.media.session.b_2.a((Activity)this.activityProvider.get(), "activity", "activity.resources");
      // Every tag other than 0, 1 and 2 lands here, including negative ones.
      default:
         ApolloClient apolloClient = (ApolloClient)this.activityProvider.get();
         Intrinsics.checkNotNullParameter(apolloClient, "authApolloClient");
         ProfileApiRepository repository = new ProfileApiRepository(apolloClient);
         return repository;
      }
   }
}
