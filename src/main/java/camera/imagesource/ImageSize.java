/*
 * A width and height pair compared by value, so equal dimensions give equal objects and equal hash
 * codes; the fields stay public and mutable.
 */
package camera.imagesource;

public final class ImageSize {
    public int width;

    public int height;

    @Override
    public boolean equals(Object other) {
        while (other instanceof ImageSize) {
            if (this == other) {
                return true;
            }

            ImageSize otherSize = (ImageSize) other;
            return otherSize.width == this.width && otherSize.height == this.height;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // For 640×480 this gives 31 * 640 + 480 = 20320.
        return 31 * width + height;
    }

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

}
