// Stand-in for the support-chat SDK (not served): runs the session's requests one after another on
// a background thread and hands each result over as a promise.
package transport;

import android.content.Context;

import concurrency.ServiceThreadFactory;

import httpclient.ChatClient;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import promise.Promise;
import promise.SettablePromise;

public final class RequestManager {
    public final Context context;
    public final ChatClient client;
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new ServiceThreadFactory());

    RequestManager(Builder builder) {
        this.context = builder.context;
        this.client = builder.client;
    }

    public <T> Promise<T> submit(Callable<T> call) {
        SettablePromise<T> promise = new SettablePromise<>();
        executor.execute(() -> {
            try {
                promise.resolve(call.call());
                promise.complete();
            } catch (Exception e) {
                promise.fail(e);
            }
        });
        return promise;
    }

    public static final class Builder {
        public Context context;
        public ChatClient client;

        public RequestManager build() {
            return new RequestManager(this);
        }
    }
}
