/*
 * A two-argument callback that passes the Throwable to onFailed on the retry callback's val$a and
 * returns the Integer argument unchanged.
 */
package netcontrol;

public final class FailureHandler implements ic0.b_2 {

    public final RequestHandler.RetryCallback callback;
    public FailureHandler(RequestHandler.RetryCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object a(Object o, Object o1) throws Exception {
        Throwable throwable = (Throwable) o;
        Integer integer = (Integer) o1;
        callback.val$a.onFailed(throwable);
        return integer;
    }
}
