/*
 * Runs one of four actions chosen by a. Kind 0 releases a Surface. Kind 1 passes a GraphRequest to
 * AppEventsConversionsAPITransformerWebRequests.a. Kind 2 counts down and calls counter.a.i() at
 * zero. Every other kind walks each client pool of a dispatcher, retires the idle connections and
 * closes their sockets.
 */
package androidx.camera.core;

import android.view.Surface;

import client.HttpClientHolder;
import connections.ConnectionRegistry;
import app.tls.TlsSession;
import app.socket.HttpRequestDispatcher;
import ioutil.IoUtils;

import com.facebook.GraphRequest;
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests;

import java.net.Socket;
import java.util.Iterator;
import java.util.Objects;

public final class o2_2 implements Runnable {
    public final int a;

    public final Object b;

    public o2_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                ((Surface) this.b).release();
                return;
            case 1:
                AppEventsConversionsAPITransformerWebRequests.a((GraphRequest) this.b);
                return;
            case 2:
                com.logrocket.core.a_2 counter = (com.logrocket.core.a_2) this.b;
                // decrementAndGet is atomic, so only the run that reaches exactly zero triggers
                // i(); with d at 2, the first run leaves 1 and returns and the second reaches 0
                // and fires, while later runs go negative and never fire.
                if (counter.d.decrementAndGet() == 0) {
                    counter.a.i();
                    return;
                }
                return;
            default:
                HttpRequestDispatcher dispatcher = (HttpRequestDispatcher) this.b;
                // Closes every idle connection of every client's pool.
                for (HttpClientHolder holder : dispatcher.clientsByProfile.values()) {
                    ConnectionRegistry registry = (ConnectionRegistry) holder.connectionPool.delegate;
                    Iterator<TlsSession> it = registry.connections.iterator();
                    while (it.hasNext()) {
                        TlsSession connection = it.next();
                        Socket socket;
                        // The idle check, the removal and the retired flag all happen under the
                        // connection's own lock, so a connection with calls in progress is left in
                        // the pool untouched.
                        synchronized (connection) {
                            if (connection.calls.isEmpty()) {
                                it.remove();
                                connection.retired = true;
                                socket = connection.socket;
                                // A retired idle connection must have a socket; if it does not, a
                                // NullPointerException is thrown while the lock is still held.
                                Objects.requireNonNull(socket);
                            } else {
                                socket = null;
                            }
                        }
                        // The socket is closed only after the connection lock is released, so the
                        // close is never done while holding it.
                        if (socket != null) {
                            IoUtils.closeQuietly(socket);
                        }
                    }
                    // The cleanup task is cancelled only when no connection is left; a pool that
                    // still has a busy connection keeps its task.
                    if (registry.connections.isEmpty()) {
                        registry.cleanupTask.cancel();
                    }
                }
                return;
        }
    }
}
