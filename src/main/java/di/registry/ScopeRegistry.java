package di.registry;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import app.booking.scope.c_2;

public final class ScopeRegistry {

    public static final Defaults defaults = new Defaults();
    public static final dn0.b_2 defaultQualifiers = new dn0.b_2();
    public final c_2 _koin;
    public final HashSet<dn0.a_2> scopeDefinitionSet;
    public final ConcurrentHashMap scopesById;
    public final fn0.a_2 rootScope;

    /**
     * The root scope, with id "_root_", is registered in both collections at construction, so the
     * registry is never empty.
     */
    public ScopeRegistry(final c_2 _koin) {
        this._koin = _koin;
        this.scopeDefinitionSet = new HashSet<>();
        this.scopesById = new ConcurrentHashMap<>();
        this.rootScope = new fn0.a_2(defaultQualifiers, "_root_", true, _koin);
        dn0.a_2 def = this.rootScope.a;
        this.scopeDefinitionSet.add(def);
        // Scopes are keyed by the root scope's field b.
        this.scopesById.put(this.rootScope.b, this.rootScope);
    }

    public static final class Defaults {

    }
}
