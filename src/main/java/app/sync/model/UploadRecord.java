/*
 * Plain mutable holder for one upload item: its size, encryption flag and uploaded flag.
 */
package app.sync.model;

import java.util.Map;

public final class UploadRecord {
    public long id;
    public String sessionId;
    public long timestamp;
    public long sizeBytes;
    public Map<String, String> properties;
    public boolean isEncrypted;
    public boolean isUploaded;
}
