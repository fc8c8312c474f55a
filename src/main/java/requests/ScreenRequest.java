/*
 * Records a named screen view with an optional user id, a required anonymous id, a properties map
 * and an SDK context. Building the object throws on a null anonymousId or name.
 */
package requests;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class ScreenRequest {
    @SerializedName("userId")
    private final String userId;
    @SerializedName("anonymousId")
    private final String anonymousId;
    @SerializedName("name")
    private final String name;
    @SerializedName("properties")
    private final Map<String, Object> properties;
    @SerializedName("context")
    private final SdkInfo context;

    public ScreenRequest(String userId, String anonymousId, String name, Map<String, ? extends Object> props, SdkInfo sdkInfo) {
        Intrinsics.checkNotNullParameter(anonymousId, "anonymousId");
        Intrinsics.checkNotNullParameter(name, "name");
        this.userId = userId;
        this.anonymousId = anonymousId;
        this.name = name;
        // The cast changes only the static type to Map<String, Object>; the same map object is
        // stored.
        this.properties = (Map<String, Object>) props;
        this.context = sdkInfo;
    }
}
