/*
 * Contract for a location permission check; the shown implementation takes onGranted, onDenied and
 * onError in that order.
 */
package onboarding.location;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public interface LocationPermissionRequester {
    void checkLocationPermission(Function0<Unit> aVar, Function0<Unit> aVar2, Function0<Unit> aVar3);
}
