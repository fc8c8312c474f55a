/*
 * Collects unrelated static helpers: byte-matrix run penalty scoring and free-range checks, color
 * alpha, blending and lightness tests, stream copying, and polymorphic JSON decoding for kotlinx
 * serialization. It also offers string and number clamping, theme attribute lookup, rental day
 * counts and class loading. The helpers share no mutable state except the thread-local scratch
 * array used by isLightColor. The class also implements ValueProvider through a shared instance,
 * returning a value read from the config registry.
 */
package app.support;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.d_2;
import androidx.camera.core.StringBuilderFactory;

import flags.Flags;
import flags.LongFlag;
import app.concurrent.ValueProvider;

import reflection.ClassNaming;

import jsontree.JsonConfig;
import jsontree.JsonNode;
import jsontree.JsonObjectNode;
import jsontree.JsonPrimitiveNode;

import com.belsaro.R;
import com.welvolin.booking_flow.data.models.RentalPeriod;

import formatting.MessageFormatter;

import core.JsonCodec;

import checks.ParameterChecks;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonDecoder;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import colors.ColorMath;

import registry.ConfigRegistry;

import errors.ScreenTracker;

import qrcode.CodeMatrix;

import polymorphic.PolymorphicDeserializer;

import treedecoding.JsonObjectDecoder;

import serializers.Deserializer;

import strings.StringUtils;

import attrs.AttrResolver;

public class AppUtils implements ValueProvider {

    public static final int[] colorAttrs = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar};
    public static BouncyCastleProvider bouncyCastleProvider = null;
    public static final AppUtils instance = new AppUtils();
    public static final JsonCodec jsonInstance = new JsonCodec();
    public static final int[] fontProviderAttrs = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily};

    public static final int[] fontAttrs = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
    public static final int[] gradientAttrs = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
    public static final int[] offsetAttrs = {android.R.attr.color, android.R.attr.offset};


    // Scores runs of five or more equal cells along rows or columns.
    public static int computeRunPenalty(CodeMatrix byteMatrix, boolean isHorizontal) {
        // For horizontal scans the outer loop walks rows (height) and the inner loop columns
        // (width); vertical scans swap them, and array[j][i] below keeps the bits indexed
        // row-first.
        int limit1 = isHorizontal ? byteMatrix.height : byteMatrix.width;
        int limit2 = isHorizontal ? byteMatrix.width : byteMatrix.height;
        byte[][] array = byteMatrix.bits;
        int score = 0;
        for (int i = 0; i < limit1; i++) {
            // Starting value at -1 makes the first cell of each line open a fresh run of 1, as
            // long as cells are not -1 themselves; runs never carry over between lines.
            int value = -1;
            int run = 0;
            for (int j = 0; j < limit2; j++) {
                byte bit = isHorizontal ? array[i][j] : array[j][i];
                if (bit == value) {
                    run++;
                } else {
                    if (run >= 5) {
                        score = d_2.c(run, -5, 3, score);
                    }
                    value = bit;
                    run = 1;
                }
            }
            // A run that reaches the end of the line is never closed by the else branch, so it is
            // scored here.
            if (run >= 5) {
                score = d_2.c(run, -5, 3, score);
            }
        }
        return score;
    }

    /**
     * Despite its name, alpha is a full ARGB color, and only its alpha channel is scaled by
     * factor/255 with integer division. For example, alpha 200 and factor 128 give 25600/255 =
     * 100; factor 255 keeps the alpha and 0 clears it.
     */
    public static int multiplyAlpha(int alpha, int factor) {
        return ColorMath.setAlpha(alpha, (Color.alpha(alpha) * factor) / 255);
    }

    /**
     * Copies until read reports end of stream and returns the number of bytes written; neither
     * stream is closed or flushed here, and only output is null-checked.
     */
    public static long copyStream(InputStream input, OutputStream output) throws IOException {
        ParameterChecks.checkNotNullParameter(output, "out");
        byte[] buffer = new byte[8192];
        long totalRead = 0;
        // A read of 0 bytes writes nothing and loops again, so only -1 ends the copy.
        for (int read = input.read(buffer); read >= 0; read = input.read(buffer)) {
            output.write(buffer, 0, read);
            totalRead += read;
        }
        return totalRead;
    }

    /**
     * When the deserializer is polymorphic and array polymorphism is off, this reads the current
     * JSON element as an object and takes its class discriminator. It then looks up the concrete
     * serializer for that name and decodes the same object with it. Otherwise it delegates
     * straight to the deserializer.
     */
    public static final Object decodePolymorphic(JsonDecoder decoder, Deserializer deserializer) {
        ParameterChecks.checkNotNullParameter(decoder, "$this$decodeSerializableValuePolymorphic");
        ParameterChecks.checkNotNullParameter(deserializer, "deserializer");
        if (deserializer instanceof PolymorphicDeserializer && !decoder.D().settings.useArrayPolymorphism) {
            JsonNode json = decoder.e();
            SerialDescriptor descriptor = deserializer.descriptor();
            // Polymorphic values must be encoded as JSON objects carrying the discriminator key;
            // an array or primitive fails here with a decoding exception naming both classes.
            if (!(json instanceof JsonObjectNode)) {
                throw ScreenTracker.decodingException(-1, StringBuilderFactory.create("Expected ").append(ClassNaming.getClassName(JsonObjectNode.class)).append(" as the serialized body of ").append(descriptor.g()).append(", but had ").append(ClassNaming.getClassName(json.getClass())).toString());
            }
            JsonObjectNode jsonObject = (JsonObjectNode) json;
            String discriminator = decoder.D().settings.classDiscriminator;
            JsonNode element = (JsonNode) jsonObject.get(discriminator);
            String type = null;
            // Stays null only when the discriminator is missing from the object.
            Object discriminatorValue = null;
            if (element != null) {
                if (element instanceof JsonPrimitiveNode) {
                    discriminatorValue = element;
                }
                // discriminatorValue is still null here when the element is not a primitive, for
                // example an object or array under the discriminator key. The cast then yields
                // null and the exception below fires.
                JsonPrimitiveNode jsonPrimitiveNode = (JsonPrimitiveNode) discriminatorValue;
                if (jsonPrimitiveNode == null) {
                    throw new IllegalArgumentException(StringBuilderFactory.create("Element ").append(ClassNaming.getClassName(element.getClass())).append(" is not a ").append("JsonPrimitive").toString());
                }
                type = jsonPrimitiveNode.content();
                discriminatorValue = type;
            }
            PolymorphicDeserializer polymorphicDeserializer = (PolymorphicDeserializer) deserializer;
            // type is null when the discriminator key is absent, and the lookup is still attempted
            // with that null.
            Deserializer polymorphic = decoder.a().o1(polymorphicDeserializer.baseClass(), type);
            if (polymorphic == null) {
                throw ScreenTracker.polymorphicException(-1, StringUtils.concat("Polymorphic serializer was not found for ", discriminatorValue == null ? "missing class discriminator ('null')" : MessageFormatter.format("class discriminator '", type, '\'')), jsonObject.toString());
            }
            JsonConfig config = decoder.D();
            ParameterChecks.checkNotNullParameter(config, "$this$readPolymorphicJson");
            ParameterChecks.checkNotNullParameter(discriminator, "discriminator");
            // Recurses with a decoder over the same object and the found serializer. If that
            // serializer is polymorphic too, the discriminator is read again; otherwise the plain
            // branch deserializes it.
            return decodePolymorphic(new JsonObjectDecoder(config, jsonObject, discriminator, polymorphic.descriptor()), polymorphic);
        }
        return deserializer.deserialize(decoder);
    }

    /**
     * Removes one leading '--' or, failing that, one '-': '--name' gives 'name', '-v' gives 'v',
     * '---x' gives '-x', and null returns null.
     */
    public static String stripDashes(String s) {
        if (s == null) {
            return null;
        }
        if (s.startsWith("--")) {
            return s.substring(2, s.length());
        }
        if (s.startsWith("-")) {
            return s.substring(1, s.length());
        }
        return s;
    }

    /**
     * Saturates instead of wrapping: 3000000000L gives Integer.MAX_VALUE, where a plain cast would
     * give a negative number.
     */
    public static int toIntClamped(long timeout) {
        if (timeout > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (timeout < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) timeout;
    }

    /**
     * Returns the raw data word of the resolved attribute, or defaultValue when resolution yields
     * null.
     */
    public static int resolveAttrData(Context context, int attrId, int defaultValue) {
        TypedValue value = AttrResolver.resolveTypedValue(context, attrId);
        return value != null ? value.data : defaultValue;
    }

    /**
     * Passes the view's canonical class name along with the attribute; getCanonicalName is null
     * for anonymous and local classes.
     */
    public static int resolveViewAttr(View view, int attr) {
        Context context = view.getContext();
        String className = view.getClass().getCanonicalName();
        int rid = AttrResolver.resolveInt(context, attr, className);
        return rid;
    }

    // A color counts as light when its relative luminance (Y of CIE XYZ) exceeds 0.5.
    public static boolean isLightColor(int teamColor) {

        // 0 is fully transparent black and returns false before any computation; other colors have
        // their alpha channel ignored.
        if (teamColor == 0) {
            return false;
        }
        // The scratch array comes from the shared thread-local in ColorMath, so each thread
        // allocates it once and reuses it. Its length is checked below because the cache is
        // shared.
        ThreadLocal<double[]> threadLocal = ColorMath.xyzCache;
        double[] xyzArray = threadLocal.get();
        if (xyzArray == null) {
            double[] newArray = new double[3];
            threadLocal.set(newArray);

            xyzArray = newArray;
        }

        int r = teamColor >> 16 & 0xFF;
        int g = teamColor >> 8 & 0xFF;
        int b = teamColor >> 0 & 0xFF;

        if (xyzArray.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        } else {
            // Each channel is sRGB-linearized: values below 0.04045 are divided by 12.92, and the
            // rest use the 2.4 power curve.
            double dR = (double) r / 255.0D;
            dR = dR < 0.04045D ? dR / 12.92D : Math.pow((dR + 0.055D) / 1.055D, 2.4D);
            double dG = (double) g / 255.0D;
            dG = dG < 0.04045D ? dG / 12.92D : Math.pow((dG + 0.055D) / 1.055D, 2.4D);
            double dB = (double) b / 255.0D;
            dB = dB < 0.04045D ? dB / 12.92D : Math.pow((dB + 0.055D) / 1.055D, 2.4D);
            xyzArray[0] = (dR * 0.4124D + dG * 0.3576D + dB * 0.1805D) * 100.0D;
            xyzArray[1] = (dR * 0.2126D + dG * 0.7152D + dB * 0.0722D) * 100.0D;
            xyzArray[2] = (dR * 0.0193D + dG * 0.1192D + dB * 0.9505D) * 100.0D;

            // Only Y is compared. White gives Y=100, so 1.0 > 0.5 and it is light; mid gray
            // 0x808080 linearizes to about 0.216 per channel, giving Y about 21.6 and a dark
            // result.
            boolean isLight = (xyzArray[1] / 100) > 0.5;

            return isLight;
        }
    }

    /**
     * Checks that no cell in [from, to) equals 1, with the range clamped to the array; an empty or
     * inverted range returns true.
     */
    public static boolean isRangeFree(byte[] arr, int from, int to) {
        int min = Math.max(from, 0);
        int min2 = Math.min(to, arr.length);
        for (int i3 = min; i3 < min2; i3++) {
            if (arr[i3] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same check down one column over rows [from, to), with rows clamped to arr.length. column is
     * not clamped, so each visited row must be long enough to hold it.
     */
    public static boolean isColumnFree(byte[][] arr, int column, int from, int to) {
        int min = Math.max(from, 0);
        int min2 = Math.min(to, arr.length);
        for (int i4 = min; i4 < min2; i4++) {
            if (arr[i4][column] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * The overlay's own alpha is scaled by fraction and rounded, then the overlay is composited
     * over background. With overlay alpha 255 and fraction 0.5, the alpha becomes
     * Math.round(127.5) = 128.
     */
    public static int blendColor(int background, int overlay, float fraction) {
        int j = Color.alpha(overlay);
        int alpha = Math.round(j * fraction);
        return ColorMath.compositeColors(ColorMath.setAlpha(overlay, alpha), background);
    }

    public static final int getRentalDays(RentalPeriod period) {
        // The millisecond difference is converted to double before dividing by one day, so partial
        // days survive for rounding. 36 hours gives 1.5, which Math.round turns into 2; an end
        // before the start yields a negative count.
        double d = (double) (period.getEndDate().getTimeInMillis() - period.getStartDate().getTimeInMillis()) / 86400000L;
        if ((Double.isNaN(d) ^ true)) {
            // Saturates to the int range, as toIntClamped does, before the cast.
            if (d > 2.147483647E9D)
                return Integer.MAX_VALUE;
            if (d < -2.147483648E9D)
                return Integer.MIN_VALUE;
            return (int) Math.round(d);
        }
        throw new IllegalArgumentException("Cannot round NaN value.");
    }

    /**
     * Loads without initializing the class, so static initializers do not run. Returns null only
     * for ClassNotFoundException; other loading errors propagate.
     */
    public static final Class loadClassOrNull(ClassLoader classLoader, String fqName) {
        ParameterChecks.checkNotNullParameter(classLoader, "<this>");
        ParameterChecks.checkNotNullParameter(fqName, "fqName");
        try {
            return Class.forName(fqName, false, classLoader);
        }
        catch (ClassNotFoundException e) {
        }
        return null;
    }

    /**
     * Returns the current value of ConfigRegistry.instance, cast to int and boxed as the result.
     */
    @Override
    public Object provide() {
        LongFlag<Long> flag = Flags.configFlag;
        return (int) ConfigRegistry.instance.provide().getValue();
    }

}
