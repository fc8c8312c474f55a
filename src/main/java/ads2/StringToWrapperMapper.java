/*
 * Wraps a String in a WrappedString and passes null through as null. Any non-String input throws
 * ClassCastException at the cast.
 */
package ads2;

public final class StringToWrapperMapper implements ValueFunction {
    public static final StringToWrapperMapper INSTANCE = new StringToWrapperMapper();

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        if (str == null) {
            return null;
        }
        return new WrappedString(str);
    }
}
