/*
 * Closes the onboarding fragment and records that location tracking was started. It then attaches
 * the fragment's location pulse tracker to the fragment's context together with the location
 * analytics listener, and starts the tracker. Dismissal and analytics always run, while the
 * tracker steps depend on a context being available.
 */
package onboarding.location;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.welvolin.onboarding.OnboardingFragment;

import kotlin.jvm.internal.Intrinsics;

import location.pulse.LocationPulseTracker;
import location.telematics.LocationSampleListener;

import kotlin.Unit;

public final class DismissAndStartLocationAction extends Lambda implements Function0 {

    public final OnboardingFragment fragment;

    public DismissAndStartLocationAction(OnboardingFragment onboardingFragment) {

        super(0);
        this.fragment = onboardingFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.dismiss();
        this.fragment.getOnboardingAnalytics().trackLocationStarted();
        OnboardingFragment onboardingFragment = this.fragment;
        Context context = onboardingFragment.getContext();
        // With no context, attaching and starting are skipped, but the dismissal and the analytics
        // event have already happened.
        if (context != null) {
            LocationPulseTracker locationPulseTracker = onboardingFragment.locationPulse;
            // Both fields are late-initialized. Reading either one before it is set throws
            // UninitializedPropertyAccessException naming that field.
            if (locationPulseTracker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("locationPulse");
                throw null;
            }
            LocationSampleListener locationSampleListener = onboardingFragment.locationAnalytics;
            if (locationSampleListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("locationAnalytics");
                throw null;
            }
            locationPulseTracker.attach(context, locationSampleListener);
            // The field is read again for start(), with the same uninitialized check, after attach
            // has been given the context and the listener.
            LocationPulseTracker locationPulseTracker2 = onboardingFragment.locationPulse;
            if (locationPulseTracker2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("locationPulse");
                throw null;
            } else {
                locationPulseTracker2.start();
            }
        }
        return Unit.INSTANCE;
    }
}
