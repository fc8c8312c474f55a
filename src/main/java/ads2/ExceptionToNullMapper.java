/*
 * Maps every input, including null, to null.
 */
package ads2;

public final class ExceptionToNullMapper implements ValueFunction {
    @Override
    public final Object apply(Object obj) {
        return null;
    }
}
