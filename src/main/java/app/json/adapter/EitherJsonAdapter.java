/*
 * Gson serializer and deserializer for a two-sided LoopBound value, whose Success case holds the
 * left value and whose ChangelogTimestamp case holds the right. On the wire each value is an
 * object with a single "left" or "right" key, and subclasses supply the four per-side conversions.
 * When built with supportCompat, deserialization also accepts a bare element with no wrapper key.
 * It does so by trying the left conversion and then the right.
 */
package app.json.adapter;

import com.google.gson.JsonParseException;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

import app.util.LoopBound;

public abstract class EitherJsonAdapter<A, B> implements JsonSerializer<LoopBound<? extends A, ? extends B>>, JsonDeserializer<LoopBound<? extends A, ? extends B>> {

    /**
     * When true, unwrapped JSON is accepted by trial decoding instead of yielding null.
     */
    private final boolean supportCompat;

    public abstract A deserializeLeft(JsonDeserializationContext context, JsonElement json);

    public abstract B deserializeRight(JsonDeserializationContext context, JsonElement json);

    public abstract JsonElement serializeLeft(JsonSerializationContext context, A left);

    public abstract JsonElement serializeRight(JsonSerializationContext context, B right);

    public EitherJsonAdapter(boolean supportCompat) {

        this.supportCompat = supportCompat;
    }

    @Override
    public LoopBound<A, B> deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {

        // Kotlin null checks: a null argument throws at once instead of failing deeper in.
        Intrinsics.checkNotNullParameter(jsonElement, "jsonElement");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(context, "context");

        if (jsonElement instanceof JsonObject) {
            JsonObject json = jsonElement.getAsJsonObject();
            // "left" is checked first, so {"left":1,"right":2} reads as the left value and the
            // right is ignored.
            if (json.has("left")) {
                JsonElement leftJson = json.get("left");
                Intrinsics.checkNotNullExpressionValue(leftJson, "json.get(\"left\")");
                A deserializedLeft = deserializeLeft(context, leftJson);
                return new LoopBound.Success(deserializedLeft);
            } else if (json.has("right")) {
                JsonElement rightJson = json.get("right");
                Intrinsics.checkNotNullExpressionValue(rightJson, "json.get(\"right\")");
                B deserializedRight = deserializeRight(context, rightJson);
                return new LoopBound.ChangelogTimestamp(deserializedRight);
            }
        }

        // Without a wrapper key, try reading the whole element as the left, then as the right value.
        if (supportCompat) {
            // A failed attempt's exception is swallowed, and a null result also counts as failure,
            // so the right side gets its turn. Example: with left reading numbers and right
            // reading strings, "abc" fails as left and becomes ChangelogTimestamp("abc").
            LoopBound.Success followingLeft = null;
            try {
                A deserializedLeftCompat = deserializeLeft(context, jsonElement);
                followingLeft =
                        deserializedLeftCompat == null ? null : new LoopBound.Success(deserializedLeftCompat);
            } catch (Exception exception) {
            }

            LoopBound.ChangelogTimestamp followingRight = null;

            if (followingLeft != null) {
                return followingLeft;
            }

            try {
                B deserializedRightCompat = deserializeRight(context, jsonElement);
                followingRight =
                        deserializedRightCompat == null ? null : new LoopBound.ChangelogTimestamp(deserializedRightCompat);
            } catch (Exception exception) {
            }

            if (followingRight != null) {
                return followingRight;
            }
        }

        // Reached for a non-object, or an object with neither key, when compat is off, and also
        // when both compat attempts fail.
        return null;
    }

    @Override
    public JsonElement serialize(LoopBound<? extends A, ? extends B> either, Type type, JsonSerializationContext context) {

        Intrinsics.checkNotNullParameter(either, "either");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(context, "context");

        // A LoopBound that is neither case serializes to an empty object {}. Deserialize turns
        // that back into null unless a compat attempt succeeds.
        JsonObject json = new JsonObject();
        if (either instanceof LoopBound.Success) {
            json.add("left", serializeLeft(context, (A) ((LoopBound.Success) either).value));
        } else if (either instanceof LoopBound.ChangelogTimestamp) {
            json.add("right", serializeRight(context, (B) ((LoopBound.ChangelogTimestamp) either).value));
        }

        return json;
    }
}
