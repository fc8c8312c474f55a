// Stand-in (part P6): the measurement service's session that app.concurrent.ServiceQueryTask queries
// (the served measurement AARs keep it under other obfuscated names): its owner is made ready, then
// looks a key up in its store.
package app.concurrent;

public final class ServiceSession {
    public final Owner owner;

    public ServiceSession(Owner owner) {
        this.owner = owner;
    }

    public interface Owner {
        void ensureReady();

        Store store();
    }

    public interface Store {
        Object lookup(String key);
    }
}
