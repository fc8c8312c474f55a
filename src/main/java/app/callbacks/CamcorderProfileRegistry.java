/*
 * Builds one CameraEntry per camera id in the given set and keeps them in a map keyed by that id.
 * Every entry shares the same camera manager and the same profile source, whose two methods
 * forward straight to the static CamcorderProfile.get and CamcorderProfile.hasProfile lookups.
 */
package app.callbacks;

import android.content.Context;
import android.media.CamcorderProfile;

import androidx.camera.core.CameraUnavailableException;

import app.camera.CameraManagerCompat;
import concurrent.HandlerProvider;

import graphql.mapping.SurfaceManager;

import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

public final class CamcorderProfileRegistry implements SurfaceManager {

    /**
     * Raw map from each camera id string to its CameraEntry; an empty id set leaves it empty.
     */
    public final HashMap entries;
    public final RentalPeriodViewModel profileProvider;

    final class ProfilesProvider implements RentalPeriodViewModel {
        @Override
        public final CamcorderProfile get(int cameraId, int quality) {
            return CamcorderProfile.get(cameraId, quality);
        }

        @Override
        public final boolean hasProfile(int cameraId, int quality) {
            return CamcorderProfile.hasProfile(cameraId, quality);
        }
    }

    public CamcorderProfileRegistry(Context androidContext, Object cameraFactoryInstance, Set<String> availableCameraIds) throws CameraUnavailableException {
        RentalPeriodViewModel profileInterfaceInstance = new ProfilesProvider();
        this.entries = new HashMap<>();
        this.profileProvider = profileInterfaceInstance;
        // An object that is already a CameraManagerCompat is reused; anything else, including
        // null, makes a new one from the context and the handler from HandlerProvider.
        CameraManagerCompat cameraManagerInstance = (cameraFactoryInstance instanceof CameraManagerCompat)
                ? ((CameraManagerCompat) cameraFactoryInstance)
                : CameraManagerCompat.createCompat(androidContext, HandlerProvider.get());

        Objects.requireNonNull(androidContext);
        for (String cameraId : availableCameraIds) {
            this.entries.put(cameraId, new CameraEntry(androidContext, cameraId, cameraManagerInstance, this.profileProvider));
        }
    }

}
