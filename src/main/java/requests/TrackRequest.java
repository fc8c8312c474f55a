/*
 * Records a named event with an optional user id, a required anonymous id, a properties map and an
 * SDK context, mapped to userId, anonymousId, event, properties and context. Building the object
 * throws on a null anonymousId or event. properties and context are the only fields that are not
 * final.
 */
package requests;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class TrackRequest {
    @SerializedName("userId")
    private final String userId;
    @SerializedName("anonymousId")
    private final String anonymousId;
    @SerializedName("event")
    private final String event;
    @SerializedName("properties")
    private Map<String, ? extends Object> properties;
    @SerializedName("context")
    private SdkInfo context;

    public TrackRequest(String userId, String anonymousId, String event, Map<String, ? extends Object> properties, SdkInfo context) {
        Intrinsics.checkNotNullParameter(anonymousId, "anonymousId");
        Intrinsics.checkNotNullParameter(event, "event");
        this.userId = userId;
        this.anonymousId = anonymousId;
        this.event = event;
        this.properties = properties;
        this.context = context;
    }


}
