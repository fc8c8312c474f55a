package com.salesforce.android.cases.core.internal.http.util;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;

import support.cases.FieldValues;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Custom GSON TypeAdapter for JSON default values responses that bundles all field values.
 */
public class DefaultValuesResponseAdapter extends TypeAdapter<FieldValues> {
    public Gson gson;

    private DefaultValuesResponseAdapter() {
        GsonBuilder gson = new GsonBuilder();
        gson.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        this.gson = gson.create();
    }
    @Override
    public final void write(JsonWriter out, FieldValues value) throws IOException {
        // Writing is not supported; this adapter only reads.
    }

    @Override
    public final FieldValues read(JsonReader in) throws IOException {
        // Parse into a generic tree so every key can be iterated, not only those CaseRecord
        // declares. A top level that is not an object throws here.
        JsonObject json = ((JsonElement) gson.fromJson(in, JsonElement.class)).getAsJsonObject();

        FieldValues result = gson.fromJson(json, FieldValues.class);

        // Every entry except the attributes entry becomes a field value
        HashMap<String, String> values = new HashMap<>();

        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            String key = entry.getKey();

            // Skip the attributes entry.
            if ("attributes".equals(key)) {
                continue;
            }

            // getAsString throws for arrays and objects, so any nested entry other than attributes
            // fails the whole read. Numbers keep their original text, so 3 stays "3".
            String value = entry.getValue().getAsString();

            values.put(key, value);
        }

        // Overwrites anything Gson mapped into values with the collected map.
        result.values = values;

        return result;
    }
}
