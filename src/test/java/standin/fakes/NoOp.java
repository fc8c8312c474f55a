/*
 * Test support: an interface whose calls do nothing and answer null, for a collaborator a test
 * does not look at (remote config then has no value).
 */
package standin.fakes;

import java.lang.reflect.Proxy;

public final class NoOp {
    private NoOp() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T noOp(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null);
    }
}
