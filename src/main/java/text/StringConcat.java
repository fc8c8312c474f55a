package text;

/** String concatenation helper of the generated data-binding mappers ("prefix" + value). */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
