package com.welvolin.utils.android;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

public final class DefaultPermissionChecker implements PermissionChecker {
    public final Activity activity;

    @Override
    public final boolean isCameraPermanentlyDenied() {
        // The result is true when no rationale should be shown and the permission is not granted,
        // which is also the case before the first request.
        return !ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.CAMERA") && !(ContextCompat.checkSelfPermission(this.activity, "android.permission.CAMERA") == 0);
    }

    public DefaultPermissionChecker(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isLocationPermanentlyDenied() {
        // -2 is the value this helper returns for a permanently denied location permission.
        return androidx.core.content.PermissionChecker.checkSelfPermission(this.activity, "android.permission.ACCESS_FINE_LOCATION") == -2;
    }

    @Override
    public final boolean isLocationGranted() {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_FINE_LOCATION") == 0;
    }

    @Override
    public final boolean isCameraDenied() {
        return ContextCompat.checkSelfPermission(this.activity, "android.permission.CAMERA") != 0;
    }


}
