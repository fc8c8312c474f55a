/*
 * Links a user id, which may be null, to a required anonymous id and an SDK context, mapped to
 * userId, anonymousId and context. Building the object throws only when anonymousId is null.
 */
package requests;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class IdentifyRequest {
    @SerializedName("userId")
    private final String userId;
    @SerializedName("anonymousId")
    private final String anonymousId;
    @SerializedName("context")
    private final SdkInfo context;

    public IdentifyRequest(String userId, String anonymousId, SdkInfo context) {
        Intrinsics.checkNotNullParameter(anonymousId, "anonymousId");
        this.userId = userId;
        this.anonymousId = anonymousId;
        this.context = context;
    }
}
