/*
 * Provider that returns a value a module already holds: id 0 returns the view of a
 * TokenTaskHolder, and any other id returns the listener HashSet of a ListenerModule. Both
 * branches throw NullPointerException rather than return null.
 */
package ads2;

import android.view.View;

import java.util.HashSet;
import java.util.Objects;

public final class ProvidesFactory implements Provider {

    public final Object module;
    public final int providerId;

    public ProvidesFactory(Object module, int providerId) {
        this.providerId = providerId;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0:
                View view = (View) ((TokenTaskHolder) this.module).view;
                Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
                return view;
            default:
                HashSet listenerSet = ((ListenerModule) this.module).listeners;
                Objects.requireNonNull(listenerSet, "Cannot return null from a non-@Nullable @Provides method");
                // This is the module's own set object, so changes made through it are seen by the
                // module.
                return listenerSet;
        }
    }

    /**
     * Always uses id 1, the listener-set branch.
     */
    public static ProvidesFactory create(ListenerModule module) {
        return new ProvidesFactory(module, 1);
    }
}
