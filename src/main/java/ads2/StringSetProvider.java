/*
 * Provider that either wraps a set from another provider in a ListenerSet, or returns a mutable
 * HashSet holding a NamedConfig's name in lowercase.
 */
package ads2;

import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

public final class StringSetProvider implements Provider {
    public final Object delegate;
    public final int variant;

    public static StringSetProvider ofProvider(ValueProviderRef delegate) {
        return new StringSetProvider(delegate, 0);
    }

    public StringSetProvider(Object delegate, int variant) {
        this.variant = variant;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                Set set = (Set) ((ValueProviderRef) this.delegate).get();
                return new ListenerSet(set);
            default:
                NamedConfig config = (NamedConfig) this.delegate;
                // A null config fails here with NullPointerException rather than later at the name
                // access.
                Objects.requireNonNull(config);
                HashSet hashSet = new HashSet<>();
                // Locale.ROOT makes the lowercasing independent of the device locale, so "TITLE"
                // becomes "title" under any locale.
                hashSet.add(config.name.toLowerCase(Locale.ROOT));
                return hashSet;
        }
    }
}
