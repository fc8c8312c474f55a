/*
 * Reports free space on the data partition in kilobytes when the storage-info flag is on, or -1
 * when it is off, and declares a minimum API level of 14.
 */
package app.elnobex;

import android.os.Environment;
import android.os.StatFs;

import ads2.ClientConfig;
import ads2.ConfigFlags;

public class StorageInfo extends PlatformCompat {
    public StorageInfo() {
    }

    @Override
    public final long getAvailableStorageKb() {
        // Integer division truncates, so 1536 free bytes report 1.
        return ClientConfig.instance.flags.get(ConfigFlags.storageInfoEnabled).booleanValue() ? new StatFs(Environment.getDataDirectory().getAbsolutePath()).getAvailableBytes() / 1024 : -1;
    }

    @Override
    public final int getMinApiLevel() {
        return 14;
    }
}
