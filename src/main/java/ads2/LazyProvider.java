/*
 * Memoizing wrapper: the first get calls the delegate once, stores the result and drops the
 * delegate, and later calls return the stored value.
 */
package ads2;

public final class LazyProvider<T> implements InstanceProvider<T> {

    public static final Object UNINITIALIZED = new Object();

    public volatile InstanceProvider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public LazyProvider(InstanceProvider<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * Providers that already memoize are returned as they are, so wrapping twice adds no extra
     * layer.
     */
    public static <P extends InstanceProvider<T>, T> InstanceProvider<T> wrap(P delegate) {
        if (!(delegate instanceof LazyProvider || delegate instanceof CachedProvider)) {
            return new LazyProvider(delegate);
        } else {
            return delegate;
        }
    }

    @Override
    public final T get() {
        Object current = this.instance;
        if (current == UNINITIALIZED) {
            InstanceProvider<T> provider = this.delegate;
            // instance is written before delegate is cleared, so a thread that finds delegate null
            // re-reads instance and gets the stored value.
            if (provider == null) {
                return (T) this.instance;
            } else {
                T next = provider.get();
                this.instance = next;
                this.delegate = null;
                return next;
            }
        } else {
            return (T) current;
        }
    }
}
