/*
 * Abstract base holding the id, URL and content type shared by attachment kinds, set once at
 * construction and exposed only through getters.
 */
package app.rentals;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MediaAttachment {
    /**
     * Marked transient, so Java serialization skips these fields.
     */
    private final transient String id;
    private final transient String url;
    private final transient String contentType;

    protected MediaAttachment(String id, String url, String contentType) {
        this.id = id;
        this.url = url;
        this.contentType = contentType;
    }

    /**
     * The marker argument is ignored; this simply forwards to the protected constructor.
     */
    public MediaAttachment(String id, String url, String contentType, DefaultConstructorMarker marker) {
        this(id, url, contentType);
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getContentType() {
        return contentType;
    }

}
