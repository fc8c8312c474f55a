/*
 * Holds a FixedHashCertStoreParams parent and a HashMap that starts empty with initial capacity
 * 32.
 */
package app.registry;

import app.security.certs.FixedHashCertStoreParams;
import java.util.HashMap;

public final class ModuleRegistry {

    public HashMap cache;

    public FixedHashCertStoreParams parent;

    public ModuleRegistry(FixedHashCertStoreParams parent) {
        this.cache = new HashMap(32);
        this.parent = parent;
    }

}
