package activity;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.welvolin.chat.channels.ChannelCallbacks;

import navigation.RemoteConfigSource;

/**
 * activity and analytics are assigned after construction; presenter is fixed when the object is
 * built.
 */
public final class AppUpdateManager {
    /** The request code the update flow's result comes back with. */
    public static final int REQUEST_CODE = 530;

    public Activity activity;
    public com.google.android.play.core.appupdate.AppUpdateManager analytics;
    public final RemoteConfigSource presenter;

    public AppUpdateManager(RemoteConfigSource remoteConfigSource) {
        this.presenter = remoteConfigSource;
    }

    /**
     * The in-app update check of the home screen: asks Play for the update info; when the store
     * has a version stale for at least "days_to_update" days (ChannelCallbacks' update-info role),
     * the update flow starts over this activity. Play's update manager is the one already handed
     * in, else the app's own.
     */
    public void checkForUpdate(Activity activity) {
        this.activity = activity;
        if (this.analytics == null) {
            this.analytics = AppUpdateManagerFactory.create(activity);
        }
        this.analytics.getAppUpdateInfo().addOnSuccessListener(new ChannelCallbacks(this, 0));
    }
}
