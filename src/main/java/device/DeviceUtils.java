package device;

/**
 * Copies a range of a byte array into a new array.
 */
public interface DeviceUtils {
    byte[] copyBytes(byte[] bytes, int offset, int length);
}
