/*
 * Reads, once at construction, the sizes a camera can output in the PRIVATE image format, and
 * keeps them in a fixed-size list for later queries.
 */
package app.camera.quirks;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import androidx.camera.core.Logger;

import app.camera.CameraCharacteristicsCache;
import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CamcorderResolutionQuirk implements Quirk {
    public final List<Size> mSupportedResolutions;

    public CamcorderResolutionQuirk(CameraCharacteristicsCache cameraCharacteristicsCache) {
        StreamConfigurationMap streamConfigurationMap = cameraCharacteristicsCache.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        // A missing map is only logged, and construction still goes on and ends with an empty
        // list.
        if (streamConfigurationMap == null) {
            Logger.e("CamcorderProfileResolutionQuirk", "StreamConfigurationMap is null");
        }
        Size[] outputSizes = streamConfigurationMap != null ? streamConfigurationMap.getOutputSizes(ImageFormat.PRIVATE) : null;
        // getOutputSizes may also return null, which gives the empty list. The clone gives the
        // list its own array, so the list does not share storage with the array the map returned.
        this.mSupportedResolutions = outputSizes != null ? Arrays.asList(outputSizes.clone()) : Collections.emptyList();
        Logger.d("CamcorderProfileResolutionQuirk", "mSupportedResolutions = " + this.mSupportedResolutions);
    }
}
