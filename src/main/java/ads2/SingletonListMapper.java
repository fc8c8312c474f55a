/*
 * Mapper that converts one RawEntry with Conversions.convert and wraps the result in an immutable
 * one-element list; shared through INSTANCE.
 */
package ads2;

import java.util.Collections;

public final class SingletonListMapper implements Mapper {

    public static final SingletonListMapper INSTANCE = new SingletonListMapper();

    @Override
    public final Object apply(Object object) {
        return Collections.singletonList(Conversions.convert((RawEntry) object));
    }
}
