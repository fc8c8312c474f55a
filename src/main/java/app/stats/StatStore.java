/*
 * Adapts one stored object, fixed at construction, to several unrelated interfaces, and keeps a
 * small persistent list of statistics records in a private SharedPreferences file. putStat reads
 * every stored record back through loadStats, appends the new one, reserializes the whole list to
 * JSON strings and writes that set together with a separately kept counter through one editor.
 * loadStats turns each stored string back into an object by reading its type field, and drops any
 * entry it cannot parse or map. exportState runs a fixed sequence of AND, OR, XOR and NOT steps
 * over the fields of a HashState and serializes its words into a byte array. The remaining methods
 * hand off to the stored Resources, Provider, component, Identity or overlay.
 */
package app.stats;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import ads2.HashState;
import ads2.Identity;
import ads2.LazyProvider2;
import ads2.ResultDao;
import ads2.StatRequest;
import ads2.StatsComponent;
import ads2.StatsConfig;
import ads2.StatsDataSource;
import ads2.StatsListener;
import ads2.StatsResult;
import ads2.WrappedGmsgHandler;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import callback.StateCallback;
import kotlin.collections.CollectionsKt;
import dependency.DependencyProvider;
import com.bumptech.glide.load.engine.Resource;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.bumptech.glide.load.Options;
import app.log2.Logger2;
import kotlin.jvm.internal.Reflection;
import app.stat.ApiResultStat;
import app.stat.SimpleStat;
import app.stat.StatType;
import app.subscription.JsonConverter;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import viewmodel.ApplicationHolder;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.reflect.KClass;

/**
 * Each method casts source to one fixed type, so an instance serves only the methods that match
 * how it was built. Resources works for transcode, the Context constructor's preferences for
 * the stat methods, a HashState for exportState, an overlay for removeFromOverlay, a Provider for
 * get, a StatsComponent for findByKey and an Identity for isSameKey. Any other call fails with a
 * ClassCastException.
 */
public final class StatStore implements ResourceTranscoder, Factory, StateCallback, StatsDataSource, StatsListener, DependencyProvider {

    /**
     * The only state in the class, set once by whichever constructor ran; because it is typed as
     * Object, picking the wrong constructor compiles fine and only fails at the first mismatched
     * cast.
     */
    public final Object source;

    /**
     * Stores the argument as given with no check, so the caller decides which methods are usable;
     * this is the path for the Identity, StatsComponent, Provider and HashState cases described on
     * the class.
     */
    public StatStore(Object source) {
        this.source = source;
    }

    /**
     * Stores the config unchanged; the separate overload only fixes which constructor a
     * StatsConfig argument resolves to at compile time.
     */
    public StatStore(StatsConfig config) {
        this.source = config;
    }

    public StatStore(Context context) {
        // The file name is fixed, so every instance built from a Context reads and writes the same
        // preferences, and MODE_PRIVATE limits the file to the calling app; the context itself is
        // not kept, only the SharedPreferences object.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.sendbird.sdk.messaging.default_stats_preference",
                Context.MODE_PRIVATE);
        this.source = sharedPreferences;
    }

    /**
     * The overlay is fetched once here and the group itself is not kept, so removeFromOverlay acts
     * on that overlay object.
     */
    public StatStore(ViewGroup group) {
        this.source = group.getOverlay();
    }

    /**
     * Needed only by transcode, which binds every drawable it produces to these Resources.
     */
    public StatStore(Resources resources) {
        this.source = resources;
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        // Wraps the incoming bitmap resource in a drawable resource that builds its BitmapDrawable
        // lazily against the stored Resources; the options argument plays no part in the result.
        return LazyBitmapDrawableResource.obtain((Resources) source, resource);
    }

    public final boolean isSameKey(Object key) {
        // The instanceof test runs first and short-circuits, so null or any key that is not a
        // WrappedGmsgHandler returns false without touching source; only a matching key makes the
        // Identity cast run and the delegate be compared with equals.
        return key instanceof WrappedGmsgHandler && ((WrappedGmsgHandler) key).delegate.equals((Identity) source);
    }

    @Override
    public final StatsResult findByKey(StatRequest statRequest) {
        // The DAO is obtained from the component's provider on every call rather than held here,
        // and the lookup uses only the request's key field, so two requests with equal keys go
        // through the same lookup.
        return ((ResultDao) ((LazyProvider2) ((StatsComponent) source).resultDaoProvider).get()).lookup(statRequest.key);
    }

    @Override
    public final Object get() {
        // Each call asks the provider for the Application again and wraps it in a new
        // ApplicationHolder, so callers get a distinct holder per call; a provider that yields
        // anything other than an Application fails here with ClassCastException.
        Application application = (Application) ((Provider) source).get();
        return new ApplicationHolder(application);
    }

    public final int getStatCount() {
        // Defaults to 0 when nothing has been stored. The counter is bumped on each putStat and is
        // not derived from the set, so it can exceed loadStats().size(): storing two stats that
        // serialize to the same JSON gives a count of 2 but one stored string, since the set keeps
        // one copy.
        return ((SharedPreferences) source).getInt("PREFERENCE_KEY_STAT_COUNT", 0);
    }

    /**
     * Holding the instance lock makes the load, append and write sequence atomic only against
     * other calls on this same StatStore; instances made from another Context still share the file
     * but not the lock.
     */
    public final synchronized void putStat(SimpleStat stat) {
        String str;
        // Logs the stat's string form before any work, so the debug entry appears even when
        // nothing else in the call succeeds.
        Logger2.logDebugDefault("putStat(stat: " + stat + ')');
        // The new list is rebuilt from what loadStats can read back, so any stored entry it drops,
        // such as one whose type it does not rebuild, is removed from preferences by this write.
        // The later cast to ArrayList relies on plus returning an ArrayList for a collection
        // receiver.
        List stats = CollectionsKt.plus(loadStats(), stat);
        // Derived from the stored counter plus one, not from the list size: with a stored count of
        // 5 and three readable entries, the new count is 6 while at most four distinct strings are
        // written.
        int statCount = getStatCount() + 1;
        SharedPreferences.Editor editor = ((SharedPreferences) source).edit();
        // A set collapses equal JSON strings into one entry, which is why the number of written
        // entries can be lower than the list size.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it = ((ArrayList) stats).iterator();
        while (it.hasNext()) {
            SimpleStat item = (SimpleStat) it.next();
            JsonConverter converter = JsonConverter.INSTANCE;
            // Gson writes each item as a JSON object string, and loadStats can rebuild the item
            // only if this JSON carries a type field it can map. A null stat passed to putStat is
            // serialized as the text null, which loadStats cannot read as an object and drops.
            String json = JsonConverter.gson.toJson(item);
            if (json == null) {
                str = null;
            } else {
                str = json;
            }
            if (str != null) {
                linkedHashSet.add(str);
            }
        }
        // The set and the counter go into one editor, so apply publishes both together to the
        // in-memory preferences, and a loadStats or getStatCount right after sees the new values
        // even before the disk write finishes.
        editor.putStringSet("PREFERENCE_KEY_STATS", linkedHashSet);
        editor.putInt("PREFERENCE_KEY_STAT_COUNT", statCount);
        editor.apply();

    }

    // The "type" field of each stored entry picks the stat class it is deserialized into.
    public final List loadStats() {
        SimpleStat simpleStat;
        // The empty default means a first run yields an empty list rather than null. The code
        // works on a copy made with toSet rather than on the preferences' own returned set, which
        // callers must not modify.
        Set<String> allStats = ((SharedPreferences) source).getStringSet("PREFERENCE_KEY_STATS", new LinkedHashSet<>());
        Iterable storedStats = null;
        if (allStats != null) {
            storedStats = CollectionsKt.toSet(allStats);
        }
        // Falls back to an empty set so the loop below runs zero times and an empty list is
        // returned.
        if (storedStats == null) {
            storedStats = new LinkedHashSet();
        }
        Iterable iterable = storedStats;
        ArrayList arrayList = new ArrayList();
        // Each entry goes through parsing, type lookup and deserialization on its own; a failure
        // at any step drops only that entry and the loop continues.
        for (Object obj : iterable) {
            String json = (String) obj;
            JsonObject jsonObject = null;
            try {
                // A string that is not valid JSON, or is JSON but not an object (an array, a
                // number, the text null), throws here; the catch leaves jsonObject null, so the
                // entry is skipped without logging.
                jsonObject = JsonParser.parseString(json).getAsJsonObject();
            } catch (Exception e) {
            }
            if (jsonObject == null) {
                simpleStat = null;
            } else {
                StatType.Companion typeCompanion = StatType.Companion;
                String typeName = null;
                // Without a type field typeName stays null, and that null is still handed to the
                // StatType lookup below.
                if (jsonObject.has("type")) {
                    try {
                        JsonElement typeElement = jsonObject.get("type");
                        if (typeElement instanceof JsonPrimitive) {
                            JsonElement typeValue = jsonObject.get("type");
                            try {
                                // The target class is fixed to String, so every comparison ahead
                                // of the String case is false and the chain ends in getAsString; a
                                // type field stored as the number 3 yields "3", and one stored as
                                // true yields "true".
                                KClass targetClass = Reflection.getOrCreateKotlinClass(String.class);
                                if (targetClass.equals(Reflection.getOrCreateKotlinClass(Byte.TYPE))) {
                                    typeName = (String) (Object) Byte.valueOf(typeValue.getAsByte());
                                } else {
                                    if (targetClass.equals(Reflection.getOrCreateKotlinClass(Short.TYPE))) {
                                        typeName = (String) (Object) Short.valueOf(typeValue.getAsShort());
                                    } else {
                                        if (targetClass.equals(Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                                            typeName = (String) (Object) Integer.valueOf(typeValue.getAsInt());
                                        } else {
                                            if (targetClass.equals(Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                                                typeName = (String) (Object) Long.valueOf(typeValue.getAsLong());
                                            } else {
                                                if (targetClass.equals(Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                                                    typeName = (String) (Object) Float.valueOf(typeValue.getAsFloat());
                                                } else {
                                                    if (targetClass.equals(Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                                                        typeName = (String) (Object) Double.valueOf(typeValue.getAsDouble());
                                                    } else {
                                                        if (targetClass.equals(Reflection.getOrCreateKotlinClass(BigDecimal.class))) {
                                                            typeName = (String) (Object) typeValue.getAsBigDecimal();
                                                        } else {
                                                            if (targetClass.equals(Reflection.getOrCreateKotlinClass(BigInteger.class))) {
                                                                typeName = (String) (Object) typeValue.getAsBigInteger();
                                                            } else {
                                                                if (targetClass.equals(Reflection.getOrCreateKotlinClass(Character.TYPE))) {
                                                                    typeName = (String) (Object) Character.valueOf(typeValue.getAsCharacter());
                                                                } else {
                                                                    if (targetClass.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                                                                        typeName = typeValue.getAsString();
                                                                    } else {
                                                                        if (targetClass.equals(Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                                                                            typeName = (String) (Object) Boolean.valueOf(typeValue.getAsBoolean());
                                                                        } else {
                                                                            if (targetClass.equals(Reflection.getOrCreateKotlinClass(JsonObject.class))) {
                                                                                typeName = (String) (Object) typeValue.getAsJsonObject();
                                                                            } else {
                                                                                if (targetClass.equals(Reflection.getOrCreateKotlinClass(JsonPrimitive.class))) {
                                                                                    typeName = (String) (Object) typeValue.getAsJsonPrimitive();
                                                                                } else {
                                                                                    if (targetClass.equals(Reflection.getOrCreateKotlinClass(JsonArray.class))) {
                                                                                        typeName = (String) (Object) typeValue.getAsJsonArray();
                                                                                    } else {
                                                                                        if (targetClass.equals(Reflection.getOrCreateKotlinClass(JsonNull.class))) {
                                                                                            typeName = (String) (Object) typeValue.getAsJsonNull();
                                                                                        } else {
                                                                                            if (!targetClass.equals(Reflection.getOrCreateKotlinClass(JsonElement.class))) {
                                                                                                typeName = null;
                                                                                            } else {
                                                                                                typeName = (String) (Object) typeValue;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                if (!(typeValue instanceof JsonNull)) {
                                    // A conversion failure is logged as a warning naming the
                                    // expected String type and the actual value, and typeName
                                    // falls back to null.
                                    Logger2.logWarning("Json parse expected : " + String.class.getSimpleName() + ", actual: "
                                            + typeValue);
                                }
                                typeName = null;
                            }
                        } else if (typeElement instanceof JsonObject) {
                            typeName = (String) (Object) jsonObject.get("type");
                        } else if (typeElement instanceof JsonArray) {
                            typeName = (String) (Object) jsonObject.get("type");
                        } else {
                            typeName = null;
                        }
                    } catch (Exception e2) {
                        // Any other exception while reading the field is logged and likewise
                        // leaves typeName null, so one malformed entry never aborts the whole
                        // load.
                        Logger2.logException(e2);
                        typeName = null;
                    }
                }
                // The lookup result decides the outcome: null drops the entry, otherwise the
                // switch below picks the class to build.
                StatType type = typeCompanion.from(typeName);
                if (type == null) {
                    simpleStat = null;
                } else {
                    try {
                        // Only WEBSOCKET_CONNECT and API_RESULT entries are rebuilt. The whole stored
                        // string, including its type field, is deserialized into the matching
                        // concrete class; every other type is dropped.
                        switch (type) {
                            case WEBSOCKET_CONNECT: {
                                JsonConverter converter = JsonConverter.INSTANCE;
                                simpleStat = JsonConverter.gson.fromJson(json, StatRecord.class);
                                break;
                            }
                            case API_RESULT: {
                                JsonConverter converter = JsonConverter.INSTANCE;
                                simpleStat = JsonConverter.gson.fromJson(json, ApiResultStat.class);
                                break;
                            }
                            default:
                                simpleStat = null;
                                break;
                        }
                    } catch (Exception e3) {
                        // Deserialization errors, such as a field whose JSON shape does not fit
                        // the target class, are logged and only that entry is dropped.
                        Logger2.logException(e3);
                        simpleStat = null;
                    }
                }
            }
            // Only entries rebuilt into objects reach the result, so the list can be shorter than
            // the stored set.
            if (simpleStat != null) {
                arrayList.add(simpleStat);
            }
        }
        // Always a new ArrayList, possibly empty and never null; its order follows the iteration
        // order of the copied set.
        return arrayList;
    }

    // Runs one mixing step over the state, then writes its 64 words little-endian into output; input is not read.
    @Override
    public final void exportState(byte[] input, byte[] output) {
        // The source must be a HashState, or the cast throws before any field changes. All work
        // below mutates that shared object in place and no lock is taken, so two threads calling
        // this on the same state can interleave their field writes.
        HashState hashState = (HashState) this.source;
        int aux0 = hashState.aux0;
        int word45 = hashState.word45;
        // The mixing uses only bitwise AND, OR, XOR and NOT, with no shifts or arithmetic, so each
        // bit of a result depends only on the bits at the same position of its inputs. Example:
        // word45 = 0x0000FFFF and aux0 = 0x00FF00FF give aux1 = 0xFFFF0000 & 0x00FF00FF =
        // 0x00FF0000.
        int aux1 = ~word45 & aux0;
        hashState.aux1 = aux1;
        // Continuing the example, ~aux1 is 0xFF00FFFF, so aux2 = 0xFF00FFFF & 0x00FF00FF =
        // 0x000000FF; aux1 and aux2 split the set bits of aux0 by whether word45 has them clear or
        // set.
        int aux2 = ~aux1 & aux0;
        hashState.aux2 = aux2;
        int aux3 = hashState.aux3;
        // aux4 is written here, again on the next step and a third time two statements later; only
        // the last write remains in the state, but each intermediate value feeds the step that
        // follows it.
        int aux4Or = hashState.aux4 = aux3 | aux2;
        int word53 = hashState.word53;
        int aux4Masked = hashState.aux4 = aux4Or & ~word53;
        int aux5 = hashState.aux5 ^ aux1;
        hashState.aux5 = aux5;
        // Java evaluates operands left to right, so each field read in these expressions happens
        // after any nested write to its left in the same expression; here the write to aux4
        // completes before aux6 is read.
        int aux6 = hashState.aux6 = (hashState.aux4 = aux4Masked ^ aux5) ^ hashState.aux6;
        int aux7Xor = hashState.aux7 = aux5 ^ hashState.aux7;
        int word7 = hashState.word7;
        int aux7 = hashState.aux7 = (hashState.aux7 = aux7Xor & word7) ^ hashState.aux8;
        int aux8 = (hashState.aux8 = (hashState.aux8 = aux1 ^ aux3) & word53) ^ hashState.aux9;
        hashState.aux8 = aux8;
        int aux9Mixed = hashState.aux9 = aux8 ^ (hashState.aux9 = word7 & aux8);
        int aux10 = hashState.aux10;
        // Six words change in this method: word22 here, then word62, word52, word4, word2 and
        // word16. Each new value is kept in a local that the serialization below writes, matching
        // what was just stored in the field.
        int word22 = hashState.word22 = (hashState.aux9 = aux7 ^ (hashState.aux9 = aux9Mixed | aux10)) ^ hashState.word22;
        // The final AND with ~aux10 keeps only bits where aux10 is clear; this aux11 is later
        // XORed into word16.
        int aux11 = hashState.aux11 = (hashState.aux11 = (hashState.aux11 = ~(hashState.aux11 = (hashState.aux9 = (hashState.aux9 = aux3 | aux1) ^ aux0) ^ hashState.aux11) & word7) ^ hashState.aux12) & ~aux10;
        int aux12Masked = hashState.aux12 = ~(hashState.aux12 = (hashState.aux12 = ~aux3 & aux1) ^ word45) & word53;
        int aux9Masked = hashState.aux9 = ~(hashState.aux9 = (hashState.aux9 = aux3 | aux1) ^ hashState.aux13) & word53;
        int aux17 = (hashState.aux16 = (hashState.aux14 = (hashState.aux14 = ~aux0 & hashState.aux14) ^ hashState.aux15) ^ hashState.aux16) ^ hashState.aux17;
        hashState.aux17 = aux17;
        int aux18 = hashState.aux18;
        int aux16Or = hashState.aux16 = aux18 | aux17;
        int aux19 = hashState.aux19;
        int aux16 = hashState.aux16 = aux16Or ^ aux19;
        int word62 = hashState.word62 ^ aux16;
        hashState.word62 = word62;
        int word52 = (hashState.aux17 = (hashState.aux17 = aux17 & aux18) ^ aux19) ^ hashState.word52;
        hashState.word52 = word52;
        // aux0 and aux3 are replaced midway by XOR updates, aux0 with word45 and then aux3 with
        // the new aux0; steps before each update use the old local and steps after use the new
        // one, so moving a step across an update changes its input. In the running example
        // aux0Next = 0x00FF00FF ^ 0x0000FFFF = 0x00FFFF00.
        int aux0Next = aux0 ^ word45;
        hashState.aux0 = aux0Next;
        // Both this aux12 and the aux9 on the next step end with an AND against word7, so they can
        // have bits set only where word7 does.
        int aux12 = hashState.aux12 = ~(hashState.aux12 = (hashState.aux17 = aux1 ^ (hashState.aux17 = ~aux3 & aux0Next)) ^ aux12Masked) & word7;
        int aux9 = hashState.aux9 = (hashState.aux9 = (hashState.aux17 = (hashState.aux17 = aux3 | aux0Next) ^ aux0Next) ^ aux9Masked) & word7;
        int word4 = (hashState.aux20 = aux6 ^ (hashState.aux20 = (hashState.aux20 = aux2 ^ (hashState.aux20 = (hashState.aux20 = (hashState.aux20 ^= aux0Next) & word53) & word7)) | aux10)) ^ hashState.word4;
        hashState.word4 = word4;
        // Folds in the updated aux0, so with aux3 = 0 and the running example this gives
        // 0x00FFFF00.
        int aux3Next = aux3 ^ aux0Next;
        hashState.aux3 = aux3Next;
        // The complement is taken after the XOR result has been stored and is then stored again,
        // so word2 ends as the bitwise NOT of that XOR; an XOR result of 0x0000FFFF leaves
        // 0xFFFF0000.
        int word2 = ~(hashState.word2 = (hashState.aux21 = (hashState.aux12 = aux12 ^ (hashState.aux22 ^= aux3Next)) ^ hashState.aux21) ^ hashState.word2);
        hashState.word2 = word2;
        int word16 = (hashState.aux11 = (hashState.aux9 = (hashState.aux23 = (hashState.aux23 = (hashState.aux23 = aux0Next ^ hashState.aux23) & word53) ^ aux3Next) ^ aux9) ^ aux11) ^ hashState.word16;
        hashState.word16 = word16;
        // From here on the state is only read. Word i of 0 to 63 goes to output bytes 4i through
        // 4i+3, lowest byte first, so word0 = 0x11223344 writes 0x44, 0x33, 0x22, 0x11. A shorter
        // array than 256 bytes throws ArrayIndexOutOfBoundsException partway through, after the
        // state has already been changed.
        int word0 = hashState.word0;
        output[0] = (byte) word0;
        // The byte cast keeps only the low eight bits of each shifted value, so negative words
        // serialize by the same byte pattern as positive ones.
        output[1] = (byte) (word0 >>> 8);
        output[2] = (byte) (word0 >>> 16);
        output[3] = (byte) (word0 >>> 24);
        int word1 = hashState.word1;
        output[4] = (byte) word1;
        output[5] = (byte) (word1 >>> 8);
        output[6] = (byte) (word1 >>> 16);
        output[7] = (byte) (word1 >>> 24);
        output[8] = (byte) word2;
        output[9] = (byte) (word2 >>> 8);
        output[10] = (byte) (word2 >>> 16);
        output[11] = (byte) (word2 >>> 24);
        int word3 = hashState.word3;
        output[12] = (byte) word3;
        output[13] = (byte) (word3 >>> 8);
        output[14] = (byte) (word3 >>> 16);
        output[15] = (byte) (word3 >>> 24);
        // Comes from the local updated during mixing, the same value just stored in the word4
        // field.
        output[16] = (byte) word4;
        output[17] = (byte) (word4 >>> 8);
        output[18] = (byte) (word4 >>> 16);
        output[19] = (byte) (word4 >>> 24);
        int word5 = hashState.word5;
        output[20] = (byte) word5;
        output[21] = (byte) (word5 >>> 8);
        output[22] = (byte) (word5 >>> 16);
        output[23] = (byte) (word5 >>> 24);
        int word6 = hashState.word6;
        output[24] = (byte) word6;
        output[25] = (byte) (word6 >>> 8);
        output[26] = (byte) (word6 >>> 16);
        output[27] = (byte) (word6 >>> 24);
        output[28] = (byte) word7;
        output[29] = (byte) (word7 >>> 8);
        output[30] = (byte) (word7 >>> 16);
        output[31] = (byte) (word7 >>> 24);
        int word8 = hashState.word8;
        output[32] = (byte) word8;
        output[33] = (byte) (word8 >>> 8);
        output[34] = (byte) (word8 >>> 16);
        output[35] = (byte) (word8 >>> 24);
        int word9 = hashState.word9;
        output[36] = (byte) word9;
        output[37] = (byte) (word9 >>> 8);
        output[38] = (byte) (word9 >>> 16);
        output[39] = (byte) (word9 >>> 24);
        int word10 = hashState.word10;
        output[40] = (byte) word10;
        output[41] = (byte) (word10 >>> 8);
        output[42] = (byte) (word10 >>> 16);
        output[43] = (byte) (word10 >>> 24);
        int word11 = hashState.word11;
        output[44] = (byte) word11;
        output[45] = (byte) (word11 >>> 8);
        output[46] = (byte) (word11 >>> 16);
        output[47] = (byte) (word11 >>> 24);
        int word12 = hashState.word12;
        output[48] = (byte) word12;
        output[49] = (byte) (word12 >>> 8);
        output[50] = (byte) (word12 >>> 16);
        output[51] = (byte) (word12 >>> 24);
        int word13 = hashState.word13;
        output[52] = (byte) word13;
        output[53] = (byte) (word13 >>> 8);
        output[54] = (byte) (word13 >>> 16);
        output[55] = (byte) (word13 >>> 24);
        int word14 = hashState.word14;
        output[56] = (byte) word14;
        output[57] = (byte) (word14 >>> 8);
        output[58] = (byte) (word14 >>> 16);
        output[59] = (byte) (word14 >>> 24);
        int word15 = hashState.word15;
        output[60] = (byte) word15;
        output[61] = (byte) (word15 >>> 8);
        output[62] = (byte) (word15 >>> 16);
        output[63] = (byte) (word15 >>> 24);
        output[64] = (byte) word16;
        output[65] = (byte) (word16 >>> 8);
        output[66] = (byte) (word16 >>> 16);
        output[67] = (byte) (word16 >>> 24);
        int word17 = hashState.word17;
        output[68] = (byte) word17;
        output[69] = (byte) (word17 >>> 8);
        output[70] = (byte) (word17 >>> 16);
        output[71] = (byte) (word17 >>> 24);
        int word18 = hashState.word18;
        output[72] = (byte) word18;
        output[73] = (byte) (word18 >>> 8);
        output[74] = (byte) (word18 >>> 16);
        output[75] = (byte) (word18 >>> 24);
        int word19 = hashState.word19;
        output[76] = (byte) word19;
        output[77] = (byte) (word19 >>> 8);
        output[78] = (byte) (word19 >>> 16);
        output[79] = (byte) (word19 >>> 24);
        int word20 = hashState.word20;
        output[80] = (byte) word20;
        output[81] = (byte) (word20 >>> 8);
        output[82] = (byte) (word20 >>> 16);
        output[83] = (byte) (word20 >>> 24);
        int word21 = hashState.word21;
        output[84] = (byte) word21;
        output[85] = (byte) (word21 >>> 8);
        output[86] = (byte) (word21 >>> 16);
        output[87] = (byte) (word21 >>> 24);
        // Uses the updated word22 from the mixing step rather than rereading the field.
        output[88] = (byte) word22;
        output[89] = (byte) (word22 >>> 8);
        output[90] = (byte) (word22 >>> 16);
        output[91] = (byte) (word22 >>> 24);
        int word23 = hashState.word23;
        output[92] = (byte) word23;
        output[93] = (byte) (word23 >>> 8);
        output[94] = (byte) (word23 >>> 16);
        output[95] = (byte) (word23 >>> 24);
        int word24 = hashState.word24;
        output[96] = (byte) word24;
        output[97] = (byte) (word24 >>> 8);
        output[98] = (byte) (word24 >>> 16);
        output[99] = (byte) (word24 >>> 24);
        int word25 = hashState.word25;
        output[100] = (byte) word25;
        output[101] = (byte) (word25 >>> 8);
        output[102] = (byte) (word25 >>> 16);
        output[103] = (byte) (word25 >>> 24);
        int word26 = hashState.word26;
        output[104] = (byte) word26;
        output[105] = (byte) (word26 >>> 8);
        output[106] = (byte) (word26 >>> 16);
        output[107] = (byte) (word26 >>> 24);
        int word27 = hashState.word27;
        output[108] = (byte) word27;
        output[109] = (byte) (word27 >>> 8);
        output[110] = (byte) (word27 >>> 16);
        output[111] = (byte) (word27 >>> 24);
        int word28 = hashState.word28;
        output[112] = (byte) word28;
        output[113] = (byte) (word28 >>> 8);
        output[114] = (byte) (word28 >>> 16);
        output[115] = (byte) (word28 >>> 24);
        int word29 = hashState.word29;
        output[116] = (byte) word29;
        output[117] = (byte) (word29 >>> 8);
        output[118] = (byte) (word29 >>> 16);
        output[119] = (byte) (word29 >>> 24);
        int word30 = hashState.word30;
        output[120] = (byte) word30;
        output[121] = (byte) (word30 >>> 8);
        output[122] = (byte) (word30 >>> 16);
        output[123] = (byte) (word30 >>> 24);
        int word31 = hashState.word31;
        output[124] = (byte) word31;
        output[125] = (byte) (word31 >>> 8);
        output[126] = (byte) (word31 >>> 16);
        output[127] = (byte) (word31 >>> 24);
        int word32 = hashState.word32;
        output[128] = (byte) word32;
        output[129] = (byte) (word32 >>> 8);
        output[130] = (byte) (word32 >>> 16);
        output[131] = (byte) (word32 >>> 24);
        int word33 = hashState.word33;
        output[132] = (byte) word33;
        output[133] = (byte) (word33 >>> 8);
        output[134] = (byte) (word33 >>> 16);
        output[135] = (byte) (word33 >>> 24);
        int word34 = hashState.word34;
        output[136] = (byte) word34;
        output[137] = (byte) (word34 >>> 8);
        output[138] = (byte) (word34 >>> 16);
        output[139] = (byte) (word34 >>> 24);
        int word35 = hashState.word35;
        output[140] = (byte) word35;
        output[141] = (byte) (word35 >>> 8);
        output[142] = (byte) (word35 >>> 16);
        output[143] = (byte) (word35 >>> 24);
        int word36 = hashState.word36;
        output[144] = (byte) word36;
        output[145] = (byte) (word36 >>> 8);
        output[146] = (byte) (word36 >>> 16);
        output[147] = (byte) (word36 >>> 24);
        int word37 = hashState.word37;
        output[148] = (byte) word37;
        output[149] = (byte) (word37 >>> 8);
        output[150] = (byte) (word37 >>> 16);
        output[151] = (byte) (word37 >>> 24);
        int word38 = hashState.word38;
        output[152] = (byte) word38;
        output[153] = (byte) (word38 >>> 8);
        output[154] = (byte) (word38 >>> 16);
        output[155] = (byte) (word38 >>> 24);
        int word39 = hashState.word39;
        output[156] = (byte) word39;
        output[157] = (byte) (word39 >>> 8);
        output[158] = (byte) (word39 >>> 16);
        output[159] = (byte) (word39 >>> 24);
        int word40 = hashState.word40;
        output[160] = (byte) word40;
        output[161] = (byte) (word40 >>> 8);
        output[162] = (byte) (word40 >>> 16);
        output[163] = (byte) (word40 >>> 24);
        int word41 = hashState.word41;
        output[164] = (byte) word41;
        output[165] = (byte) (word41 >>> 8);
        output[166] = (byte) (word41 >>> 16);
        output[167] = (byte) (word41 >>> 24);
        int word42 = hashState.word42;
        output[168] = (byte) word42;
        output[169] = (byte) (word42 >>> 8);
        output[170] = (byte) (word42 >>> 16);
        output[171] = (byte) (word42 >>> 24);
        int word43 = hashState.word43;
        output[172] = (byte) word43;
        output[173] = (byte) (word43 >>> 8);
        output[174] = (byte) (word43 >>> 16);
        output[175] = (byte) (word43 >>> 24);
        int word44 = hashState.word44;
        output[176] = (byte) word44;
        output[177] = (byte) (word44 >>> 8);
        output[178] = (byte) (word44 >>> 16);
        output[179] = (byte) (word44 >>> 24);
        // word45, like word7 and word53, is only read by the mixing, so its bytes are the value
        // the call started with.
        output[180] = (byte) word45;
        output[181] = (byte) (word45 >>> 8);
        output[182] = (byte) (word45 >>> 16);
        output[183] = (byte) (word45 >>> 24);
        int word46 = hashState.word46;
        output[184] = (byte) word46;
        output[185] = (byte) (word46 >>> 8);
        output[186] = (byte) (word46 >>> 16);
        output[187] = (byte) (word46 >>> 24);
        int word47 = hashState.word47;
        output[188] = (byte) word47;
        output[189] = (byte) (word47 >>> 8);
        output[190] = (byte) (word47 >>> 16);
        output[191] = (byte) (word47 >>> 24);
        int word48 = hashState.word48;
        output[192] = (byte) word48;
        output[193] = (byte) (word48 >>> 8);
        output[194] = (byte) (word48 >>> 16);
        output[195] = (byte) (word48 >>> 24);
        int word49 = hashState.word49;
        output[196] = (byte) word49;
        output[197] = (byte) (word49 >>> 8);
        output[198] = (byte) (word49 >>> 16);
        output[199] = (byte) (word49 >>> 24);
        int word50 = hashState.word50;
        output[200] = (byte) word50;
        output[201] = (byte) (word50 >>> 8);
        output[202] = (byte) (word50 >>> 16);
        output[203] = (byte) (word50 >>> 24);
        int word51 = hashState.word51;
        output[204] = (byte) word51;
        output[205] = (byte) (word51 >>> 8);
        output[206] = (byte) (word51 >>> 16);
        output[207] = (byte) (word51 >>> 24);
        // word52 is emitted from its updated local, and word53 right after from its unchanged one.
        output[208] = (byte) word52;
        output[209] = (byte) (word52 >>> 8);
        output[210] = (byte) (word52 >>> 16);
        output[211] = (byte) (word52 >>> 24);
        output[212] = (byte) word53;
        output[213] = (byte) (word53 >>> 8);
        output[214] = (byte) (word53 >>> 16);
        output[215] = (byte) (word53 >>> 24);
        int word54 = hashState.word54;
        output[216] = (byte) word54;
        output[217] = (byte) (word54 >>> 8);
        output[218] = (byte) (word54 >>> 16);
        output[219] = (byte) (word54 >>> 24);
        int word55 = hashState.word55;
        output[220] = (byte) word55;
        output[221] = (byte) (word55 >>> 8);
        output[222] = (byte) (word55 >>> 16);
        output[223] = (byte) (word55 >>> 24);
        int word56 = hashState.word56;
        output[224] = (byte) word56;
        output[225] = (byte) (word56 >>> 8);
        output[226] = (byte) (word56 >>> 16);
        output[227] = (byte) (word56 >>> 24);
        int word57 = hashState.word57;
        output[228] = (byte) word57;
        output[229] = (byte) (word57 >>> 8);
        output[230] = (byte) (word57 >>> 16);
        output[231] = (byte) (word57 >>> 24);
        int word58 = hashState.word58;
        output[232] = (byte) word58;
        output[233] = (byte) (word58 >>> 8);
        output[234] = (byte) (word58 >>> 16);
        output[235] = (byte) (word58 >>> 24);
        int word59 = hashState.word59;
        output[236] = (byte) word59;
        output[237] = (byte) (word59 >>> 8);
        output[238] = (byte) (word59 >>> 16);
        output[239] = (byte) (word59 >>> 24);
        int word60 = hashState.word60;
        output[240] = (byte) word60;
        output[241] = (byte) (word60 >>> 8);
        output[242] = (byte) (word60 >>> 16);
        output[243] = (byte) (word60 >>> 24);
        int word61 = hashState.word61;
        output[244] = (byte) word61;
        output[245] = (byte) (word61 >>> 8);
        output[246] = (byte) (word61 >>> 16);
        output[247] = (byte) (word61 >>> 24);
        // Uses the updated word62 from the mixing step.
        output[248] = (byte) word62;
        output[249] = (byte) (word62 >>> 8);
        output[250] = (byte) (word62 >>> 16);
        output[251] = (byte) (word62 >>> 24);
        int word63 = hashState.word63;
        output[252] = (byte) word63;
        output[253] = (byte) (word63 >>> 8);
        output[254] = (byte) (word63 >>> 16);
        // The highest index written is 255, which is why output must hold at least 256 bytes.
        output[255] = (byte) (word63 >>> 24);
    }


    /**
     * Works only on an instance built from a ViewGroup; it removes the view from the overlay
     * captured at construction, not from the group's children.
     */
    public final void removeFromOverlay(android.view.View view) {
        ((ViewGroupOverlay) this.source).remove(view);
    }

}
