/*
 * Holds a JSON primitive as text, plus a flag telling whether it is a string. The constructor
 * stores body.toString(), so a number or boolean body keeps its textual form. toString wraps
 * strings in double quotes, escaping characters through JsonEscapeTable, and returns non-strings
 * verbatim.
 */
package json;

import kotlin.jvm.internal.Intrinsics;

import json.internal.JsonEscapeTable;

import kotlin.jvm.internal.Reflection;

public final class JsonLiteral extends JsonPrimitive {

    /**
     * Indicates whether this JSON element is a string, or may be interpreted as a valid boolean value or number
     */
    public final boolean isString;

    public final String content;

    /**
     * Creates an instance of literal Json element from the given [body].
     */
    public JsonLiteral(Object body, boolean isString) {
        super(null);
        Intrinsics.checkNotNullParameter(body, "body");
        this.isString = isString;
        this.content = body.toString();
    }

    @Override
    public String getContent() {
        return this.content;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires exactly the JsonLiteral class, compared as Kotlin classes, and then matching
        // isString and content. So 1 as a string never equals 1 as a number.
        if (other != null && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(JsonLiteral.class), Reflection.getOrCreateKotlinClass(other.getClass()))) {
            JsonLiteral otherLiteral = (JsonLiteral) other;
            if (this.isString != otherLiteral.isString) {
                return false;
            }
            return Intrinsics.areEqual(this.content, otherLiteral.content);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true, so the string a hashes to 1231*31 + 97 = 38258.
        int result = Boolean.valueOf(this.isString).hashCode();
        return (result * 31) + this.content.hashCode();
    }

    @Override
    public String toString() {
        if (!this.isString) {
            return this.content;
        }
        StringBuilder builder = new StringBuilder();
        String value = this.content;
        builder.append('"');
        int length = value.length();
        int start = 0;
        for (int index = 0; index < length; index++) {
            char ch = value.charAt(index);
            String[] escapeTable = JsonEscapeTable.ESCAPE_TABLE;
            // Characters at or beyond the table length, and those with a null entry, are not
            // copied one by one but later in bulk as part of a run.
            if (ch < escapeTable.length) {
                String escaped = escapeTable[ch];
                if (escaped != null) {
                    builder.append(value, start, index);
                    builder.append(escaped);
                    start = index + 1;
                }
            }
        }
        return builder.append(value, start, length).append('"').toString();
    }
}
