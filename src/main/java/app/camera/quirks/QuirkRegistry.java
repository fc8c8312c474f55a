/*
 * Builds the list of camera quirks that match this device once, when the class loads, and then
 * answers lookups by quirk class through getQuirk. Each check compares Build fields (manufacturer,
 * brand, model, device or SDK level) against rules or lists held by the quirk classes. Each match
 * adds one new instance, and the finished list is wrapped into quirks. Build fields don't change
 * while the process runs, so the result stays the same for its whole life.
 */
package app.camera.quirks;

import android.os.Build;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.Quirk;

public final class QuirkRegistry {
    public static final Quirks quirks;

    // Collects the quirks that apply to the current device.
    static {
        ArrayList arrayList = new ArrayList();
        // The manufacturer must equal "Google" exactly, case included, while the Samsung check
        // below uppercases the manufacturer before comparing.
        if (ZslSupport.models.contains(Build.MODEL) && "Google".equals(Build.MANUFACTURER) && Build.VERSION.SDK_INT >= 26) {
            arrayList.add(new ZslSupport());
        }
        if (CameraStateProvider.isAffectedDevice()) {
            arrayList.add(new CameraStateProvider());
        }
        List<String> list = Nexus4Quirk.models;
        "GOOGLE".equalsIgnoreCase(Build.BRAND);
        if (DeviceModelQuirk.matchesSecondDevices() || DeviceModelQuirk.matchesThirdDevices() || DeviceModelQuirk.matchesFirstDevices()) {
            arrayList.add(new DeviceModelQuirk());
        }
        List<String> list2 = UpperCaseModelQuirk.models;
        if (list2.contains(Build.MODEL.toUpperCase(Locale.US))) {
            arrayList.add(new UpperCaseModelQuirk());
        }
        List<String> list3 = GoogleDeviceQuirk.devices;
        if ("Google".equals(Build.MANUFACTURER) && GoogleDeviceQuirk.devices.contains(Build.DEVICE.toLowerCase(Locale.getDefault()))) {
            arrayList.add(new GoogleDeviceQuirk());
        }
        // Both values are uppercased with Locale.US before comparing, so a model reported as
        // "sm-a716b" becomes "SM-A716B" and matches the prefix.
        if ("SAMSUNG".equals(Build.MANUFACTURER.toUpperCase(Locale.US)) && Build.MODEL.toUpperCase(Locale.US).startsWith("SM-A716")) {
            arrayList.add(new MirrorQuirk());
        }
        if (DeviceCheckQuirk.matchesFirstDevices() || DeviceCheckQuirk.matchesSecondDevices()) {
            arrayList.add(new DeviceCheckQuirk());
        }
        HashSet hashSet = SprdLempQuirk.knownDevices;
        Locale locale = Locale.US;
        // Pair compares both members with equals, so a device reporting "SPRD" and "LEMP" is
        // lowercased to the stored ("sprd", "lemp") pair and matches.
        if (hashSet.contains(new Pair(Build.MANUFACTURER.toLowerCase(locale), Build.MODEL.toLowerCase(locale)))) {
            arrayList.add(new SprdLempQuirk());
        }
        if (CameraSizeProvider.isAffectedDevice()) {
            arrayList.add(new CameraSizeProvider());
        }
        if (Build.VERSION.SDK_INT <= 23) {
            arrayList.add(new LegacyApiQuirk());
        }
        quirks = new Quirks(arrayList);
    }

    /**
     * The unchecked cast relies on Quirks.get returning either an instance of cls or null when no
     * quirk of that class was registered.
     */
    public static <T extends Quirk> T getQuirk(Class<T> cls) {
        return (T) quirks.get(cls);
    }
}
