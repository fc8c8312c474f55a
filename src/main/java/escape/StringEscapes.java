package escape;

/**
 * Unescapes an RFC 4514 attribute value string, as AppHelpers.toCanonicalString uses it for
 * comparing distinguished names (the served BouncyCastle keeps this step private in IETFUtils).
 */
public final class StringEscapes {

    private StringEscapes() {
    }

    /**
     * Drops the quotes and the backslashes of escaped characters, turns "\xx" hex pairs into the
     * character, trims unescaped spaces at the ends. A leading escaped '#' stays escaped, so the
     * value is not read as a hex encoding afterwards.
     */
    public static String unescape(String elt) {
        if (elt.length() == 0) {
            return elt;
        }
        if (elt.indexOf('\\') < 0 && elt.indexOf('"') < 0) {
            return elt.trim();
        }

        boolean escaped = false;
        boolean quoted = false;
        StringBuilder buf = new StringBuilder(elt.length());
        int start = 0;

        if (elt.charAt(0) == '\\' && elt.length() > 1 && elt.charAt(1) == '#') {
            start = 2;
            buf.append("\\#");
        }

        boolean nonWhiteSpaceEncountered = false;
        int lastEscaped = 0;
        char hex1 = 0;

        for (int i = start; i != elt.length(); i++) {
            char c = elt.charAt(i);

            if (c != ' ') {
                nonWhiteSpaceEncountered = true;
            }

            if (c == '"') {
                if (!escaped) {
                    quoted = !quoted;
                } else {
                    buf.append(c);
                }
                escaped = false;
            } else if (c == '\\' && !(escaped || quoted)) {
                escaped = true;
                lastEscaped = buf.length();
            } else {
                if (c == ' ' && !escaped && !nonWhiteSpaceEncountered) {
                    continue;
                }
                if (escaped && Character.digit(c, 16) >= 0) {
                    if (hex1 != 0) {
                        buf.append((char) (Character.digit(hex1, 16) * 16 + Character.digit(c, 16)));
                        escaped = false;
                        hex1 = 0;
                        continue;
                    }
                    hex1 = c;
                    continue;
                }
                buf.append(c);
                escaped = false;
            }
        }

        if (buf.length() > 0) {
            while (buf.charAt(buf.length() - 1) == ' ' && lastEscaped != (buf.length() - 1)) {
                buf.setLength(buf.length() - 1);
            }
        }

        return buf.toString();
    }
}
