package com.welvolin.utils.android;

/**
 * Camera and location permission queries behind DefaultPermissionChecker.
 */
public interface PermissionChecker {
    public boolean isCameraPermanentlyDenied();

    public boolean isCameraDenied();

    public boolean isLocationPermanentlyDenied();

    boolean isLocationGranted();
}
