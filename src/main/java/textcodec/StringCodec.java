/*
 * Static text helpers that work on raw chars and bytes: byte-to-char copies, ASCII-only case
 * changes, splitting on dots, and a UTF-16 to UTF-8 encoder. A static initializer fills
 * LINE_SEPARATOR once, at class load.
 */
package textcodec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Vector;

public final class StringCodec {
  public static String LINE_SEPARATOR;

  public static String bytesToString(byte[] bytes) {
    int len = bytes.length;
    char[] chars = new char[len];

    for (int i = 0; i != len; ++i) {
      // Masking with 0xff reads the byte as unsigned, so byte -1 becomes U+00FF instead of the
      // sign-extended U+FFFF.
      chars[i] = (char)(bytes[i] & 0xff);
    }
    return new String(chars);
  }

  public static String[] splitDotted(String path) {
    Vector v = new Vector();
    for (boolean iterate = true; iterate;) {
      int end = path.indexOf('.');
      // A dot at index 0 also ends the split, so "a..b" gives ["a", ".b"], "a." gives ["a", ""],
      // and a path without dots gives one element.
      if(end <= 0) {
        v.addElement(path);
        iterate = false;
      } else {
        v.addElement(path.substring(0, end));
        path = path.substring(end + 1);
      }
    }
    int size = v.size();
    String[] parts = new String[size];
    for(int i = 0; i != size; ++i){
      parts[i] = (String)v.elementAt(i);
    }
    return parts;
  }

  public static byte[] stringToBytes(String str) {
    int len = str.length();
    byte[] bytes = new byte[len];

    for (int i = 0; i != len; ++i) {
      // Keeps only the low 8 bits, so U+0100 becomes 0. Only chars up to U+00FF survive a round
      // trip through bytesToString.
      bytes[i] = (byte)str.charAt(i);
    }
    return bytes;
  }

  public static String toLowerAscii(String str) {
    char[] chars = str.toCharArray();

    boolean changed = false;
    for (int i = 0; i != chars.length; ++i){
      int c = chars[i];
      if('A' <= c && 'Z' >= c){
        chars[i] = (char)(c + ('a' - 'A'));
        changed = true;
      }
    }
    // Returns the same instance when no A–Z char was found.
    return changed ? new String(chars) : str;
  }

  public static void writeUtf8(char[] chars, OutputStream out) throws IOException {
    for (int i = 0; i < chars.length; ++i) {
      int c = chars[i];
      // Writes one byte below 0x80, two below 0x800 (U+00E9 gives C3 A9) and three for other
      // non-surrogates.
      if (c < 0x80) {
        out.write(c);
      } else if (c < 0x800) {
        out.write(0xc0 | (c >> 6));
        out.write(0x80 | (c & 0x3f));
      } else if (c < 0xd800 || c > 0xdfff) {
        out.write(0xe0 | (c >> 12));
        out.write(0x80 | ((c >> 6) & 0x3f));
        out.write(0x80 | (c & 0x3f));
      } else {
        // A surrogate consumes the next char as its partner; a high surrogate at the end of the
        // array throws.
        i++;
        if (i >= chars.length)
          throw new IllegalStateException("invalid UTF-16 codepoint");
        int d = chars[i];
        // We have already checked for the range 0xd800 - 0xdfff,
        // so if the high one doesn't start with a 0 then there's a problem.
        if (c >= 0xdc00)
          throw new IllegalStateException("invalid UTF-16 codepoint");
        // Combines the pair into one code point: D83D DE00 gives 0x1F600, written as F0 9F 98 80.
        c = (((c & 0x3ff) << 10) | (d & 0x3ff)) + 0x10000;
        out.write(0xf0 | (c >> 18));
        out.write(0x80 | ((c >> 12) & 0x3f));
        out.write(0x80 | ((c >> 6) & 0x3f));
        out.write(0x80 | (c & 0x3f));
      }
    }
  }

  public static byte[] toUtf8Bytes(char[] chars) {
    ByteArrayOutputStream bOut = new ByteArrayOutputStream();
    try {
      writeUtf8(chars, bOut);
    } catch (IOException ioe) {
      throw new IllegalStateException("cannot encode string to byte array!");
    }
    return bOut.toByteArray();
  }

  public static String toUpperAscii(String str) {
    char[] chars = str.toCharArray();

    boolean changed = false;
    for (int i = 0; i != chars.length; i++){
      int ch = chars[i];
      if ('a' <= ch && 'z' >= ch){
        chars[i] = (char)(ch - ('a' - 'A'));
        changed = true;
      }
    }
    return changed ? new String(chars) : str;
  }

  static {
    String nl = null;
    try {
      nl = (String)AccessController.doPrivileged(
        new PrivilegedAction() {
          public Object run() {
            return System.getProperty("line.separator");
          }
        }
      );
    } catch (Exception ex) {
      try {
        // Used when reading the property fails; %n yields the platform line separator, with a
        // plain newline as the last fallback.
        nl = String.format("%n");
      } catch (Exception ex2) {
        nl = "\n";
      }
    }
    LINE_SEPARATOR = nl;
  }
}
