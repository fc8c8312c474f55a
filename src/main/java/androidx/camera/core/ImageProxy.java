/*
 * Interface for a closable image that can be asked for its platform image, planes, format, size,
 * crop rectangle and metadata.
 */
package androidx.camera.core;

import android.graphics.Rect;
import android.media.Image;

public interface ImageProxy extends AutoCloseable {

    @Override
    void close();
    Image getImage();
    ImageProxy.PlaneProxy[] getPlanes();
    int getFormat();
    int getHeight();
    int getWidth();
    Rect getCropRect();
    ImageInfo getImageInfo();

    public interface PlaneProxy {

    }
}
