/*
 * Stateless Callable whose call always returns null; the shared INSTANCE serves every caller.
 */
package ads2;

import java.util.concurrent.Callable;

public final class NullCallable implements Callable {
    public static final NullCallable INSTANCE = new NullCallable();

    @Override
    public final Object call() {
        return null;
    }
}
