// Stand-in (part P4; the help-centre SDK's job queue, not served): runs a request's call off the main
// thread and gives its outcome as a promise, resolved and completed (or failed) on the main thread
// (app/rest/HttpService, RequestMapper).
package clients;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import promise.Promise;
import promise.SettablePromise;

public class ClientFactory {
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());

    public <T> Promise<T> create(Callable<T> call) {
        SettablePromise<T> promise = new SettablePromise<>();
        executor.execute(() -> {
            try {
                T value = call.call();
                main.post(() -> promise.resolve(value).complete());
            } catch (Exception e) {
                main.post(() -> promise.fail(e));
            }
        });
        return promise;
    }
}
