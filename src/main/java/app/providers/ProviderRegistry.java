/*
 * Builds one Quirks collection when the class loads and hands out entries by class. The default
 * provider is always present; the device-specific one is added only when both brand and model
 * match one of two pairs.
 */
package app.providers;

import android.os.Build;

import java.util.ArrayList;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

public final class ProviderRegistry {

    public static final Quirks providers;

    static {
        ArrayList<Quirk> list = new ArrayList<>();
        if (isProblematicDevice()) {
            list.add(new HuaweiHonorProvider());
        }
        list.add(new DefaultProvider());
        providers = new Quirks(list);
    }

    public static <T extends Quirk> T getProvider(Class<T> providerClass) {
        return providers.get(providerClass);
    }

    /**
     * Brand and model are compared case-insensitively, and both must match the same pair.
     */
    private static boolean isProblematicDevice() {
        return ("HUAWEI".equalsIgnoreCase(Build.BRAND) && "SNE-LX1".equalsIgnoreCase(Build.MODEL))
                || ("HONOR".equalsIgnoreCase(Build.BRAND) && "STK-LX1".equalsIgnoreCase(Build.MODEL));
    }
}
