package com.salesforce.android.cases.core.internal.http.util;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;

import support.cases.CaseRecord;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Custom GSON TypeAdapter for JSON Case Detail responses that also bundles the custom fields.
 */
public class CaseDetailResponseAdapter extends TypeAdapter<CaseRecord> {
    public Gson gson;

    private CaseDetailResponseAdapter() {
        GsonBuilder gson = new GsonBuilder();
        gson.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        this.gson = gson.create();
    }

    @Override
    public final void write(JsonWriter out, CaseRecord value) throws IOException {
        // Writing is not supported; this adapter only reads.
    }

    @Override
    public final CaseRecord read(JsonReader in) throws IOException {
        // The payload is read as a generic tree first, so the same object can be mapped to
        // CaseRecord and also scanned for raw keys. getAsJsonObject throws if the top level is not
        // a JSON object.
        JsonObject json = ((JsonElement) gson.fromJson(in, JsonElement.class)).getAsJsonObject();

        CaseRecord result = gson.fromJson(json, CaseRecord.class);

        // For each custom field (field ending in "__c") we will turn that name/value pair into a field entry
        HashMap<String, String> fields = new HashMap<>();

        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            String key = entry.getKey();

            // Values come from the generic tree, where numbers keep their original text, so a
            // custom field value of 5 is stored as "5".
            if (key.endsWith("__c")) {
                fields.put(key, entry.getValue().getAsString());
            }
        }

        // This replaces whatever Gson mapped into fields. The map is empty when no key ends in
        // "__c".
        result.fields = fields;

        return result;
    }
}
