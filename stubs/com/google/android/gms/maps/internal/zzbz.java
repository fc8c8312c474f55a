// Stand-in (maps rendering): the maps SDK's creator loader. On a device it loads the map renderer
// from Google Play services, which Robolectric lacks; here the creator is the in-memory map of
// standin.maps.StandInMap, so MapView, GoogleMap, markers and the camera run through the served SDK's
// own classes.
package com.google.android.gms.maps.internal;

import android.content.Context;

public class zzbz {
    public static zze zza(Context context) throws com.google.android.gms.common.GooglePlayServicesNotAvailableException {
        return standin.maps.StandInMap.creator();
    }
}
