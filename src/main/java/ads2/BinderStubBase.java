/*
 * Abstract binder stub base that passes null to BinderStub in place of an interface name.
 */
package ads2;

public abstract class BinderStubBase extends BinderStub implements RemoteService {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected BinderStubBase() {
        super(null);
    }
}
