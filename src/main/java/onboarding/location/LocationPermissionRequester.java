package onboarding.location;

import functions.Function0;

import base.Unit;

/**
 * Runs a location permission check and reports the outcome through three callbacks: granted,
 * denied or error.
 */
public interface LocationPermissionRequester {
    void checkLocationPermission(Function0<Unit> aVar, Function0<Unit> aVar2, Function0<Unit> aVar3);
}
