/*
 * Holds a static, mutable set of two device name strings and declares nothing else.
 */
package app.camera.quirks;

import java.util.Arrays;
import java.util.HashSet;

import app.providers.ServiceProvider;

public final class DeviceBlocklistQuirk implements ServiceProvider {
    public static final HashSet blockedDevices = new HashSet(Arrays.asList("heroqltevzw", "heroqltetmo"));
}
