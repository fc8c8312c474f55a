/*
 * Callback for a task's success response, integer error code and completion.
 */
package ads2;

public interface TaskCallback<S> {

    void onSuccess(Object response);

    void onError(final int code);

    public void onComplete();
}
