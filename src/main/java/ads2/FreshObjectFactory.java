/*
 * Provider that returns a new FreshObject on every call, never a cached one.
 */
package ads2;

import javax.inject.Provider;

public final class FreshObjectFactory implements Provider {

    @Override
    public final Object get() {
        return new FreshObject();
    }
}
