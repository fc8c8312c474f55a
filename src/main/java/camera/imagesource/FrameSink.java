/*
 * Empty marker type for picture callbacks passed to takePicture.
 */
package camera.imagesource;

public interface FrameSink {
}
