/*
 * Tracks Koin definitions marked eager and builds their instances in one pass. The scopes map is
 * concurrent, but the eager set is a plain HashSet.
 */
package di.registry;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import org.koin.core.Koin;

import app.scope.d_2;

public final class DefinitionRegistry {

    public final Koin _koin;
    public final ConcurrentHashMap scopes;
    public final HashSet<d_2<?>> eagerDefinitions;

    public DefinitionRegistry(final Koin _koin) {
        this._koin = _koin;
        this.scopes = new ConcurrentHashMap<>();
        this.eagerDefinitions = new HashSet<>();
    }

    /**
     * Builds one instance context from the Koin object and its d field and hands it to each eager
     * definition. It then clears the set, so a second call does nothing until new definitions are
     * added. The message is logged only when the DEBUG level is enabled.
     */
    public final void createEagerInstances() {
        if (!this.eagerDefinitions.isEmpty()) {
            if (this._koin.c.d(an0.b_2.DEBUG)) {
                this._koin.c.a("Creating eager instances ...");
            }
            final Koin koin = this._koin;
            final gd.b_2 instanceContext = new gd.b_2(koin, koin.a.d);
            for (final d_2<?> definition : this.eagerDefinitions) {
                definition.d(instanceContext);
            }
        }
        this.eagerDefinitions.clear();
    }
}
