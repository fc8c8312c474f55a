/*
 * Prompts for location permission through onboarding at most once per gate instance.
 * requestLocationPermission asks the permission helper first. If location is neither granted nor
 * permanently denied and the location request code is not yet recorded, it shows onboarding and
 * records the code. When the onboarding dialog is dismissed, the callback calls
 * requestLocationPermission again; that call finds the code recorded and does nothing.
 */
package app.home;

import app.chat.ChatRepository;
import app.driver.SessionStore;
import app.ui.widget.ToastNotifier;

import kotlin.jvm.internal.Lambda;

import com.welvolin.utils.android.PermissionChecker;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashSet;

import kotlin.Unit;

import onboarding.location.PermissionRequestCode;
import kotlin.jvm.functions.Function0;

public final class LocationPermissionGate {
    public final PermissionChecker permissionHelper;
    public final OnboardingNavigator navigator;
    public final SessionStore locationChecker;
    public final ChatRepository tracker;
    public final ToastNotifier messenger;
    /**
     * Request codes for which onboarding has already been shown, so repeat calls do not reopen it.
     */
    public final HashSet<PermissionRequestCode> requestedPermissions;
    public final CompositeDisposable disposables;

    public LocationPermissionGate(PermissionChecker permissionHelper,
            OnboardingNavigator navigator,
            SessionStore locationChecker,
            ChatRepository tracker,
            ToastNotifier messenger) {
        this.permissionHelper = permissionHelper;
        this.navigator = navigator;
        this.locationChecker = locationChecker;
        this.tracker = tracker;
        this.messenger = messenger;
        this.requestedPermissions = new HashSet<>();
        this.disposables = new CompositeDisposable();
    }

    public final void requestLocationPermission() {
        if (!this.permissionHelper.isLocationGranted() && !this.permissionHelper.isLocationPermanentlyDenied()) {
            HashSet<PermissionRequestCode> requestedPermissions = this.requestedPermissions;
            PermissionRequestCode requestCode = PermissionRequestCode.LOCATION_PERMISSION;
            // Duplicates are skipped: once LOCATION_PERMISSION is in the set, every later call
            // returns without showing anything.
            if (!requestedPermissions.contains(requestCode)) {
                navigator.showOnboarding(requestCode, new LocationRequestCallback());
                requestedPermissions.add(requestCode);
            }
        }
    }

    // Asks again once the onboarding screen has been dismissed.
    private final class LocationRequestCallback extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            requestLocationPermission();
            return Unit.INSTANCE;
        }

        public LocationRequestCallback() {
            super(0);
        }
    }
}
