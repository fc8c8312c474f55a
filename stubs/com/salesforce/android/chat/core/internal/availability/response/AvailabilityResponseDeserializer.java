// Stand-in for the support-chat SDK (not served): reads
// an availability answer ({"available": true|false}) for the server pod.
package com.salesforce.android.chat.core.internal.availability.response;

import availabilitymodel.AvailabilityResponse;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class AvailabilityResponseDeserializer implements JsonDeserializer<AvailabilityResponse> {
    public final String serverPod;

    public AvailabilityResponseDeserializer(String serverPod) {
        this.serverPod = serverPod;
    }

    @Override
    public AvailabilityResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonElement available = json.getAsJsonObject().get("available");
        return new AvailabilityResponse(available != null && available.getAsBoolean());
    }
}
