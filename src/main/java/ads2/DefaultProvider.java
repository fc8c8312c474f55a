/*
 * Provider that creates a new AdHolder on every get call.
 */
package ads2;

public final class DefaultProvider implements Provider {

    @Override
    public final Object get() {
        return new AdHolder();
    }
}
