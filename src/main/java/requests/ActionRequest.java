/*
 * Pairs a required action name with an optional payload whose single client string is also
 * required, mapped to action, payload and client. Building the object throws on a null action or a
 * null client, but a null payload is accepted.
 */
package requests;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ActionRequest {
    @SerializedName("action")
    private final String action;
    @SerializedName("payload")
    private final ActionPayload payload;

    public ActionRequest(String action, ActionPayload payload) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.action = action;
        this.payload = payload;
    }

    public static final class ActionPayload {
        @SerializedName("client")
        private final String client;

        public ActionPayload(String client) {
            Intrinsics.checkNotNullParameter(client, "client");
            this.client = client;
        }
    }


}
