/*
 * Answers camera and location permission questions for one activity. Camera counts as permanently
 * denied when it is not granted and the system would not show a rationale. Location counts as
 * permanently denied only when the check reports a denial through app ops. The other two methods
 * are plain grant checks.
 */
package com.welvolin.utils.android;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

public final class DefaultPermissionChecker implements PermissionChecker {
    public final Activity activity;

    @Override
    public final boolean isCameraPermanentlyDenied() {
        // shouldShowRequestPermissionRationale is also false before the permission has ever been
        // requested, so a camera permission that was never asked for reports true here.
        return !ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.CAMERA") && !(ContextCompat.checkSelfPermission(this.activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED);
    }

    public DefaultPermissionChecker(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isLocationPermanentlyDenied() {
        // A denial through app ops counts as a permanently denied location permission.
        return androidx.core.content.PermissionChecker.checkSelfPermission(this.activity, "android.permission.ACCESS_FINE_LOCATION") == androidx.core.content.PermissionChecker.PERMISSION_DENIED_APP_OP;
    }

    @Override
    public final boolean isLocationGranted() {
        return ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public final boolean isCameraDenied() {
        return ContextCompat.checkSelfPermission(this.activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED;
    }


}
