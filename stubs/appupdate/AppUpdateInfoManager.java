// Stand-in for the Play in-app update manager under the name the tree uses (Play's app-update
// library is served, 2.1.0, but is not on the build yet: to replace this once the update check
// runs): starting an update opens the app's page in the store, where the update is taken.
package appupdate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import updates.UpdateInfo;

public class AppUpdateInfoManager {

    /** Starts the update the info offers, from the given activity. */
    public void startUpdate(UpdateInfo updateInfo, Activity activity) {
        Uri store = Uri.parse("market://details?id=" + activity.getPackageName());
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, store));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
