package activity;

import android.app.Activity;

import appupdate.AppUpdateInfoManager;

import navigation.RemoteConfigSource;

/**
 * activity and analytics are assigned after construction; presenter is fixed when the object is
 * built.
 */
public final class AppUpdateManager {
    public Activity activity;
    public AppUpdateInfoManager analytics;
    public final RemoteConfigSource presenter;

    public AppUpdateManager(RemoteConfigSource remoteConfigSource) {
        this.presenter = remoteConfigSource;
    }
}
