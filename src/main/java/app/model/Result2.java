/*
 * Two-case result. Success holds a value of the first type, and Placeholder always holds
 * DeepLinkEnabled.INSTANCE, whatever the second type is declared as.
 */
package app.model;

public abstract class Result2<A, B> {
    public static final class Success<A, B> extends Result2<A, B> {
        public final A value;
        public Success(A value) { this.value = value; }
    }

    public static final class Placeholder<A, B> extends Result2<A, B> {
        public final B value;
        public Placeholder() { super(); this.value = (B) DeepLinkStatus.DeepLinkEnabled.INSTANCE; }
    }
}
