/*
 * Gathers unrelated static helpers: uniform random picks in inclusive ranges, HTML-to-text
 * conversion, install-attribution values written through PrefHelper, ad debug-logging setup,
 * coroutine scope builders, trace sections, a strict flat-JSON parser, argument checks and Kotlin
 * metadata name lookups. Instances act as a ValueProvider, a DFS neighbor function over overridden
 * descriptors, a WindowCallbacks that only checks its context, and a level-filtered logger under
 * one fixed tag. The class keeps no per-instance state. The state it touches lives elsewhere:
 * PrefHelper's install and request metadata, and DebugState's flag, which is read under its lock.
 */
package app.map;

import kotlin.jvm.functions.Function2;

import app.elnobex.DebugLogUpdater;
import app.concurrent.ComponentDefaults;
import app.concurrent.Flag;
import app.concurrent.Flags;
import app.concurrent.ValueProvider;
import kotlin.jvm.internal.Intrinsics;

import adrequest.ErrorCode;
import adrequest.Gender;

import ads2.AdRequestParcel;
import ads2.DebugFlags;
import ads2.DebugLogger;
import ads2.DebugState;
import ads2.StatsResult;

import adutil.AdLogger;

import android.content.Context;
import android.media.ImageReader;
import android.os.Build;
import android.os.Trace;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;
import android.view.Window;

import androidx.camera.core.ImageReaderProxys;
import androidx.camera.core.StringBuilderFactory;

import kotlin.reflect.jvm.internal.impl.builtins.CompanionObjectMapping;

import androidx.camera.core.impl.ImageReaderProxy;

import kotlin.io.CloseableKt;

import kotlin.collections.CollectionsKt;

import com.instabug.library.Instabug;
import com.lanletor.hyrecarandroid.R;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.internal.ScopeCoroutine;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;

import measurement.Sdk;

import io.reactivex.disposables.CompositeDisposable;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlinx.coroutines.JobKt;

import kotlinx.coroutines.SupervisorKt;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;

import mediation.MediationAdRequest;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

import org.json.JSONException;
import org.json.JSONObject;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlin.random.Random;

import kotlin.ranges.IntRange;
import kotlin.ranges.LongRange;

import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;

import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

import io.reactivex.disposables.Disposable;

import kotlin.reflect.jvm.internal.impl.utils.DFS;

import support.ada.embed.common.MetaFieldsJsonException;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import textconcat.TripleConcat;

import textjoin.PairConcat;

import ui.WindowCallbacks;

import kotlinx.coroutines.intrinsics.UndispatchedKt;

import io.branch.referral.Branch;
import io.branch.referral.Defines.Jsonkey;
import io.branch.referral.Defines.PreinstallKey;
import io.branch.referral.PrefHelper;

public final class DisposableHelper implements ValueProvider, DFS.Neighbors, WindowCallbacks {
    /**
     * Style attribute resource ids for map options, sorted by attribute name; if this array is
     * passed to a styled-attribute lookup, the values come back at these same positions, so
     * inserting an entry shifts every later index.
     */
    public static final int[] MAP_ATTRS = {R.attr.ambientEnabled, R.attr.cameraBearing, R.attr.cameraMaxZoomPreference,
            R.attr.cameraMinZoomPreference, R.attr.cameraTargetLat, R.attr.cameraTargetLng, R.attr.cameraTilt,
            R.attr.cameraZoom, R.attr.latLngBoundsNorthEastLatitude, R.attr.latLngBoundsNorthEastLongitude,
            R.attr.latLngBoundsSouthWestLatitude, R.attr.latLngBoundsSouthWestLongitude, R.attr.liteMode,
            R.attr.mapType, R.attr.uiCompass, R.attr.uiMapToolbar, R.attr.uiRotateGestures, R.attr.uiScrollGestures,
            R.attr.uiScrollGesturesDuringRotateOrZoom, R.attr.uiTiltGestures, R.attr.uiZoomControls,
            R.attr.uiZoomGestures, R.attr.useViewLifecycle, R.attr.zOrderOnTop};
    /**
     * Three shared instances; since the class has no instance fields, any of them can serve as the
     * provider, neighbor function, window callback or logger.
     */
    public static final DisposableHelper FIRST_INSTANCE = new DisposableHelper();
    public static final DisposableHelper SECOND_INSTANCE = new DisposableHelper();
    public static final DisposableHelper THIRD_INSTANCE = new DisposableHelper();
    /**
     * One DebugLogger, created when the class loads and shared through this static field.
     */
    public static final DebugLogger debugLogger = new DebugLogger();

    public DisposableHelper() {}

    /**
     * Returns a uniformly random long from the inclusive range; e.g. 5..9 becomes nextLong(5, 10),
     * whose upper bound is excluded, giving 5 to 9.
     */
    public static final long randomLong(LongRange range) {
        Random.Default random = Random.Default;
        // An empty range such as 5..4 has no value to pick, so it is rejected before any bound
        // arithmetic.
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range);
        }
        long last = range.getLast();
        long result;
        // Adding one to Long.MAX_VALUE would overflow, so that case shifts the range down instead:
        // 3..MAX becomes nextLong(2, MAX) + 1, covering 3 to MAX; the full range MIN..MAX falls
        // back to plain nextLong().
        if (last < Long.MAX_VALUE) {
            result = random.nextLong(range.getFirst(), last + 1L);
        } else {
            long first = range.getFirst();
            result = first > Long.MIN_VALUE ? random.nextLong(first - 1L, last) + 1L : random.nextLong();
        }
        return result;
    }

    /**
     * Null, empty or whitespace-only input is returned as is, so null stays null.
     */
    public static String htmlToPlainText(String s) {
        if (isBlank(s)) {
            return s;
        }
        // Html.fromHtml treats raw line breaks as plain whitespace, so CRLF and LF are first
        // turned into <br /> tags to keep them; "a\nb" comes back as "a\nb" instead of "a b", then
        // the ends are trimmed.
        Spanned spanned = Html.fromHtml(s.replaceAll("(\r\n|\n)", "<br />"));
        if (spanned == null) {
            return s;
        }
        return spanned.toString().trim();
    }

    /**
     * Copies the UTM campaign and medium from the referrer map into install metadata, but only
     * while PrefHelper holds no stored partner string and no stored campaign string; otherwise
     * nothing is written. The campaign value goes under the campaign key, while the medium value
     * goes under the partner key.
     */
    public static void applyGoogleReferrerCampaign(Context context, HashMap map) {
        Branch session = Branch.getInstance();
        PrefHelper prefHelper = PrefHelper.getInstance(context);
        if (TextUtils.isEmpty(prefHelper.getString(PreinstallKey.partner.getKey()))) {
            PreinstallKey campaign = PreinstallKey.campaign;
            if (TextUtils.isEmpty(prefHelper.getString(campaign.getKey()))) {
                Jsonkey campaignKey = Jsonkey.UTMCampaign;
                // Missing or empty map values are skipped; a present value is cast to String, so a
                // non-string value would throw ClassCastException.
                if (!TextUtils.isEmpty((CharSequence) map.get(campaignKey.getKey()))) {
                    String s = (String) map.get(campaignKey.getKey());
                    // Requires a Branch instance to exist; a null session stops here with
                    // NullPointerException before any write.
                    Objects.requireNonNull(session);
                    String key = campaign.getKey();
                    PrefHelper sessionPrefs = PrefHelper.getInstance(context);
                    Objects.requireNonNull(sessionPrefs);
                    if (key != null) {
                        try {
                            // putOpt failures are swallowed, so a failed campaign write still lets
                            // the medium write run.
                            sessionPrefs.getInstallMetadata().putOpt(key, s);
                        } catch (JSONException e1) {}
                    }
                }
                Jsonkey mediumKey = Jsonkey.UTMMedium;
                if (!TextUtils.isEmpty((CharSequence) map.get(mediumKey.getKey()))) {
                    String s = (String) map.get(mediumKey.getKey());
                    Objects.requireNonNull(session);
                    String key = PreinstallKey.partner.getKey();
                    PrefHelper sessionPrefs = PrefHelper.getInstance(context);
                    Objects.requireNonNull(sessionPrefs);
                    if (key != null) {
                        try {
                            sessionPrefs.getInstallMetadata().putOpt(key, s);
                        } catch (JSONException e1) {}
                    }
                }
            }
        }
    }

    public static MediationAdRequest toMediationAdRequest(AdRequestParcel request, boolean flag) {
        // The request values are read but not passed on.
        if (request.keywords != null) {
            List keywords = request.keywords;
            new HashSet<>(keywords);
        }
        long birthday = request.birthday;
        new Date(birthday);
        int gender = request.gender;
        // Gender code 1 selects MALE, 2 selects FEMALE, and any other value selects UNKNOWN.
        if (gender != 1) {
            if (gender != 2) {
                Gender genderValue = Gender.UNKNOWN;
            } else {
                Gender genderValue = Gender.FEMALE;
            }
        } else {
            Gender genderValue = Gender.MALE;
        }
        return new MediationAdRequest();
    }

    /**
     * Asks for a debug-logging update only when three things hold: the DEBUG_LOGGING_ENABLED flag
     * is on, the global development_settings_enabled setting is non-zero, and DebugState.enabled
     * is still false.
     */
    public static void updateAdDebugLogging(Context context) {
        Object lock = DebugState.lock;
        boolean booleanValue = DebugFlags.DEBUG_LOGGING_ENABLED.get().booleanValue();
        // i works as a 0/1 marker for developer settings being on; a failure to read the setting
        // is logged and leaves it at 0, which ends the method.
        int i = 0;
        if (booleanValue) {
            try {
                if (Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0) {
                    i = 1;
                }
            } catch (Exception e1) {
                AdLogger.logError("Fail to determine debug setting.", e1);
            }
        }
        if (i == 0) {
            return;
        }
        boolean enabled;
        // The flag is read under DebugState.lock, so it is seen consistently with any writer that
        // holds the same lock.
        synchronized (DebugState.lock) {
            enabled = DebugState.enabled;
        }
        if (!enabled) {
            StatsResult result = new DebugLogUpdater(context).update();
            AdLogger.logInfo("Updating ad debug logging enablement.");
            // The update result is not awaited here; failure logging is attached under the given
            // label so an error still shows up later.
            ComponentDefaults.addFailureLogging(result, "AdDebugLogUpdater.updateEnablement");
        }
    }

    /**
     * Rejects an entry with a null key or value and names the other half in the message: key null
     * and value 7 give "null key in entry: null=7", key "a" and value null give "null value in
     * entry: a=null". The leading number is the final message length: 24 or 26 literal characters
     * plus the formatted part.
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            String s;
            throw new NullPointerException(PairConcat.concat((s = String.valueOf(value)).length() + 24,
                    "null key in entry: null=", s));
        }
        if (value == null) {
            String s;
            throw new NullPointerException(TripleConcat.concat((s = String.valueOf(key)).length() + 26,
                    "null value in entry: ", s, "=null"));
        }
    }

    /**
     * Builds the scope on a SupervisorJob with the main dispatcher, so a failing child coroutine
     * does not cancel its siblings or the scope.
     */
    public static final CoroutineScope mainScope() {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        CoroutineContext context = job.plus(mainDispatcher);
        return new ContextScope(context);
    }

    public static StringBuilder newStringBuilder(String s) {
        return StringBuilderFactory.create(s);
    }

    /** The same builder under the name the data classes' toString calls it by. */
    public static StringBuilder newBuilder(String s) {
        return newStringBuilder(s);
    }

    /**
     * Trace sections exist only from API 18 (JELLY_BEAN_MR2), so on older devices this does
     * nothing; each call must be paired with endTraceSection on the same thread, because sections
     * nest per thread.
     */
    public static void beginTraceSection(String s) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.beginSection(s);
        }
    }

    /**
     * Runs block in a ScopeCoroutine that inherits the caller's context and resumes continuation
     * when it finishes. startUndispatchedOrReturn starts the block at once on the current thread
     * and returns either its result or COROUTINE_SUSPENDED if it suspended; the caller must pass
     * that marker up unchanged.
     */
    public static final Object coroutineScope(Function2 block, Continuation continuation) {
        ScopeCoroutine coroutine = new ScopeCoroutine<>(continuation.getContext(), continuation);
        Object result = UndispatchedKt.startUndispatchedOrReturn(coroutine, coroutine, block);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    public static ImageReaderProxy createImageReaderProxy(int width, int height, int format, int maxImages) {
        // The proxy wraps a new ImageReader.newInstance(width, height, format, maxImages).
        return ImageReaderProxys.createIsolatedReader(width, height, format, maxImages);
    }

    /**
     * Reads one flat JSON object into an insertion-ordered map whose values are Double, Boolean or
     * String; e.g. {"a":1,"b":"x"} yields {a=1.0, b=x}. A non-object top level, a null, array or
     * nested object value, or trailing content throws MetaFieldsJsonException. A repeated key
     * keeps its first position but takes the later value.
     */
    public static final Map parseMetaFields(InputStream stream) {
        try {
            JsonReader reader = new JsonReader(new InputStreamReader(stream));
            Map map = new LinkedHashMap<>();
            try {
                if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                    throw new MetaFieldsJsonException();
                }
                reader.beginObject();
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    JsonToken token = reader.peek();
                    if (token != null) {
                        Object value;
                        switch (token) {
                            case NUMBER:
                                {
                                    // Every number is read as a double, so 1 comes back as 1.0 and
                                    // integers above 2^53 lose precision.
                                    value = reader.nextDouble();
                                    Intrinsics.checkNotNullExpressionValue(value, "when (it.peek()) {\n     \u2026Exception()\n            }");
                                    Intrinsics.checkNotNullExpressionValue(key, "key");
                                    map.put(key, value);
                                    continue;
                                }
                            case BOOLEAN:
                                {
                                    value = reader.nextBoolean();
                                    Intrinsics.checkNotNullExpressionValue(value, "when (it.peek()) {\n     \u2026Exception()\n            }");
                                    Intrinsics.checkNotNullExpressionValue(key, "key");
                                    map.put(key, value);
                                    continue;
                                }
                            case STRING:
                                {
                                    value = reader.nextString();
                                    Intrinsics.checkNotNullExpressionValue(value, "when (it.peek()) {\n     \u2026Exception()\n            }");
                                    Intrinsics.checkNotNullExpressionValue(key, "key");
                                    map.put(key, value);
                                    continue;
                                }
                            // Other tokens leave the switch and reach the throw below it; the
                            // continue in each handled case is what skips that throw.
                            default:
                                break;
                        }
                    }
                    throw new MetaFieldsJsonException();
                }
                reader.endObject();
                // Only end of document may follow the closing brace, so a second value such as
                // {}{} is rejected with an exception.
                if (reader.peek() != JsonToken.END_DOCUMENT) {
                    throw new MetaFieldsJsonException();
                }
            } catch (Throwable e1) {
                try {
                    throw e1;
                } finally {
                    CloseableKt.closeFinally(reader, e1);
                }
            }
            CloseableKt.closeFinally(reader, null);
            return map;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Closes the section opened by the most recent beginTraceSection on this thread, behind the
     * same API-level guard.
     */
    public static void endTraceSection() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.endSection();
        }
    }

    /**
     * Finds the "apps" entry and, inside it, the object keyed by this app's package name, then
     * copies that object's fields. The campaign and partner keys go to install metadata, each only
     * while PrefHelper has no stored string for it; every other key goes to request metadata.
     */
    public static void applyPreinstallData(JSONObject object, Branch session, Context context) {
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            try {
                // If the package name is missing, get throws JSONException instead of returning
                // null; the outer catch swallows it, so that top-level key is skipped and the loop
                // moves on.
                if (key.equals("apps") && object.get(key) instanceof JSONObject
                        && object.getJSONObject(key).get(context.getPackageName()) != null) {
                    JSONObject appData = object.getJSONObject(key).getJSONObject(context.getPackageName());
                    Iterator<String> appKeys = appData.keys();
                    while (appKeys.hasNext()) {
                        String appKey = appKeys.next();
                        PreinstallKey campaign = PreinstallKey.campaign;
                        JSONException error;
                        // When a campaign or partner value is already stored, the key fails both
                        // branch tests and falls through to the last branch, so it lands in
                        // request metadata instead.
                        if (appKey.equals(campaign.getKey()) && TextUtils.isEmpty(PrefHelper.getInstance(context).getString(campaign.getKey()))) {
                            String value = appData.get(appKey).toString();
                            Objects.requireNonNull(session);
                            String metadataKey = campaign.getKey();
                            PrefHelper prefHelper = PrefHelper.getInstance(context);
                            Objects.requireNonNull(prefHelper);
                            if (metadataKey == null) {
                                continue;
                            }
                            try {
                                prefHelper.getInstallMetadata().putOpt(metadataKey, value);
                            } catch (JSONException e2) {
                                error = e2;
                            }
                        } else {
                            PreinstallKey partner = PreinstallKey.partner;
                            if (appKey.equals(partner.getKey()) && TextUtils.isEmpty(PrefHelper.getInstance(context).getString(partner.getKey()))) {
                                String value = appData.get(appKey).toString();
                                Objects.requireNonNull(session);
                                String metadataKey = partner.getKey();
                                PrefHelper prefHelper = PrefHelper.getInstance(context);
                                Objects.requireNonNull(prefHelper);
                                if (metadataKey == null) {
                                    continue;
                                }
                                try {
                                    prefHelper.getInstallMetadata().putOpt(metadataKey, value);
                                } catch (JSONException e2) {
                                    error = e2;
                                }
                            } else {
                                String value = appData.get(appKey).toString();
                                PrefHelper prefHelper = PrefHelper.getInstance(context);
                                Objects.requireNonNull(prefHelper);
                                if (prefHelper.getRequestMetadata().has(appKey) && value == null) {
                                    prefHelper.getRequestMetadata().remove(appKey);
                                }
                                try {
                                    // put replaces any earlier value for appKey; a JSONException
                                    // here is caught and the loop goes on with the next app key.
                                    prefHelper.getRequestMetadata().put(appKey, value);
                                } catch (JSONException e2) {
                                    error = e2;
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e1) {}
        }
    }

    /**
     * Returns true only for a companion object whose outer class id is in CompanionObjectMapping's
     * set; a descriptor with no class id checks null against that set.
     */
    public static final boolean isMappedIntrinsicCompanionObject(ClassDescriptor descriptor) {
        CompanionObjectMapping mapping = CompanionObjectMapping.INSTANCE;
        if (DescriptorUtils.isCompanionObject(descriptor)) {
            Set classIds = mapping.getClassIds();
            ClassId classId = DescriptorUtilsKt.getClassId(descriptor);
            if (CollectionsKt.contains(classIds, classId == null ? null : classId.getOuterClassId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uniform int from the inclusive range, using the same overflow handling as randomLong; e.g.
     * 0..Int.MAX_VALUE becomes nextInt(-1, MAX) + 1, giving 0 to MAX.
     */
    public static final int randomInt(IntRange range) {
        Random.Default random = Random.Default;
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range);
        }
        int last = range.getLast();
        int result;
        if (last < Integer.MAX_VALUE) {
            int first = range.getFirst();
            last++;
            result = random.nextInt(first, last);
        } else {
            int first = range.getFirst();
            if (first > Integer.MIN_VALUE) {
                first--;
                result = random.nextInt(first, last) + 1;
            } else {
                result = random.nextInt();
            }
        }
        return result;
    }

    /**
     * A null throwable is passed, so no stack trace is appended; the message is dropped unless the
     * device enables verbose logging for the tag.
     */
    public void logVerbose(String message) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, (Throwable)null);
        }
    }

    /**
     * Warnings always pass isLoggable; ex, if not null, is logged with its stack trace.
     */
    public void logWarning(String message, Throwable ex) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, ex);
        }
    }

    /**
     * Neighbor step for a DFS over overrides: it goes from a member to the descriptors its
     * original declaration overrides, so a walk reaches every overridden ancestor. current must be
     * a CallableMemberDescriptor, or the cast throws.
     */
    @Override
    public Iterable getNeighbors(Object current) {
        return ((CallableMemberDescriptor)current).getOriginal().getOverriddenDescriptors();
    }

    /**
     * Dropped unless the device enables debug logging for the tag.
     */
    public void logDebug(String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, (Throwable)null);
        }
    }

    /**
     * Errors always pass isLoggable.
     */
    public void logError(String message, Throwable ex) {
        if (isLoggable(Log.ERROR)) {
            Log.e("FirebaseCrashlytics", message, ex);
        }
    }

    /**
     * Reads Sdk.source fresh on each call, so each call returns the value current at that moment.
     */
    @Override
    public Object provide() {
        Flag<Long> holder = Flags.baseFlag;
        return Sdk.source.get().value();
    }

    /**
     * A null name becomes "Guest" and a null email an empty string, so Instabug always gets
     * non-null values.
     */
    public static final void identifyInstabugUser(String name, String email) {
        Instabug.identifyUser(name == null ? "Guest" : name, email == null ? "" : email);
    }

    /**
     * INVALID_REQUEST maps to 1, NETWORK_ERROR to 2, NO_FILL to 3, and any other code to 0; a null
     * errorCode throws NullPointerException at the switch.
     */
    public static int errorCodeToInt(ErrorCode errorCode) {
        switch (errorCode) {
            case INVALID_REQUEST:
                return 1;
            case NETWORK_ERROR:
                return 2;
            case NO_FILL:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Returns value unchanged when it is zero or more. Otherwise, with name "count" and value -3,
     * it throws "count cannot be negative but was: -3". The capacity of name length plus 40 covers
     * the 29-character literal plus any int, which is at most 11 characters.
     */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            int capacity = name.length() + 40;
            String message = new StringBuilder(capacity).append(name).append(" cannot be negative but was: ").append(value).toString();
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static final CoroutineScope createScope(CoroutineContext context) {
        // Keeps the context's own Job if it has one; otherwise adds a fresh Job so the scope can
        // always be cancelled as a unit.
        return new ContextScope(context.get(Job.Key) == null ? context.plus(JobKt.Job(null)) : context);
    }

    /**
     * Registers disposable with the composite so that disposing the composite also disposes it,
     * and returns it for chaining; if the composite is already disposed, RxJava disposes the
     * argument at once.
     */
    public static final Disposable addTo(Disposable disposable, CompositeDisposable compositeDisposable) {
        Intrinsics.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(disposable);
        return disposable;
    }

    /**
     * Uses half-open notation because until is excluded, e.g. from 5 and until 5 give "Random
     * range is empty: [5, 5).".
     */
    public static final String emptyRangeMessage(Object from, Object until) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(until, "until");
        return "Random range is empty: [" + from + ", " + until + ").";
    }

    /**
     * errorMessage becomes text only when the check fails, so a costly toString runs only on
     * failure; a null message becomes "null".
     */
    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * Gives the index of the highest set bit: 1 gives 0, 8 gives 3, 9 gives 3. Zero gives -1 (32
     * leading zeros), and any negative value gives 31 because its sign bit is set.
     */
    public static final int floorLog2(int value) {
        return 31 - Integer.numberOfLeadingZeros(value);
    }

    /**
     * Builds a ClassId from the qualified name at index in resolver's table and marks it local
     * when the resolver says so; index must be valid for resolver.
     */
    public static final ClassId getClassId(NameResolver resolver, int index) {
        Intrinsics.checkNotNullParameter(resolver, "<this>");
        return ClassId.fromString(resolver.getQualifiedClassName(index), resolver.isLocalClassName(index));
    }

    /**
     * guessByFirstCharacter makes a string that starts with '<' a special name such as <init>, and
     * any other string an ordinary identifier.
     */
    public static final Name getName(NameResolver resolver, int index) {
        Intrinsics.checkNotNullParameter(resolver, "<this>");
        return Name.guessByFirstCharacter(resolver.getString(index));
    }

    /**
     * Null is blank, and so is any string that trim empties, which means one made only of
     * characters up to U+0020.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    public static final JSONObject toJsonObject(Map map) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        // An empty map gives null rather than an empty JSON object, so callers must handle null; a
        // non-empty map is copied into a new JSONObject.
        return !map.isEmpty() ? new JSONObject(map) : null;
    }

    @Override
    public void onAttachWindow(Window window, Context context) {
        // Only checks that context is non-null; attaching does nothing else.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onDetachWindow(Window window, Context context) {
        // Detaching does nothing beyond the same non-null check on context.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Info and higher priorities always pass. Verbose and debug pass only when the device enables
     * that level for the tag.
     */
    public boolean isLoggable(int level) {
        return Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because of erasure the cast to T is unchecked, so the original throwable is thrown as
        // is; the RuntimeException return type lets callers write throw rethrowUnchecked(...).
        throw (T) thrown;
    }
}
