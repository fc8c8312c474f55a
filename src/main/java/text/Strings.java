package text;

/** String helper of the generated data-binding mappers: the message followed by the value. */
public final class Strings {
    private Strings() {
    }

    public static String format(String message, Object value) {
        return message + value;
    }

    public static String concat(String message, Object value) {
        return message + value;
    }
}
