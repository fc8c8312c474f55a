/*
 * Merges two strings by keeping the first unless it is null; if both are null the result is null.
 */
package ads2;

public final class NonNullStringMerger extends StringMerger {
    @Override
    public final String merge(String str, String str2) {
        return str != null ? str : str2;
    }
}
