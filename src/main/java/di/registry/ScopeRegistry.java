/*
 * Creates the root scope with id "_root_" in the constructor and records it in both the definition
 * set and the id map, so the root exists as soon as the registry does.
 */
package di.registry;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import org.koin.core.Koin;
import org.koin.core.scope.Scope;

public final class ScopeRegistry {

    public static final Defaults defaults = new Defaults();
    /**
     * Static, so every ScopeRegistry gives its root scope this same qualifier object.
     */
    public static final dn0.b_2 defaultQualifiers = new dn0.b_2();
    public final Koin _koin;
    public final HashSet<dn0.a_2> scopeDefinitionSet;
    public final ConcurrentHashMap scopesById;
    public final Scope rootScope;

    public ScopeRegistry(final Koin _koin) {
        this._koin = _koin;
        this.scopeDefinitionSet = new HashSet<>();
        this.scopesById = new ConcurrentHashMap<>();
        this.rootScope = new Scope(defaultQualifiers, "_root_", true, _koin);
        dn0.a_2 def = this.rootScope.a;
        this.scopeDefinitionSet.add(def);
        // Keyed by the scope's b field, which is read after the scope is built.
        this.scopesById.put(this.rootScope.b, this.rootScope);
    }

    public static final class Defaults {

    }
}
