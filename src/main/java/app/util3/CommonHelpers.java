/*
 * Reads two JSON documents from a remote-config source into typed objects, falling back to
 * default-constructed ones on failure, and attaches an OkHttp logging interceptor whose level
 * follows a flag. Alongside these sit static text helpers. getCharBreakType is a six-mode cost
 * look-ahead that walks the text and ranks modes through findMinCostIndex and three
 * character-class tests. The others lower-case ASCII letters and raise a padded-hex error for a
 * rejected character. The one instance method, apply, takes a key/value pair and stores the
 * trimmed value as a bug-reporting SDK user attribute. No method reads or writes shared mutable
 * state.
 */
package app.util3;

import android.util.Pair;

import androidx.camera.core.StringBuilderFactory;

import com.google.gson.Gson;
import com.instabug.library.internal.storage.cache.db.userAttribute.UserAttributeCacheManager;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.StringUtility;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.coremodule.db.RentalDocumentsRemote;
import com.lanletor.coremodule.db.RentalOverviewRemote;

import navigation.RemoteConfigSource;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The app's remote-config document readers and OkHttp logging setup, with a few helpers R8 merged
 * into the same class (a Data Matrix encoder's mode look-ahead, ASCII lower-casing, the bug-report
 * SDK's user-attribute insert). Its R8 roles of library internals that nothing in the tree calls
 * are left out (README).
 */
public final class CommonHelpers {
    /**
     * Five separate instances of a class with no fields; any of them can serve as the receiver for
     * apply, and they share nothing.
     */
    public static final CommonHelpers INSTANCE = new CommonHelpers();
    public static final CommonHelpers DEFAULT = new CommonHelpers();
    public static final CommonHelpers SHARED = new CommonHelpers();
    public static final CommonHelpers COMMON = new CommonHelpers();
    public static final CommonHelpers MAIN = new CommonHelpers();

    /**
     * An interceptor is added in both branches, so each call adds exactly one; with the flag off
     * it sits at level NONE and logs nothing.
     */
    public static final void addLoggingInterceptor(final OkHttpClient.Builder builder, final boolean isLoggingEnabled) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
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
        // Cleared up front so marks from an earlier use of the array can't survive; the loop
        // clears it again whenever a strictly lower cost appears, leaving marks only on the modes
        // tied at the minimum.
        Arrays.fill(minCounts, (byte)0);
        int min = Integer.MAX_VALUE;
        // Only the first six slots are read, so all three arrays need at least six entries.
        // Example: costs {1.0, 2.0, 2.0, 2.0, 2.0, 2.25} round to {1, 2, 2, 2, 2, 3}, min ends at
        // 1 and only minCounts[0] is 1.
        for (int i = 0; i < 6; ++i) {
            intCosts[i] = (int)Math.ceil(costs[i]);
            final int current = intCosts[i];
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

    public static final RentalDocumentsRemote getRentalDocumentsRemote(final RemoteConfigSource remoteConfig) {
        // Any exception is swallowed and a default-constructed object returned instead, such as a
        // null source, malformed JSON, or a null value string (Gson then yields null and
        // set_isDefault throws).
        try {
            final CachedRCParams cachedRCParams = remoteConfig.getCachedRCParamAndUpdate("rental_documents");
            final RentalDocumentsRemote rentalDocumentsRemote = new Gson().fromJson(cachedRCParams.getValue(), RentalDocumentsRemote.class);
            // Marks the object as parsed from remote config; the fallback path leaves the flag as
            // the constructor set it.
            rentalDocumentsRemote.set_isDefault(false);
            return rentalDocumentsRemote;
        }
        catch (Exception ex) {
            return new RentalDocumentsRemote();
        }
    }

    public static final RentalOverviewRemote getRentalOverviewRemote(final RemoteConfigSource remoteConfig) {
        // Here the null check sits outside the try, so a null source throws instead of falling
        // back to the default object.
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        try {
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
        // A char is at most 0xFFFF, so the hex has one to four digits and the substring length
        // never goes negative; 0xE9 becomes "00e9".
        final String paddedHex = "0000".substring(0, 4 - hex.length()) + hex;
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + paddedHex + ")");
    }

    // Looks ahead from startPos and returns the mode (0-5) with the lowest estimated encoding cost.
    public static int getCharBreakType(CharSequence text, final int startPos, int currentMode) {
        // With nothing left to weigh, the caller's mode is kept.
        if (startPos >= text.length()) {
            return currentMode;
        }
        float[] costs;
        // Staying in the current mode starts free, switching starts at one unit (two when moving
        // between two non-zero modes), and mode 5 carries an extra quarter.
        if (currentMode == 0) {
            costs = new float[] { 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f };
        }
        else {
            costs = new float[] { 1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f };
            costs[currentMode] = 0.0f;
        }
        int charsProcessed = 0;
        // Each pass adds one character's cost to every mode; the loop leaves only by returning, at
        // end of text or once a decision is clear after at least four characters.
        while (true) {
            final int position = startPos + charsProcessed;
            // At end of text mode 0 wins any tie at the minimum; otherwise a sole minimum in 5, 4,
            // 2 or 3 is taken in that order, and everything else, including ties among those,
            // falls to 1.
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
            // Digits cost half a unit in mode 0, so two fill one unit; any other character first
            // rounds the cost up, so a pending lone digit counts whole. Example: "1a" from mode 0
            // gives 0.5, then ceil to 1 plus 1, so 2.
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
            // Modes 1 and 2 charge two-thirds of a unit for space, digits and upper-case or
            // lower-case letters respectively, twice that for other characters and four times that
            // for 0x80-0xFF.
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
            // Mode 3 is cheap only for isBreakSafeChar characters, mode 4 for ' ' through '^', and
            // mode 5 charges one unit for every character.
            if (isBreakSafeChar(c)) {
                costs[3] += 0.6666667f;
            }
            else if (isLatin1High(c)) {
                costs[3] += 4.3333335f;
            }
            else {
                costs[3] += 3.3333333f;
            }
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
            // Example: "1234" from mode 0 leaves mode 0 at 2.0 while modes 1-4 round to 4 and mode
            // 5 to 6, so mode 0 is strictly cheapest and 0 is returned on the fourth character.
            if (charsProcessed >= 4) {
                final int[] intCosts = new int[6];
                final byte[] minCounts = new byte[6];
                findMinCostIndex(costs, intCosts, minCounts);
                int minTotal = 0;
                for (int mode = 0; mode < 6; ++mode) {
                    minTotal += minCounts[mode];
                }
                if (intCosts[0] < intCosts[5] && intCosts[0] < intCosts[1] && intCosts[0] < intCosts[2] && intCosts[0] < intCosts[3] && intCosts[0] < intCosts[4]) {
                    return 0;
                }
                // Mode 5 is returned when it is cheaper than mode 0 or when none of modes 1-4
                // share the minimum; otherwise the checks below run, and if none decides, another
                // character is read.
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
                    // Mode 1 must beat modes 0, 5, 4 and 2 by more than one unit; against mode 3
                    // it wins when cheaper, and on a tie the text further on decides.
                    if (intCosts[1] + 1 < intCosts[0] && intCosts[1] + 1 < intCosts[5] && intCosts[1] + 1 < intCosts[4] && intCosts[1] + 1 < intCosts[2]) {
                        if (intCosts[1] < intCosts[3]) {
                            return 1;
                        }
                        if (intCosts[1] == intCosts[3]) {
                            // The scan begins one past the next unread character, picks 3 at the
                            // first CR, '*' or '>', and settles on 1 at any character outside the
                            // isBreakSafeChar set or at the end.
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

    // Flips ASCII upper-case letters to lower case; returns the same string if there are none.
    public static String toLowerCaseAscii(final String value) {
        // Nothing is copied until the first upper-case ASCII letter, so a string without one comes
        // back as the same reference.
        final int length = value.length();
        for (int i = 0; i < length; ++i) {
            final char char1 = value.charAt(i);
            if (char1 >= 'A' && char1 <= 'Z') {
                final char[] charArray = value.toCharArray();
                for (; i < length; ++i) {
                    final char ch = charArray[i];
                    if (ch >= 'A' && ch <= 'Z') {
                        // XOR with 0x20 toggles the case bit, which within 'A'-'Z' always lowers,
                        // e.g. 'A' (0x41) to 'a' (0x61); non-ASCII characters stay as they are.
                        charArray[i] = (char)(ch ^ 0x20);
                    }
                }
                return String.valueOf(charArray);
            }
        }
        return value;
    }

    /**
     * The argument must be a Pair of strings or null, or the casts fail. A null pair is ignored,
     * and a null value is logged with its key and skipped.
     */
    public void apply(final Object o) {
        final Pair pair = (Pair)o;
        if (pair != null) {
            if (pair.second == null) {
                InstabugSDKLogger.e("AttributeFiltersFunctions", StringBuilderFactory.create("Passed null value to UserAttribute key: ").append((String)pair.first).append(".Ignoring this attribute.").toString());
            }
            else {
                UserAttributeCacheManager.insert((String)pair.first, StringUtility.trimString((String)pair.second));
            }
        }
    }

    public static boolean isAsciiDigit(final char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isLatin1High(final char c) {
        // Each of modes 0-4 in getCharBreakType charges characters in this range one unit more
        // than other characters outside its cheap set.
        return c >= '\u0080' && c <= '\u00ff';
    }

    public static boolean isBreakSafeChar(final char ch) {
        // This is the set mode 3 charges two-thirds of a unit for, and the set the tie-breaking
        // scan in getCharBreakType may pass over.
        return ch == '\r' || ch == '*' || ch == '>' || ch == ' ' || (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z');
    }

}
