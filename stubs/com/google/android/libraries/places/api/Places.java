/*
 * Stand-in for com.google.android.libraries.places.api.Places of the Places SDK for Android, which
 * no registry here serves. Written for this project: initialize keeps the key, createClient gives
 * the stand-in client (answers from the platform Geocoder, see StandInPlacesClient).
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.api.net.StandInPlacesClient;

public final class Places {
    private static volatile String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        return new StandInPlacesClient(context.getApplicationContext());
    }
}
