/*
 * Immutable record of a release's code, label, digest and timestamp; the constructor takes the
 * code first, before the label.
 */
package app.filter;

import java.util.Date;

public final class ReleaseInfo {
    public final String label;
    public final String code;
    public final String digest;
    public final Date timestamp;

    public ReleaseInfo(String releaseCode, String label, String digest, Date timestamp) {
        this.label = label;
        code = releaseCode;
        this.digest = digest;
        this.timestamp = timestamp;
    }
}
