/*
 * A FileEntry whose age is measured from the file's last-modified time, falling back to the base
 * age when that time is unknown.
 */
package app.requests;

import app.files.FileTimestamps;
import app.requests.base.FileEntry;

import com.instabug.library.util.TimeUtils;

import java.io.File;

public final class FileAgeTracker extends FileEntry {

    public FileAgeTracker(File file) {
        super(file);
    }

    @Override
    public final long getAge() {
        long lastModifiedValue = FileTimestamps.getLastModified(file);
        // -1 means no timestamp was found; otherwise, for example, a file modified at 1,000 ms and
        // read at 5,000 ms is 4,000 ms old.
        if (lastModifiedValue == -1) {
            return super.getAge();
        } else {
            return TimeUtils.currentTimeMillis() - lastModifiedValue;
        }
    }

}
