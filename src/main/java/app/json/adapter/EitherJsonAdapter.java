package app.json.adapter;

import com.google.gson.JsonParseException;

import json2.m_2;
import json2.n_2;
import json2.o_2;
import json2.q;
import json2.t_2;
import json2.u_2;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

import app.util.LoopBound;

/**
 * Writes an either as an object with a single "left" or "right" key, and reads that form back.
 */
public abstract class EitherJsonAdapter<A, B> implements u_2<LoopBound<? extends A, ? extends B>>, n_2<LoopBound<? extends A, ? extends B>> {

    /**
     * When true, bare values without a wrapper key are also accepted.
     */
    private final boolean supportCompat;

    public abstract A deserializeLeft(m_2 context, o_2 json);

    public abstract B deserializeRight(m_2 context, o_2 json);

    public abstract o_2 serializeLeft(t_2 context, A left);

    public abstract o_2 serializeRight(t_2 context, B right);

    public EitherJsonAdapter(boolean supportCompat) {

        this.supportCompat = supportCompat;
    }

    @Override
    public LoopBound<A, B> deserialize(o_2 jsonElement, Type type, m_2 context) throws JsonParseException {

        Intrinsics.checkNotNullParameter(jsonElement, "jsonElement");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(context, "context");

        // Objects with neither key fall through to the compatibility path below.
        if (jsonElement instanceof q) {
            q json = jsonElement.t();
            // "left" is checked first, so an object carrying both keys decodes as left.
            if (json.K("left")) {
                o_2 leftJson = json.H("left");
                Intrinsics.checkNotNullExpressionValue(leftJson, "json.get(\"left\")");
                A deserializedLeft = deserializeLeft(context, leftJson);
                return new LoopBound.Success(deserializedLeft);
            } else if (json.K("right")) {
                o_2 rightJson = json.H("right");
                Intrinsics.checkNotNullExpressionValue(rightJson, "json.get(\"right\")");
                B deserializedRight = deserializeRight(context, rightJson);
                return new LoopBound.ChangelogTimestamp(deserializedRight);
            }
        }

        // Without a wrapper key, try reading the whole element as the left, then as the right value.
        if (supportCompat) {
            // Exceptions from either attempt are swallowed, and a null result also counts as
            // failure. The right attempt runs only when the left one yields nothing.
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

        // Null when neither key is present and compat is off, or when both attempts fail.
        return null;
    }

    @Override
    public o_2 serialize(LoopBound<? extends A, ? extends B> either, Type type, t_2 context) {

        Intrinsics.checkNotNullParameter(either, "either");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(context, "context");

        q json = new q();
        // A value of any other subtype is written as an empty object.
        if (either instanceof LoopBound.Success) {
            json.A("left", serializeLeft(context, (A) ((LoopBound.Success) either).value));
        } else if (either instanceof LoopBound.ChangelogTimestamp) {
            json.A("right", serializeRight(context, (B) ((LoopBound.ChangelogTimestamp) either).value));
        }

        return json;
    }
}
