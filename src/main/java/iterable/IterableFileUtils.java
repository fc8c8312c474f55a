/*
 * Collects static helpers for storing text in an SDK folder under the app's files directory,
 * escaping raw bytes into printable text, and lenient %s formatting. The same class also serves as
 * a logging handler that does nothing, a value provider reading a measurement flag, and a factory
 * creating new instances. Its helpers hold no state, so the shared static instances behave the
 * same.
 */
package iterable;

import android.content.Context;

import com.datadog.android.log.internal.logger.LogHandler;

import app.concurrent.ValueProvider;
import app.concurrent.ValueHolder;
import app.concurrent.ValueConstants;

import ads2.IntWrapper;
import ads2.ConstantProvider;
import ads2.Defaults;
import ads2.DefaultInstanceProvider;

import app.measurement.proto.MeasurementFlag;
import app.media.MediaTypeReader;
import dagger.internal.Factory;
import instances.ProvidedInstance;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class IterableFileUtils implements LogHandler, ValueProvider, Factory {
    public static IterableFileUtils current;
    public static final IterableFileUtils INSTANCE = new IterableFileUtils();
    public static final IntWrapper INT_WRAPPER = new IntWrapper(0);
    public static final ConstantProvider CONSTANT_PROVIDER = new ConstantProvider(2);
    public static final DefaultInstanceProvider DEFAULT_INSTANCE_PROVIDER = new DefaultInstanceProvider();
    public static final IterableFileUtils SHARED_INSTANCE = new IterableFileUtils();

    /**
     * Returns the same reference for non-null input and an empty string for null; the read of
     * Defaults.intValue does not affect the result.
     */
    public static String nullToEmpty(String str) {
        int ignored = Defaults.intValue;
        return (str == null) ? "" : str;
    }

    /**
     * Every log call is accepted and dropped; no argument is read.
     */
    @Override
    public void a(int level, String str, Throwable th, Map map, Set set, Long timestamp) {

    }

    /**
     * mkdirs is called when the folder is absent but its result is not checked, so the returned
     * File may still not exist.
     */
    public static File getIterableDir(Context context) {
        File iterableDir = new File(context.getFilesDir(), "com.iterable.sdk");
        if (!iterableDir.exists()) {
            iterableDir.mkdirs();
        }
        return iterableDir;
    }

    /**
     * Lines are appended without separators, so a file holding "a", newline, "b" reads back as
     * "ab". Any exception is logged and yields null rather than being thrown.
     */
    public static String readFile(File file) {
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            fis = new FileInputStream(file);
            isr = new InputStreamReader(fis);
            br = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
            app.util.AppLogger.error("IterableUtilImpl", "Error while reading file: " + file.toString(), e);
            return null;
        } finally {
            // All three are closed in finally so each stream is released on both the success and
            // the error path.
            app.stats.QuietCloser.closeQuietly(fis);
            app.stats.QuietCloser.closeQuietly(isr);
            app.stats.QuietCloser.closeQuietly(br);
        }
    }

    /**
     * Replaces any existing content using the platform default charset. A null data string makes
     * write throw NullPointerException, which is caught, so the method returns false.
     */
    public static boolean writeFile(File file, String data) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            OutputStreamWriter writer = new OutputStreamWriter(fos);
            writer.write(data);
            // Closing the writer flushes its buffered characters to the stream; returning without
            // it could leave the file short.
            writer.close();
            return true;
        } catch (Exception e) {
            app.util.AppLogger.error("IterableUtilImpl", "Error while writing to file: " + file.toString(), e);
            return false;
        } finally {
            // Releases the stream when write or close threw before the writer was closed.
            app.stats.QuietCloser.closeQuietly(fos);
        }
    }

    /**
     * Produces C-style escaped text: named escapes for control characters, backslash and both
     * quotes, printable ASCII as is, and three-digit octal for every other byte.
     */
    public static String escapeBytes(bytes.ByteSequence input) {
        MediaTypeReader reader = new MediaTypeReader(input);
        // Capacity is the input length, the minimum size of the output since each byte emits at
        // least one character.
        StringBuilder sb = new StringBuilder(input.size());
        for (int i = 0; i < ((bytes.ByteSequence) reader.source).size(); ++i) {
            byte b = ((bytes.ByteSequence) reader.source).byteAt(i);
            switch (b) {
                case 7:  // ASCII value 7
                    sb.append("\\a");
                    break;
                case '\b':  // ASCII value 8
                    sb.append("\\b");
                    break;
                case '\f':  // ASCII value 12
                    sb.append("\\f");
                    break;
                case '\t':  // ASCII value 9
                    sb.append("\\t");
                    break;
                case '\n':  // ASCII value 10
                    sb.append("\\n");
                    break;
                case 11:  // ASCII value 11
                    sb.append("\\v");
                    break;
                case '\r':  // ASCII value 13
                    sb.append("\\r");
                    break;
                case '\\':  // ASCII value 92
                    sb.append("\\\\");
                    break;
                case '\"':
                    sb.append("\\\"");
                    break;
                case '\'':
                    sb.append("\\\'");
                    break;
                default:
                    // Java bytes are signed, so bytes from 0x80 upward are negative here and
                    // always fall through to the octal branch.
                    if (b >= 0x20 && b <= 0x7e) {  // if printable ASCII
                        sb.append((char) b);
                    } else {
                        // Emit octal for all other bytes, always as 3 octal digits.
                        sb.append('\\');
                        // The top digit is masked to two bits because eight bits split as 2+3+3.
                        // Example: 27 gives 0, 3, 3, producing \033; -1 (0xFF) gives 3, 7, 7,
                        // producing \377.
                        sb.append((char) ('0' + ((b >>> 6) & 0x3)));
                        sb.append((char) ('0' + ((b >>> 3) & 0x7)));
                        sb.append((char) ('0' + ((b) & 0x7)));
                    }
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * Replaces each %s in order with the next argument's string form. Entries of the caller's args
     * array are overwritten with those strings. Extra arguments go in brackets, so format("a %s
     * b", 1, 2) gives "a 1 b [2]"; surplus placeholders stay literal. A null template or args
     * array throws NullPointerException.
     */
    public static String format(String template, Object... args) {
        // convert every argument to its string form
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            String v4 = "null";
            if (arg != null) {
                try {
                    // A throwing toString does not abort formatting; the argument is replaced by a
                    // marker naming its class, identity hash and the exception.
                    v4 = arg.toString();
                } catch (Exception ex) {
                    // Default toString() behavior - see Object.toString()
                    String objectToString =
                            arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(
                                    Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                    "Exception during lenientFormat for " + objectToString, ex);
                    v4 = "<" + objectToString + " threw " + ex.getClass().getName() + ">";
                }
            }
            args[i] = v4;
        }

        int placeholdersFormatted = 0;
        int templateStart = 0;
        // Sized as the template plus an estimated 16 characters per argument to limit buffer
        // growth.
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        for (; placeholdersFormatted < args.length; placeholdersFormatted++) {
            final int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[placeholdersFormatted]);
            // Adding 2 skips past the two characters of "%s" so the next search starts after it.
            templateStart = placeholderStart + 2;
        }
        // Copies the rest of the template, including any %s left unfilled when arguments ran out.
        builder.append(template, templateStart, template.length());

        // if we run out of placeholders, append the extra args in square braces
        if (placeholdersFormatted < args.length) {
            builder.append(" [");
            builder.append(args[placeholdersFormatted]);
            for (int i = placeholdersFormatted + 1; i < args.length; i++) {
                builder.append(", ");
                builder.append(args[i]);
            }
            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * The result is the current value of the measurement flag instance, boxed as an Object.
     */
    @Override
    public Object provide() {
        ValueHolder<Long> flag = ValueConstants.longValue;
        return MeasurementFlag.INSTANCE.get().value();
    }

    /**
     * Each call builds a new instance; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return new ProvidedInstance();
    }
}
