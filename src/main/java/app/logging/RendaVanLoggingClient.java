/*
 * Binds to an Android logging service and returns a promise for a log sink. A builder supplies the
 * configuration and an optional connection builder. The client adds a default error logger and
 * creates one service connection, which connect and disconnect both use. connect stores the
 * application context and the bound flag on that connection. It then either fails the promise at
 * once or stores it as the connection's pending promise. disconnect unbinds only after a
 * successful bind.
 */
package app.logging;

import android.content.Context;
import android.content.Intent;

import com.salesforce.android.service.common.liveagentlogging.internal.service.RendaVanLoggingService;

import app.log.LogPatterns;
import app.logging.connection.RendaVanServiceConnection;
import app.logging.errors.ErrorLogger;
import promise.Promise;
import promise.SettablePromise;

import java.util.Objects;
import java.util.regex.Pattern;

/** Client that manages Connection to the RendaVanLoggingService. */
public final class RendaVanLoggingClient {

    public final RendaVanConfiguration configuration;
    public final RendaVanServiceConnection connection;

    public RendaVanLoggingClient(Builder builder) {
        this.configuration = builder.configuration;

        RendaVanServiceConnection.Builder connectionBuilder = builder.connectionBuilder;
        // A builder without a logger gets an ErrorLogger here, so the logger null check in connect
        // passes for clients built this way.
        if (connectionBuilder.logger == null) {
            connectionBuilder.logger = new ErrorLogger();
        }
        this.connection = new RendaVanServiceConnection(connectionBuilder);
    }

    public final Promise<LogSink> connect(Context context) {
        RendaVanServiceConnection serviceConnection = connection;
        RendaVanConfiguration config = configuration;
        Objects.requireNonNull(serviceConnection.logger);
        Intent intent = new Intent(context, RendaVanLoggingService.class);
        intent.putExtra("com.salesforce.android.service.common.liveagentlogging.RendaVanLoggingConfiguration", config);
        RendaVanServiceConnection bindingConnection = connection;
        Objects.requireNonNull(bindingConnection);
        SettablePromise<LogSink> promise;
        bindingConnection.context = context.getApplicationContext();
        // The flag 1 is Context.BIND_AUTO_CREATE, so binding creates the service if it is not
        // already running.
        bindingConnection.bound = bindingConnection.context.bindService(intent, bindingConnection, 1);
        // A refused bind gives an already-failed promise, and the connection keeps no pending
        // promise.
        if (!bindingConnection.bound) {
            promise = SettablePromise.failed(new Exception("Unable to bind to RendaVanLoggingService."));
        } else {
            promise = new SettablePromise<>();
            bindingConnection.pendingPromise = promise;
        }
        return promise;
    }

    public final void disconnect() {
        RendaVanServiceConnection serviceConnection = connection;
        if (serviceConnection.bound) {
            Context context = serviceConnection.context;
            if (context != null) {
                // Clearing bound before unbinding makes a second disconnect do nothing. A null
                // context also skips unbinding.
                serviceConnection.bound = false;
                context.unbindService(serviceConnection);
            }
        }
    }

    /** Builder for {@link RendaVanLoggingClient} */
    public static final class Builder {
        public RendaVanConfiguration configuration;
        public RendaVanServiceConnection.Builder connectionBuilder;

        public final RendaVanLoggingClient build() {
            Pattern pattern = LogPatterns.PATTERN;
            Objects.requireNonNull(this.configuration);

            // A missing connection builder is replaced with a default one. Configuration has no
            // default, so build throws NullPointerException if it is null.
            if (connectionBuilder == null) {
                connectionBuilder = new RendaVanServiceConnection.Builder();
            }

            return new RendaVanLoggingClient(this);
        }
    }
}
