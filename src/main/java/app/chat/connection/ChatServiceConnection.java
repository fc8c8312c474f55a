/*
 * Bridges the Android service binding to a chat session. Once the bound service hands over its
 * binder, a ChatSession is built around the service's controller and delivered through the pending
 * promise, and then the controller's coordinator is started. The shared session holder keeps one
 * status listener across sessions. A lost connection is passed to the current listener as an
 * unknown error.
 */
package app.chat.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import chatapi.ChatSessionHandle;

import chatmodel.ConnectionErrorType;

import com.salesforce.android.chat.core.internal.service.ChatServiceBinder;
import com.salesforce.android.chat.core.internal.service.ChatServiceController;

import errors.ErrorLogger;

import executor.TaskExecutor;

import promise.SettablePromise;

import session.ChatSession;
import session.ConnectionStatusListener;

public final class ChatServiceConnection implements ServiceConnection {

    public interface ConnectionListener {

    }

    public final ChatSession.SessionHolder sessionHolder;

    public final ErrorLogger store;

    public final TaskExecutor executor;

    public ConnectionListener listener;

    /**
     * Must be non-null when the service connects, or no session is built; it is cleared after use
     * so each promise is resolved only once.
     */
    public SettablePromise<ChatSessionHandle> pendingCallback;

    public static boolean connected;

    public ChatServiceConnection(ChatSession.SessionHolder sessionHolder, ErrorLogger store, TaskExecutor executor) {
        this.sessionHolder = sessionHolder;
        this.store = store;
        this.executor = executor;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (iBinder instanceof ChatServiceBinder) {
            if (pendingCallback != null) {
                ChatServiceController controller = ((ChatServiceBinder) iBinder).controller;
                ChatSession.SessionHolder holder = sessionHolder;
                // The status listener is created lazily on the shared holder, so later sessions
                // reuse the same instance.
                if (holder.statusListener == null) {
                    holder.statusListener = new ConnectionStatusListener();
                }
                ChatSession session = new ChatSession(this, controller, holder.statusListener);
                pendingCallback.resolve(session);
                pendingCallback.complete();
                pendingCallback = null;
                // Started last, after the promise has been settled and cleared.
                controller.component.coordinator.start();
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ConnectionListener current = listener;
        if (current != null) {
            ((ConnectionStatusListener) current).onConnectionLost(ConnectionErrorType.Unknown);
        }
    }
}
