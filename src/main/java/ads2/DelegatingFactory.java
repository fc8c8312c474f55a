/*
 * Provider that wraps the delegate's value in an ExecutorBound, with the executor chosen by kind.
 * Kind 0 casts the value to RequestCache and binds it to the background executor. Any other kind
 * casts it to ResponseListener and binds it to the main executor.
 */
package ads2;

public final class DelegatingFactory implements Provider {
    public final int kind;
    public final Object module;
    public final ValueSource delegate;

    public DelegatingFactory(final Object module, final ValueSource delegate, final int kind) {
        this.kind = kind;
        this.module = module;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        switch(this.kind){
            case 0:
                // The delegate is queried on every get, and each call returns a new ExecutorBound.
                final RequestCache requestCache = (RequestCache) this.delegate.get();
                return new ExecutorBound<>(requestCache, ExecutorConstants.BACKGROUND);
            default:
                final ResponseListener responseListener = (ResponseListener) this.delegate.get();
                return new ExecutorBound<>(responseListener, ExecutorConstants.MAIN);
        }
    }

    /**
     * ofProvider picks kind 1, the main-executor branch; ofFactory below picks kind 0, the
     * background branch.
     */
    public static DelegatingFactory ofProvider(final AdModules.ChunkDecoder module, final ValueSource delegate){
        return new DelegatingFactory(module, delegate, 1);
    }

    public static DelegatingFactory ofFactory(final ProviderFactory module, final ValueSource delegate){
        return new DelegatingFactory(module, delegate, 0);
    }
}
