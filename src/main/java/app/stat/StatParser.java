/*
 * Turns one stored JSON string back into a KeyedStat, returning null rather than throwing for any
 * input it cannot handle. It parses the text, reads the "type" member as a string and maps it
 * through StatType.Companion.fromValue. When the type is supported, it deserializes the whole
 * string with the shared Gson instance from JsonConverter. FEATURE_LOCAL_CACHE is the only type
 * with a case, so every other recognized type also ends in null.
 */
package app.stat;

import kotlin.jvm.internal.Reflection;

import app.log2.Logger2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import kotlin.jvm.internal.Intrinsics;

import app.subscription.JsonConverter;

import java.math.BigDecimal;
import java.math.BigInteger;

import kotlin.reflect.KClass;

public final class StatParser {
    /**
     * Takes the raw string as stored in the daily preference store, as SendStatsTask passes it.
     */
    public static final KeyedStat parseStat(String statJson) {
        JsonObject root = null;
        try {
            // Malformed text, or valid JSON whose root is not an object, throws here. root then
            // stays null and the method returns null.
            root = JsonParser.parseString(statJson).getAsJsonObject();
        } catch (Exception ignored) {
        }

        if (root == null) {
            return null;
        }

        // Reads the "type" member as a String.
        String type;
        // A missing member gives type null.
        if (root.has("type")) {
            try {
                JsonElement element = root.get("type");
                if (element instanceof JsonPrimitive) {
                    JsonElement typeElement = root.get("type");
                    Intrinsics.checkNotNullExpressionValue(typeElement, "this[key]");
                    try {
                        // The requested class is String's, so in this chain the branch taking
                        // effect is the getAsString one. A numeric or boolean primitive comes back
                        // from Gson as its string form.
                        KClass kClass = Reflection.getOrCreateKotlinClass(String.class);
                        if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(byte.class))) {
                            type = (String) (Object) Byte.valueOf(typeElement.getAsByte());
                        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(short.class))) {
                            type = (String) (Object) Short.valueOf(typeElement.getAsShort());
                        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(int.class))) {
                            type = (String) (Object) Integer.valueOf(typeElement.getAsInt());
                        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(long.class))) {
                            type = (String) (Object) Long.valueOf(typeElement.getAsLong());
                        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(float.class))) {
                            type = (String) (Object) Float.valueOf(typeElement.getAsFloat());
                        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(double.class))) {
                            type = (String) (Object) Double.valueOf(typeElement.getAsDouble());
                        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(BigDecimal.class))) {
                            type = (String) (Object) typeElement.getAsBigDecimal();
                        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(BigInteger.class))) {
                            type = (String) (Object) typeElement.getAsBigInteger();
                        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(char.class))) {
                            type = (String) (Object) Character.valueOf(typeElement.getAsCharacter());
                        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(String.class))) {
                            type = typeElement.getAsString();
                        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(boolean.class))) {
                            type = (String) (Object) Boolean.valueOf(typeElement.getAsBoolean());
                        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(JsonObject.class))) {
                            type = (String) (Object) typeElement.getAsJsonObject();
                        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(JsonPrimitive.class))) {
                            type = (String) (Object) typeElement.getAsJsonPrimitive();
                        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(JsonArray.class))) {
                            type = (String) (Object) typeElement.getAsJsonArray();
                        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(JsonNull.class))) {
                            type = (String) (Object) typeElement.getAsJsonNull();
                        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(JsonElement.class))) {
                            type = (String) (Object) typeElement;
                        } else {
                            type = null;
                        }
                    } catch (Exception e) {
                        if (!(typeElement instanceof JsonNull)) {
                            Logger2.info("Json parse expected : " + String.class.getSimpleName() + ", actual: " + typeElement);
                        }
                        type = null;
                    }
                } else if (element instanceof JsonObject) {
                    type = (String) (Object) root.get("type");
                } else if (element instanceof JsonArray) {
                    type = (String) (Object) root.get("type");
                } else {
                    type = null;
                }
            } catch (Exception e) {
                Logger2.error((Throwable)e);
                type = null;
            }
        } else {
            type = null;
        }

        // When fromValue gives no StatType, the stored stat is discarded.
        StatType statType = StatType.Companion.fromValue(type);
        if (statType == null) {
            return null;
        }

        try {
            switch (statType) {
                // Gson maps the original string onto LocalCacheStat's fields directly, so the
                // stored JSON must use the field names rather than toJson's wire names.
                case FEATURE_LOCAL_CACHE: {
                    return JsonConverter.gson.fromJson(statJson, LocalCacheStat.class);
                }
            }
        } catch (Exception e) {
            // A Gson failure is logged and also yields null, which SendStatsTask treats as an
            // entry to skip.
            Logger2.error((Throwable)e);
        }

        return null;
    }
}
