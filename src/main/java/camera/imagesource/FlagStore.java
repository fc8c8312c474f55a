/*
 * Holds the application context and one shared default set of five flags, all false, packed into a
 * boolean array by position.
 */
package camera.imagesource;

import android.content.Context;

public final class FlagStore {
    /**
     * A public mutable static, so a change to its array is seen by every user of defaults.
     */
    public static Flags defaults = new FlagStore.Flags(
            false,
            false,
            false,
            false,
            false
    );

    public Context appContext;

    public FlagStore(Context context) {
        appContext= context.getApplicationContext();
    }

    public static final class Flags {
        public boolean[] values;

        public Flags(
                boolean previewSizeFound,
                boolean pictureSizeFound,
                boolean mipFound,
                boolean supportsAuto,
                boolean supportsFlash
        ) {
            // Positions follow the constructor order: 0 preview size found, 1 picture size found,
            // 2 mip found, 3 auto support, 4 flash support.
            values = new boolean[5];
            values[0] = previewSizeFound;
            values[1] = pictureSizeFound;
            values[2] = mipFound;
            values[3] = supportsAuto;
            values[4] = supportsFlash;
        }
    }
}
