/*
 * Provider that returns null when kind is 0 and otherwise wraps the delegate's EventSourceModule
 * in a new EventSourceAdapter on every call.
 */
package ads2;

public final class OptionalProvider implements Provider {
    public final Object delegate;
    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                return null;
            }
            default: {
               // Every nonzero kind takes this branch, so the delegate must then be a
               // LazyProvider3 that yields an EventSourceModule.
               EventSourceModule component = (EventSourceModule) ((LazyProvider3) delegate).get();
                return new EventSourceAdapter(component);
            }
        }
    }

    public final int kind;

    public OptionalProvider(final Object delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
    }
}
