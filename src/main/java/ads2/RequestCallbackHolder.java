/*
 * Adapter that only keeps a ClientCallback given at construction.
 */
package ads2;

public final class RequestCallbackHolder extends BaseAdapter2 {

    public final ClientCallback callback;

    public RequestCallbackHolder(ClientCallback callback) {
        this.callback = callback;
    }
}
