/*
 * Provider whose kind chooses the source read in get(): an AdViewModule's view (0), an AdModule's
 * target (1), or another provider's LockOwner result (any other kind). Every branch throws
 * NullPointerException with a fixed message when the value is null, and providePrimary applies the
 * same check outside a provider.
 */
package ads2;

import android.view.View;

import java.util.Objects;

public final class ModuleProviderFactory implements Provider {
    public final int kind;
    public final Object source;

    public ModuleProviderFactory(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    public static AdTarget providePrimary(AdModule module) {
        Objects.requireNonNull(module.target, "Cannot return null from a non-@Nullable @Provides method");

        return (AdTarget)module.target;
    }

    public static ModuleProviderFactory ofModule(AdModule module) {
        // ofModule uses kind 1 and ofProvider uses kind 2, which falls to the default branch;
        // neither factory here creates kind 0.
        return new ModuleProviderFactory(module, 1);
    }

    public static ModuleProviderFactory ofProvider(InstanceProvider provider) {
        return new ModuleProviderFactory(provider, 2);
    }

    @Override
    public final Object get() {
        switch(this.kind) {
            case 0:
                View view = ((AdViewModule)this.source).view;
                Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
                return view;
            case 1:
                AdModule module = (AdModule)this.source;
                Objects.requireNonNull(module.target, "Cannot return null from a non-@Nullable @Provides method");
                return (AdTarget)module.target;
            default:
                LockOwner owner = (LockOwner)((InstanceProvider)this.source).get();
                Objects.requireNonNull(owner, "Cannot return null from a non-@Nullable @Provides method");
                return owner;
        }
    }
}
