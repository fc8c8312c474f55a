// Stand-in (help-centre SDK, not served): an asynchronous result and its handlers.
package async;

public interface Async<T> {
    interface Handler<T> {
        void onResult(Async<T> async, T value);
    }

    Async<T> addHandler(Handler<T> handler);
}
