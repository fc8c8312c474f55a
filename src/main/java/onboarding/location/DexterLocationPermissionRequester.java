/*
 * Requests location permissions through the Dexter library and reports the outcome through three
 * callbacks. checkLocationPermission builds the permission list for the running Android version
 * and registers the nested listener, which calls onGranted or onDenied when Dexter reports the
 * results. A ChatSyncListener built with onError is registered as Dexter's error listener. When a
 * rationale would be shown, the listener continues the request without showing anything.
 */
package onboarding.location;

import android.app.Activity;
import android.os.Build;


import app.adapters.ChatSyncListener;

import kotlin.jvm.functions.Function0;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class DexterLocationPermissionRequester implements LocationPermissionRequester {
  public final Activity activity;
  
  public DexterLocationPermissionRequester(Activity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void checkLocationPermission(Function0<Unit> onGranted, Function0<Unit> onDenied, Function0<Unit> onError) {
    // Background location has to be requested separately from Android Q on
    List list = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        ? CollectionsKt.listOf(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"})
        : CollectionsKt.listOf("android.permission.ACCESS_FINE_LOCATION");
    // The activity given at construction hosts the request; both listeners are attached before
    // check() is called.
    Dexter.withActivity(activity)
        .withPermissions(list)
        .withListener(new PermissionCheckListener(onGranted , onDenied ))
        .withErrorListener(new ChatSyncListener(onError, 4))
        .check();
  }
  
  public static final class PermissionCheckListener implements MultiplePermissionsListener {
    private final Function0<Unit> onGranted;

    private final Function0<Unit> onDenied;
    
    public PermissionCheckListener(Function0<Unit> onGranted, Function0<Unit> onDenied) {
      this.onGranted = onGranted;
      this.onDenied = onDenied;
    }
    
    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
      // Goes on to the system prompt directly; a null token is simply skipped.
      if (token != null) token.continuePermissionRequest();
    }
    
    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
      // Granted as soon as fine location is among the granted permissions
      boolean hasPermission = false;
      // A null report or a null granted list counts as denied.
      if (report != null) {
        List<PermissionGrantedResponse> grantedResponses = report.getGrantedPermissionResponses();
        if (grantedResponses != null) {
          // The granted names are collected first and then searched for fine location only, so
          // whether background location was granted or refused does not change the outcome.
          ArrayList<String> grantedNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(grantedResponses, 10));
          for (PermissionGrantedResponse response : grantedResponses) {
            grantedNames.add(response.getPermissionName());
          }
          for (String permission : grantedNames) {
            if (Intrinsics.areEqual(permission, "android.permission.ACCESS_FINE_LOCATION")) {
              hasPermission = true;
              break;
            }
          }
        }
      }
      // Each report runs exactly one of onGranted or onDenied.
      if (hasPermission) {
        onGranted.invoke();
      } else {
        onDenied.invoke();
      }
    }
  }
}
