/*
 * Maps the cache file kinds to their filename extensions and back. A temporary file puts '.temp'
 * before the extension, e.g. '.temp.json'.
 */
package app.download;

import androidx.camera.core.StringBuilderFactory;

import com.airbnb.lottie.utils.Logger;

public enum CacheFileType {

    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    CacheFileType(String extension) {
        this.extension = extension;
    }

    public String tempExtension() {
        return StringBuilderFactory.create(".temp").append(extension).toString();
    }

    /**
     * Matches by suffix in declaration order. A name with neither suffix, e.g. 'a.txt', logs a
     * warning and is treated as JSON.
     */
    public static CacheFileType forFile(String fileName) {
        for (CacheFileType type : CacheFileType.values()) {
            if (fileName.endsWith(type.extension)) {
                return type;
            }
        }
        Logger.warning("Unable to find correct extension for " + fileName);
        return JSON;
    }

    @Override
    public String toString() {
        return extension;
    }
}
