/* Stand-in for the mobile-ads SDK's object wrapper passed across its binder boundary. */
package wrapper;

public final class ObjectWrapper {
    public final Object value;

    public ObjectWrapper(Object value) {
        this.value = value;
    }
}
