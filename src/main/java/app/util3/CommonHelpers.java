package app.util3;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Pair;

import androidx.camera.core.m0_2;
import androidx.cardview.widget.CardView$a;

import oblanex.AssetModuleServiceProxy;
import oblanex.AssetModuleServiceStub;
import oblanex.BinderConverter;
import oblanex.IAssetModuleService;

import cardview.CardViewDelegate;
import cardview.RoundRectDrawable;
import cardview.RoundRectHelper;

import com.google.android.gms.internal.mlkit_common.u3_2;
import com.google.android.gms.internal.mlkit_common.v3_2;
import com.google.gson.Gson;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;
import com.welvolin.utils.android.AndroidHelper;
import com.instabug.library.internal.storage.cache.db.userAttribute.UserAttributeCacheManager;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.StringUtility;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.coremodule.db.RentalDocumentsRemote;
import com.lanletor.coremodule.db.RentalOverviewRemote;

import common.ComponentDescriptor;

import components.ComponentContainer;
import components.ComponentFactory;
import components.RestrictedComponentContainer;

import app.threadcontext.SentinelMarker;

import crashreport.ReportJsonTransform;

import encoders.DataEncoder;

import flags.Flag;
import flags.FlagSupplier;
import flags.Flags;

import functions.Action;

import listeners.CancelListener;

import measurement.MeasurementSupplier;

import protocol.ProtocolFactory;
import protocol.ProtocolRegistry;

import javax.inject.Provider;

import navigation.RemoteConfigSource;

import report.ReportFile;

import kotlin.jvm.internal.Intrinsics;

import types.FlexibleType;
import types.KotlinType;
import types.KotlinTypeFactory;
import types.SimpleType;
import types.UnwrappedType;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.protobuf.FieldSet;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class CommonHelpers implements FlagSupplier, Action, Provider, ReportJsonTransform.ObjectParser, CancelListener, ComponentFactory, BinderConverter {
    public static final CommonHelpers INSTANCE = new CommonHelpers();
    public static final CommonHelpers DEFAULT = new CommonHelpers();
    public static final CommonHelpers SHARED = new CommonHelpers();
    public static final SentinelMarker EMPTY = new SentinelMarker("EMPTY");
    public static final SentinelMarker OFFER_SUCCESS = new SentinelMarker("OFFER_SUCCESS");
    public static final SentinelMarker OFFER_FAILED = new SentinelMarker("OFFER_FAILED");
    public static final SentinelMarker POLL_FAILED = new SentinelMarker("POLL_FAILED");
    public static final SentinelMarker ENQUEUE_FAILED = new SentinelMarker("ENQUEUE_FAILED");
    public static final SentinelMarker ON_CLOSE_HANDLER_INVOKED = new SentinelMarker("ON_CLOSE_HANDLER_INVOKED");
    public static final CommonHelpers COMMON = new CommonHelpers();
    public static final CommonHelpers MAIN = new CommonHelpers();
    public static final ProtocolFactory PROTOCOL_FACTORY = new ProtocolFactory();
    public static final ProtocolRegistry PROTOCOL_REGISTRY = new ProtocolRegistry();

    public static final void addLoggingInterceptor(final OkHttpClient.Builder builder, final boolean isLoggingEnabled) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        // One interceptor is added either way. BODY logs headers and full bodies, and NONE logs
        // nothing.
        if (isLoggingEnabled) {
            final HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(httpLoggingInterceptor);
        }
        else {
            final HttpLoggingInterceptor httpLoggingInterceptor2 = new HttpLoggingInterceptor();
            httpLoggingInterceptor2.level(HttpLoggingInterceptor.Level.NONE);
            builder.addInterceptor(httpLoggingInterceptor2);
        }
    }

    // Rounds every cost up, records which modes share the lowest value and returns that value.
    public static int findMinCostIndex(float[] costs, final int[] intCosts, final byte[] minCounts) {
        // Only the first six entries are read and written, so all three arrays need at least six
        // slots.
        Arrays.fill(minCounts, (byte)0);
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < 6; ++i) {
            intCosts[i] = (int)Math.ceil(costs[i]);
            final int current = intCosts[i];
            // A strictly lower value clears the earlier marks, so minCounts ends with a 1 at each
            // index that ties the final minimum. For example, costs {0.5, 1.0, 2.3, 1.0, 3.0,
            // 1.25} round to {1, 1, 3, 1, 3, 2}; the method returns 1 and marks indices 0, 1 and
            // 3.
            if (min > current) {
                Arrays.fill(minCounts, (byte)0);
                min = current;
            }
            if (min == current) {
                ++minCounts[i];
            }
        }
        return min;
    }

    public static final Object getRepeatedFieldElement(final GeneratedMessageLite.ExtendableMessage message, final GeneratedMessageLite.GeneratedExtension extension, final int index) {
        Intrinsics.checkNotNullParameter(message, "<this>");
        message.verifyExtensionContainingType(extension);
        final FieldSet extensions = message.extensions;
        final GeneratedMessageLite.ExtensionDescriptor descriptor = extension.descriptor;
        if (!descriptor.isRepeated) {
            throw new IllegalArgumentException("getRepeatedField() can only be called on repeated fields.");
        }
        final Object field = extensions.getField(descriptor);
        Object element;
        // An index past the end yields null instead of throwing, and so does any index when the
        // field is absent. A negative index is not filtered and ends in an
        // IndexOutOfBoundsException.
        if (index < ((field == null) ? 0 : ((List)field).size())) {
            message.verifyExtensionContainingType(extension);
            final FieldSet repeatedExtensions = message.extensions;
            final GeneratedMessageLite.ExtensionDescriptor repeatedDescriptor = extension.descriptor;
            if (!repeatedDescriptor.isRepeated) {
                throw new IllegalArgumentException("getRepeatedField() can only be called on repeated fields.");
            }
            final Object repeatedField = repeatedExtensions.getField(repeatedDescriptor);
            if (repeatedField == null) {
                throw new IndexOutOfBoundsException();
            }
            // Converts the stored element to the extension's declared type before returning it.
            element = extension.singularFromFieldSetType(((List)repeatedField).get(index));
        }
        else {
            element = null;
        }
        return element;
    }

    public static final RentalDocumentsRemote getRentalDocumentsRemote(final RemoteConfigSource remoteConfig) {
        // Any failure while reading or parsing the cached value, including a null parse result,
        // falls back to a fresh default object. Only a successfully parsed object is marked
        // non-default.
        try {
            final CachedRCParams cachedRCParams = remoteConfig.getCachedRCParamAndUpdate("rental_documents");
            final RentalDocumentsRemote rentalDocumentsRemote = new Gson().fromJson(cachedRCParams.getValue(), RentalDocumentsRemote.class);
            rentalDocumentsRemote.set_isDefault(false);
            return rentalDocumentsRemote;
        }
        catch (Exception ex) {
            return new RentalDocumentsRemote();
        }
    }

    public static final RentalOverviewRemote getRentalOverviewRemote(final RemoteConfigSource remoteConfig) {
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        try {
            // Uses the same fallback to a fresh default object on any failure.
            final CachedRCParams cachedRCParams = remoteConfig.getCachedRCParamAndUpdate("rental_overview");
            final RentalOverviewRemote rentalOverviewRemote = new Gson().fromJson(cachedRCParams.getValue(), RentalOverviewRemote.class);
            rentalOverviewRemote.set_isDefault(false);
            return rentalOverviewRemote;
        }
        catch (Exception ex) {
            return new RentalOverviewRemote();
        }
    }

    public static void throwIllegalCharacter(final char c) {
        final String hex = Integer.toHexString(c);
        // A char never needs more than four hex digits, so the pad length is never negative; 'é'
        // gives "(0x00e9)". This method always throws.
        final String paddedHex = "0000".substring(0, 4 - hex.length()) + hex;
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + paddedHex + ")");
    }

    // Looks ahead from startPos and returns the mode (0-5) with the lowest estimated encoding cost.
    public static int getCharBreakType(CharSequence text, final int startPos, int currentMode) {
        // At or past the end of the text there is nothing to weigh, so the current mode is kept.
        if (startPos >= text.length()) {
            return currentMode;
        }
        float[] costs;
        // Staying in the current mode costs nothing to start. From mode 0, switching to modes 1-4
        // costs 1 unit and to mode 5 costs 1.25. From any other mode, mode 0 costs 1, the rest
        // cost 2 and mode 5 costs 2.25.
        if (currentMode == 0) {
            costs = new float[] { 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f };
        }
        else {
            costs = new float[] { 1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f };
            costs[currentMode] = 0.0f;
        }
        int charsProcessed = 0;
        while (true) {
            final int position = startPos + charsProcessed;
            // At the end of the text, mode 0 wins any tie for the lowest rounded cost. Otherwise a
            // mode that is the only minimum is picked in the order 5, 4, 2, 3, and every other
            // case falls back to mode 1.
            if (position == text.length()) {
                final byte[] minCounts = new byte[6];
                final int[] intCosts = new int[6];
                final int min = findMinCostIndex(costs, intCosts, minCounts);
                int minTotal = 0;
                for (int mode = 0; mode < 6; ++mode) {
                    minTotal += minCounts[mode];
                }
                if (intCosts[0] == min) {
                    return 0;
                }
                if (minTotal == 1 && minCounts[5] > 0) {
                    return 5;
                }
                if (minTotal == 1 && minCounts[4] > 0) {
                    return 4;
                }
                if (minTotal == 1 && minCounts[2] > 0) {
                    return 2;
                }
                if (minTotal == 1 && minCounts[3] > 0) {
                    return 3;
                }
                return 1;
            }
            final char c = text.charAt(position);
            ++charsProcessed;
            // Mode 0 charges half a unit per ASCII digit, so two digits share one unit. Any other
            // character first rounds a pending half unit up, then adds 1, or 2 for 0x80-0xFF. For
            // example, "12a" from 0 goes 0.5, then 1.0, then 1 + 1 = 2.
            if (isAsciiDigit(c)) {
                costs[0] += 0.5f;
            }
            else if (isLatin1High(c)) {
                costs[0] = (float)Math.ceil(costs[0]);
                costs[0] += 2.0f;
            }
            else {
                costs[0] = (float)Math.ceil(costs[0]);
                costs[0] += 1.0f;
            }
            // Modes 1 and 2 charge 2/3 unit for space, digits, and upper-case letters (mode 1) or
            // lower-case letters (mode 2). They charge 8/3 for 0x80-0xFF and 4/3 for anything
            // else.
            if (c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z')) {
                costs[1] += 0.6666667f;
            }
            else if (isLatin1High(c)) {
                costs[1] += 2.6666667f;
            }
            else {
                costs[1] += 1.3333334f;
            }
            if (c == ' ' || (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z')) {
                costs[2] += 0.6666667f;
            }
            else if (isLatin1High(c)) {
                costs[2] += 2.6666667f;
            }
            else {
                costs[2] += 1.3333334f;
            }
            // Mode 3 charges 2/3 for break-safe characters, 13/3 for 0x80-0xFF and 10/3 otherwise.
            if (isBreakSafeChar(c)) {
                costs[3] += 0.6666667f;
            }
            else if (isLatin1High(c)) {
                costs[3] += 4.3333335f;
            }
            else {
                costs[3] += 3.3333333f;
            }
            // Mode 4 charges 3/4 for ' ' through '^', 17/4 for 0x80-0xFF and 13/4 otherwise. Mode
            // 5 below charges a flat 1 per character.
            if (c >= ' ' && c <= '^') {
                costs[4] += 0.75f;
            }
            else if (isLatin1High(c)) {
                costs[4] += 4.25f;
            }
            else {
                costs[4] += 3.25f;
            }
            costs[5] += 1.0f;
            // From the fourth character on, each step tries to settle early. When no rule below
            // returns, reading continues with the next character.
            if (charsProcessed >= 4) {
                final int[] intCosts = new int[6];
                final byte[] minCounts = new byte[6];
                // Only the filled arrays are used here; the returned minimum is not needed.
                findMinCostIndex(costs, intCosts, minCounts);
                int minTotal = 0;
                for (int mode = 0; mode < 6; ++mode) {
                    minTotal += minCounts[mode];
                }
                // Mode 0 is chosen early only when its rounded cost is strictly below every other
                // mode.
                if (intCosts[0] < intCosts[5] && intCosts[0] < intCosts[1] && intCosts[0] < intCosts[2] && intCosts[0] < intCosts[3] && intCosts[0] < intCosts[4]) {
                    return 0;
                }
                // Mode 5 is returned when it is cheaper than mode 0, or when none of modes 1-4
                // shares the lowest cost.
                if (intCosts[5] >= intCosts[0] && minCounts[1] + minCounts[2] + minCounts[3] + minCounts[4] != 0) {
                    if (minTotal == 1 && minCounts[4] > 0) {
                        return 4;
                    }
                    if (minTotal == 1 && minCounts[2] > 0) {
                        return 2;
                    }
                    if (minTotal == 1 && minCounts[3] > 0) {
                        return 3;
                    }
                    // Mode 1 needs a margin: its cost plus one must still be below modes 0, 5, 4
                    // and 2, and it must not exceed mode 3.
                    if (intCosts[1] + 1 < intCosts[0] && intCosts[1] + 1 < intCosts[5] && intCosts[1] + 1 < intCosts[4] && intCosts[1] + 1 < intCosts[2]) {
                        if (intCosts[1] < intCosts[3]) {
                            return 1;
                        }
                        // On a tie with mode 3, the characters after the next unread one are
                        // scanned while they stay break-safe. Meeting '\r', '*' or '>' picks mode
                        // 3, and reaching any other character or the end picks mode 1.
                        if (intCosts[1] == intCosts[3]) {
                            for (int next = startPos + charsProcessed + 1; next < text.length(); ++next) {
                                final char nextChar = text.charAt(next);
                                if (nextChar == '\r' || nextChar == '*' || nextChar == '>') {
                                    return 3;
                                }
                                if (!isBreakSafeChar(nextChar)) {
                                    break;
                                }
                            }
                            return 1;
                        }
                    }
                    continue;
                }
                return 5;
            }
        }
    }

    public static final SimpleType replaceSimpleTypeArguments(final SimpleType type, final List newArguments, final Annotations newAnnotations) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        Intrinsics.checkNotNullParameter(newArguments, "newArguments");
        Intrinsics.checkNotNullParameter(newAnnotations, "newAnnotations");
        // When nothing changes, the same instance is returned. With no new arguments only the
        // annotations are swapped, keeping the original constructor and arguments.
        if (newArguments.isEmpty() && newAnnotations == type.getAnnotations()) {
            return type;
        }
        if (newArguments.isEmpty()) {
            return type.replaceAnnotations(newAnnotations);
        }
        final KotlinTypeFactory instance = KotlinTypeFactory.INSTANCE;
        // The new type keeps the constructor and nullability of the original.
        return KotlinTypeFactory.simpleType(newAnnotations, type.getConstructor(), newArguments, type.isMarkedNullable(), null);
    }

    // Bits of mask: 1 = use the type's arguments, 2 = use its annotations, 4 = reuse newArguments for the upper bound.
    public static KotlinType replaceFlexibleTypeArguments(KotlinType type, List newArguments, Annotations newAnnotations, final int mask) {
        if ((mask & 0x1) != 0x0) {
            newArguments = type.getArguments();
        }
        if ((mask & 0x2) != 0x0) {
            newAnnotations = type.getAnnotations();
        }
        List newArgumentsForUpperBound;
        if ((mask & 0x4) != 0x0) {
            newArgumentsForUpperBound = newArguments;
        }
        else {
            newArgumentsForUpperBound = null;
        }
        Intrinsics.checkNotNullParameter(type, "<this>");
        Intrinsics.checkNotNullParameter(newArguments, "newArguments");
        Intrinsics.checkNotNullParameter(newAnnotations, "newAnnotations");
        Intrinsics.checkNotNullParameter(newArgumentsForUpperBound, "newArgumentsForUpperBound");
        // Arguments and annotations are compared by reference. The type is rebuilt only when
        // non-empty arguments differ or the annotations differ; otherwise the input is returned
        // unchanged.
        if ((!newArguments.isEmpty() && newArguments != type.getArguments()) || newAnnotations != type.getAnnotations()) {
            final UnwrappedType unwrapped = type.unwrap();
            if (unwrapped instanceof FlexibleType) {
                final KotlinTypeFactory instance = KotlinTypeFactory.INSTANCE;
                final FlexibleType flexibleType = (FlexibleType)unwrapped;
                // The lower bound takes newArguments and the upper bound takes
                // newArgumentsForUpperBound, which is the same list only when bit 4 is set.
                type = KotlinTypeFactory.flexibleType(replaceSimpleTypeArguments(flexibleType.lowerBound, newArguments, newAnnotations), replaceSimpleTypeArguments(flexibleType.upperBound, newArgumentsForUpperBound, newAnnotations));
            }
            else {
                if (!(unwrapped instanceof SimpleType)) {
                    // After unwrapping, only flexible and simple types are expected; anything else
                    // throws.
                    throw new NoWhenBranchMatchedException();
                }
                type = replaceSimpleTypeArguments((SimpleType)unwrapped, newArguments, newAnnotations);
            }
        }
        return type;
    }

    // Bits of mask: 1 = use the type's arguments, 2 = use its annotations.
    public static SimpleType replaceSimpleTypeArgumentsWithDefaults(final SimpleType type, final List newArguments, final Annotations newAnnotations, final int mask) {
        return replaceSimpleTypeArguments(type, ((mask & 0x1) != 0x0) ? type.getArguments() : newArguments, ((mask & 0x2) != 0x0) ? type.getAnnotations() : newAnnotations);
    }

    // Flips ASCII upper-case letters to lower case; returns the same string if there are none.
    public static String toLowerCaseAscii(final String value) {
        final int length = value.length();
        for (int i = 0; i < length; ++i) {
            final char char1 = value.charAt(i);
            if (char1 >= 'A' && char1 <= 'Z') {
                // The array is copied only at the first upper-case letter, and lowering resumes
                // from that index because the earlier characters had none. XOR with 0x20 maps 'A'
                // (0x41) to 'a' (0x61).
                final char[] charArray = value.toCharArray();
                for (; i < length; ++i) {
                    final char ch = charArray[i];
                    if (ch >= 'A' && ch <= 'Z') {
                        charArray[i] = (char)(ch ^ 0x20);
                    }
                }
                return String.valueOf(charArray);
            }
        }
        // With no upper-case letters, the same instance is returned, not a copy.
        return value;
    }

    @Override
    public Object asAssetModuleService(final IBinder binder) {
        final int stubValue = AssetModuleServiceStub.VALUE;
        IAssetModuleService iAssetModuleService;
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            iAssetModuleService = null;
        }
        else {
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.play.core.oblanex.protocol.IAssetModuleService");
            // A binder from the same process returns its local implementation directly; otherwise
            // calls go through a proxy over the binder.
            iAssetModuleService = (queryLocalInterface instanceof IAssetModuleService) ? (IAssetModuleService)queryLocalInterface : new AssetModuleServiceProxy(binder);
        }
        return iAssetModuleService;
    }

    @Override
    public void apply(final Object o) {
        final Pair pair = (Pair)o;
        // Null pairs are ignored, and a null value is logged and skipped. Values are trimmed
        // before they are cached.
        if (pair != null) {
            if (pair.second == null) {
                InstabugSDKLogger.e("AttributeFiltersFunctions", m0_2.c("Passed null value to UserAttribute key: ").append((String)pair.first).append(".Ignoring this attribute.").toString());
            }
            else {
                UserAttributeCacheManager.insert((String)pair.first, StringUtility.trimString((String)pair.second));
            }
        }
    }

    @Override
    public Object create(final ComponentContainer componentContainer) {
        final ComponentDescriptor descriptor = v3_2.d;
        final RestrictedComponentContainer restrictedContainer = (RestrictedComponentContainer)componentContainer;
        return new v3_2.a_2(restrictedContainer.get(u3_2.class), restrictedContainer.get(SharedPrefManager.class));
    }

    @Override
    public Object readFileEntry(final JsonReader jsonReader) throws IOException {
        final DataEncoder encoder = ReportJsonTransform.JSON_ENCODER;
        final ReportFile.Builder builder = new ReportFile.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            final String nextName = jsonReader.nextName();
            // Unknown keys are skipped so the reader stays in step. A missing key leaves that
            // builder field unset.
            if (!nextName.equals("filename")) {
                if (nextName.equals("contents")) {
                    builder.setContents(Base64.decode(jsonReader.nextString(), 2));
                }
                else {
                    jsonReader.skipValue();
                }
            }
            else {
                builder.setFilename(jsonReader.nextString());
            }
        }
        jsonReader.endObject();
        return builder.build();
    }

    public RoundRectDrawable getCardBackground(final CardViewDelegate cardViewDelegate) {
        return (RoundRectDrawable)((CardView$a)cardViewDelegate).mCardBackground;
    }

    /**
     * Reads the drawable's mPadding field, where setRadiusAndPadding stores the radius.
     */
    public float getRadius(final CardViewDelegate cardViewDelegate) {
        return this.getCardBackground(cardViewDelegate).mPadding;
    }

    /**
     * Reads the drawable's mRadius field.
     */
    public float getShadowSize(final CardViewDelegate cardViewDelegate) {
        return this.getCardBackground(cardViewDelegate).mRadius;
    }

    public void setRadiusAndPadding(final CardViewDelegate cardViewDelegate, final float radius) {
        final RoundRectDrawable cardBackground = this.getCardBackground(cardViewDelegate);
        final CardView$a cardView$a = (CardView$a)cardViewDelegate;
        final boolean useCompatPadding = cardView$a.this$0.getUseCompatPadding();
        final boolean preventCornerOverlap = cardView$a.getPreventCornerOverlap();
        // The drawable is changed and redrawn only when the radius or either inset flag differs,
        // but the padding is updated on every call.
        if (radius != cardBackground.mPadding || cardBackground.mInsetForPadding != useCompatPadding || cardBackground.mInsetForRadius != preventCornerOverlap) {
            cardBackground.mPadding = radius;
            cardBackground.mInsetForPadding = useCompatPadding;
            cardBackground.mInsetForRadius = preventCornerOverlap;
            cardBackground.c(null);
            cardBackground.invalidateSelf();
        }
        this.updatePadding(cardViewDelegate);
    }

    public void updatePadding(final CardViewDelegate cardViewDelegate) {
        final CardView$a cardView$a = (CardView$a)cardViewDelegate;
        // Without compat padding, no room is reserved for the shadow.
        if (!cardView$a.this$0.getUseCompatPadding()) {
            cardView$a.setShadowPadding(0, 0, 0, 0);
            return;
        }
        final float radius = this.getRadius(cardViewDelegate);
        final float shadowSize = this.getShadowSize(cardViewDelegate);
        // Paddings are rounded up to whole pixels so a fractional result never shrinks the space.
        // Left and right share one value, and top and bottom share another.
        final int horizontalPadding = (int)Math.ceil(RoundRectHelper.calculateHorizontalPadding(radius, shadowSize, cardView$a.getPreventCornerOverlap()));
        final int verticalPadding = (int)Math.ceil(RoundRectHelper.calculateVerticalPadding(radius, shadowSize, cardView$a.getPreventCornerOverlap()));
        cardView$a.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    @Override
    public Object provide() {
        final Flag<Long> flag = Flags.LONG_FLAG;
        return MeasurementSupplier.INSTANCE.provide().getDefaultValue();
    }

    public static final SimpleType asSimpleType(final KotlinType type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        final UnwrappedType unwrapped = type.unwrap();
        SimpleType simpleType;
        if (unwrapped instanceof SimpleType) {
            simpleType = (SimpleType)unwrapped;
        }
        else {
            simpleType = null;
        }
        // Flexible or other non-simple types end in an IllegalStateException rather than a null
        // result.
        if (simpleType == null) {
            final String message = Intrinsics.stringPlus("This is should be simple type: ", type);
            throw new IllegalStateException(message.toString());
        }
        return simpleType;
    }

    public static final Object getExtensionOrNull(final GeneratedMessageLite.ExtendableMessage message, final GeneratedMessageLite.GeneratedExtension extension) {
        Intrinsics.checkNotNullParameter(message, "<this>");
        Intrinsics.checkNotNullParameter(extension, "extension");
        return message.hasExtension(extension) ? message.getExtension(extension) : null;
    }

    public static boolean isAsciiDigit(final char c) {
        return c >= '0' && c <= '9';
    }

    /**
     * Covers 0x80-0xFF, the upper half of Latin-1.
     */
    public static boolean isLatin1High(final char c) {
        return c >= '\u0080' && c <= '\u00ff';
    }

    /**
     * Matches carriage return, '*', '>', space, digits and upper-case ASCII letters.
     */
    public static boolean isBreakSafeChar(final char ch) {
        return ch == '\r' || ch == '*' || ch == '>' || ch == ' ' || (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z');
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public Object get() {
        // Each call returns a new instance.
        return new AndroidHelper();
    }
}
