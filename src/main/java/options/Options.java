/*
 * Flags copied once from a self-typed builder when an Options subclass is constructed.
 */
package options;

public abstract class Options {
    public final boolean isCacheUse;
    public final boolean isMiss;
    public final boolean isUse;

    /**
     * T is the concrete builder subclass, so setEnabled returns that type through self() and calls
     * can chain.
     */
    public abstract static class Builder<T extends Builder<T>> {
        public boolean enabled = true;
        public boolean strict = false;
        public boolean miss = true;

        public abstract T self();

        public boolean getMiss() {
            return this.miss;
        }

        public boolean getEnabled() {
            return this.enabled;
        }

        public final T setEnabled(boolean useCacheOnFetch) {
            this.enabled = useCacheOnFetch;
            return self();
        }
    }

    public Options(Builder<?> builder) {
        this.isMiss = builder.getMiss();
        this.isUse = builder.getEnabled();
        // strict defaults to false and is read directly as a field, not through a getter.
        this.isCacheUse = builder.strict;
    }
}
