/*
 * Tracks the session key of the connected user, drives its refresh and revocation, and keeps an
 * encrypted copy in shared preferences. Connection events arrive through onEvent. Connecting
 * restores the saved key for the same user and builds a new SendingStatus refresher wired to the
 * three callback references. Connect results store the login's key, and logout drops everything.
 * API errors come through n, which refreshes on an expired key and revokes on a revoked one. The
 * current key lives in sessionKey and in the SyncContext, and sessionHandler gets refreshed,
 * revoked and error notices.
 */
package sendbird.request;

import app.session.AppUpdateTask;

import android.content.SharedPreferences;
import android.util.Base64;

import androidx.camera.core.StringBuilderFactory;
import androidx.lifecycle.d0_2;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.exception.SendbirdSessionRevokedException;
import com.sendbird.android.internal.network.SessionManager;
import com.sendbird.android.internal.network.commands.ApiRequest;

import kotlin.Unit;

import app.chat.channel.ExpiryCommand;
import app.chat.channel.LoginCommand;

import app.events.EventBus2;

import app.connection.events.ConnectEvent;
import app.connection.events.ConnectedEvent;
import app.connection.events.ConnectingEvent;
import app.connection.events.IdleEvent;
import app.connection.events.LogoutEvent;
import app.connection.events.ReconnectFailedEvent;
import app.connection.events.ReconnectingEvent;
import app.connection.events.StateChangeEvent;

import app.context2.SyncContext;

import dispatch.EventListener;

import kotlin.jvm.functions.Function0;

import app.log2.Logger2;

import command.Command;

import kotlin.jvm.internal.Intrinsics;

import app.connection.DisconnectReason;

import java.nio.charset.StandardCharsets;

import channel.member.CurrentUser;

import java.util.Objects;

public final class SessionManagerImpl implements SessionManager, EventListener {
    public final SyncContext context;
    /**
     * Preferences wrapper whose a field is the SharedPreferences that the seed and encrypted key
     * are read from and written to.
     */
    public final d0_2 prefs;

    /**
     * Set through s and possibly null; each use checks for null or goes through EventBus2.
     */
    public AppUpdateTask sessionHandler;

    public String sessionKey;

    /**
     * Refresher created on each ConnectingEvent and set to null on logout or revoke. While it is
     * null, refreshSession throws.
     */
    public SendingStatus refresher;

    public SessionManagerImpl(SyncContext syncContext) {
        this.context = syncContext;
        this.prefs = new d0_2(syncContext.getPrefs());
    }

    /**
     * With no refresher it throws a new SendbirdException coded 800502. For any error other than
     * an expired key it rethrows the given error. requestedAt is only logged.
     */
    public final void refreshSession(SendbirdException error, long requestedAt) throws SendbirdException {
        SendingStatus sendingStatus = this.refresher;
        if (sendingStatus == null) {
            SendbirdException sendbirdException = new SendbirdException("Session refresh requires connection.", 800502);
            Logger2.logDebugFormat("sessionRefresher is null.");
            throw sendbirdException;
        } else if (error.isSessionKeyExpired()) {
            int code = error.getCode();
            // The refresh calls run while holding the refresher's monitor, so concurrent callers
            // take turns.
            synchronized (sendingStatus) {
                sendingStatus.refresh();
                Logger2.logDebugDefault("updating session key. code: " + code + ", requestTs: " + requestedAt + ", sessionHandler : " + null);
                sendingStatus.refresh();
            }
        } else {
            throw error;
        }
    }

    /**
     * The refresher and in-memory key are cleared before the handler is notified, so
     * onSessionRevoked already sees r() return null.
     */
    public final void revokeSession() {
        Logger2.logDebugFormat("revokeSessionFromUser");
        SendingStatus sendingStatus = this.refresher;
        if (sendingStatus != null) {
            sendingStatus.cancel();
        }
        this.refresher = null;
        sessionKey = null;
        prefs.a();

        AppUpdateTask handler = this.sessionHandler;
        if (handler != null) {
            handler.onSessionRevoked();
        }
    }

    /**
     * Returns false and writes nothing when the key equals the current one. Otherwise it stores
     * the key in memory and in the context and returns true, even if saving it fails. The seed is
     * the given user id, else the current user's id, else none.
     */
    public final boolean updateSessionKey(String sessionKey, String seed) {
        Intrinsics.checkNotNullParameter(sessionKey, "newSessionKey");

        if (Intrinsics.areEqual(sessionKey, this.sessionKey)) {
            return false;
        } else {
            String userId;
            this.sessionKey = sessionKey;
            // The client context holds the same key (hasActiveUser, the channel queries).
            this.context.setSessionKey(sessionKey);
            if (seed == null) {
                CurrentUser currentUser = this.context.currentUser;
                if (currentUser == null) {
                    userId = null;
                } else {
                    userId = currentUser.getUserId();
                }
                seed = userId;
            }
            if (seed != null) {
                d0_2 store = this.prefs;
                Objects.requireNonNull(store);
                try {
                    byte[] bytes = seed.getBytes(StandardCharsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                    // The saved seed is the Base64 of the user id, and that Base64 text is also
                    // the AES seed, which matches decrypt(seed, stored) on ConnectingEvent. For
                    // example, user "u1" is saved as "dTE=", and the key is those four bytes
                    // followed by twelve zeros.
                    String encoded = Base64.encodeToString(bytes, 2);

                    ((SharedPreferences) store.a).edit().putString("PREFERENCE_KEY_SEED", encoded).apply();
                    Intrinsics.checkNotNullExpressionValue(encoded, "seed");
                    String encrypted = AesCrypto.encrypt(encoded, sessionKey);
                    ((SharedPreferences) store.a).edit().putString("PREFERENCE_KEY_SESSION_KEY", encrypted).apply();
                } catch (Exception e) {
                    // An encoding or encryption failure is only logged. The in-memory key stays
                    // updated, so the session works without a stored copy.
                    Logger2.logErrorException(e);
                }
            } else {
                // With no seed at all, no encrypted copy is written.
                this.prefs.a();
            }
            return true;
        }
    }

    /**
     * True when the default check finds a key, or when an encrypted key is saved in preferences,
     * even while the sessionKey field is null.
     */
    @Override
    public final boolean h() {
        return SessionManager.DefaultImpls.getHasSessionKey(this)
                || ((SharedPreferences) prefs.a).getString("PREFERENCE_KEY_SESSION_KEY", null) != null;
    }

    /**
     * Ignores requests that do not auto-refresh or need no session key, and returns normally for
     * errors that are neither expired nor revoked. An expired key triggers a refresh and then
     * rethrows the original error, so the request still fails; refreshSession may throw first when
     * no refresher exists. A revoked session is revoked locally and reported as a
     * SendbirdSessionRevokedException wrapping the error.
     */
    @Override
    public final void n(ApiRequest request, SendbirdException error) throws SendbirdException {
        try {
            if (!request.getAutoRefreshSession()) {
                return;
            }
            Logger2.logDebugFormat(Intrinsics.stringPlus("apiException : ", error));
            if (!request.isSessionKeyRequired()) {
                return;
            }
            if (error.isSessionKeyExpired()) {
                Logger2.logDebugFormat(Intrinsics.stringPlus("session expiration error: ", error.getCode()));
                refreshSession(error, System.currentTimeMillis());
                Logger2.logDebugFormat(Intrinsics.stringPlus("future : ", null));
                throw error;
            }
            if (error.isSessionRevoked()) {
                revokeSession();
                Throwable revoked = new SendbirdSessionRevokedException(error);
                Logger2.logWarn(revoked.getMessage());
                throw revoked;
            }
        } catch (Throwable thrown) {
            // Whatever was thrown above, checked or not, leaves unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * completion runs after handling for every command type. Errors from ExpiryCommand handling
     * are logged so they cannot skip it.
     */
    @Override
    public final void onEvent(Command command, Function0<Unit> completion) {
        String message = "onEvent(command: " + command + ")";
        Logger2.logDebugFormat(message);
        if (command instanceof StateChangeEvent) {
            StateChangeEvent connectionCommand = (StateChangeEvent) command;
            Logger2.logDebugFormat(Intrinsics.stringPlus("handleConnectionCommand. command: ", connectionCommand));
            if (connectionCommand instanceof ConnectingEvent) {
                d0_2 store = this.prefs;
                ConnectingEvent connect = (ConnectingEvent) connectionCommand;
                String key = connect.userId;
                Objects.requireNonNull(store);
                Intrinsics.checkNotNullParameter(key, "key");
                String restoredKey = null;
                // A missing or empty saved seed counts as none, which leaves restoredKey null.
                String seed = ((SharedPreferences) store.a).getString("PREFERENCE_KEY_SEED", null);
                if (seed == null || seed.length() <= 0) {
                    seed = null;
                }
                if (seed != null) {
                    byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                    // A stored session key only belongs to the user whose seed matches.
                    if (!Intrinsics.areEqual(Base64.encodeToString(bytes, 2), seed)) {
                        // For a different user nothing is restored. For example, connecting as
                        // "u2" after "u1" saved "dTE=" compares "dTI=" with "dTE=", and they
                        // differ.
                        store.a();
                    } else {
                        String stored = ((SharedPreferences) store.a).getString("PREFERENCE_KEY_SESSION_KEY", null);
                        if (stored == null || stored.length() <= 0) {
                            stored = null;
                        }
                        if (stored != null) {
                            try {
                                restoredKey = AesCrypto.decrypt(seed, stored);
                            } catch (Exception e) {
                                // A decryption failure is only logged. The key stays null and the
                                // connection goes on without a restored key.
                                Logger2.logErrorException(e);
                            }
                        }
                    }
                }
                // This is assigned even when null, so an earlier user's in-memory key never
                // carries into a new connection.
                sessionKey = restoredKey;
                // Any previous refresher is cancelled before it is replaced. The new one gets this
                // connection's auth token and the refreshed, revoked and error callbacks.
                SendingStatus current = refresher;
                if (current != null) {
                    current.cancel();
                }
                refresher = new SendingStatus(context, connect.authToken, new SessionRefreshedRef(this), new SessionRevokedRef(this), new SessionErrorRef(this));
            } else if (connectionCommand instanceof ConnectEvent) {
                // Connect and connected events store the login's key with the logged-in user's id
                // as seed. A null key leaves the current key untouched, and an unchanged key
                // causes no writes.
                LoginCommand.Success result = ((ConnectEvent) connectionCommand).logi;
                String newKey = result.sessionKey;
                if (newKey != null) {
                    updateSessionKey(newKey, result.user.getUserId());
                }
            } else if (connectionCommand instanceof ConnectedEvent) {
                LoginCommand.Success result = ((ConnectedEvent) connectionCommand).logi;
                String newKey = result.sessionKey;
                if (newKey != null) {
                    updateSessionKey(newKey, result.user.getUserId());
                }
            } else if (connectionCommand instanceof LogoutEvent) {
                // Logout cancels and drops the refresher and forgets the in-memory key. Only a
                // SESSION_TOKEN_REVOKED reason also posts ConnectionIdleRef through EventBus2,
                // which releases an IdleConnection.
                SendingStatus current = refresher;
                if (current != null) {
                    current.cancel();
                }
                refresher = null;
                sessionKey = null;
                this.prefs.a();
                DisconnectReason reason = ((LogoutEvent) connectionCommand).reason;
                switch (reason) {
                    case SESSION_TOKEN_REVOKED:
                        Objects.requireNonNull(context);
                        EventBus2.post(null, ConnectionIdleRef.INSTANCE);
                        break;
                    default:
                        break;
                }
            } else if (connectionCommand instanceof ReconnectFailedEvent) {
                StringBuilder builder = StringBuilderFactory.create("cause: ");
                ReconnectFailedEvent errorCommand = (ReconnectFailedEvent) connectionCommand;
                StringBuilder detail = builder.append(errorCommand.error).append(". isTokenRefresh: ");
                SendbirdException error = errorCommand.error;
                Boolean tokenRefresh;
                // tokenRefresh is null with no error, true for code 800502 or 800500, and false
                // otherwise. It is only logged.
                if (error == null) {
                    tokenRefresh = null;
                } else {
                    int code = error.getCode();
                    tokenRefresh = code == 800502 || code == 800500;
                }
                Logger2.logDebugFormat(detail.append(tokenRefresh).toString());
                SendbirdException failure = errorCommand.error;
                if (failure != null) {
                    int code = failure.getCode();
                    // Only these two codes forward the error to sessionHandler through EventBus2.
                    // Other reconnect failures are just logged.
                    if (code == 800502 || code == 800500) {
                        Objects.requireNonNull(context);
                        // The token error goes to the session handler (the connection).
                        EventBus2.post(this.sessionHandler, handler -> {
                            handler.onSessionError(failure);
                            return Unit.INSTANCE;
                        });
                    }
                }
            } else if (!(connectionCommand instanceof ReconnectingEvent)) {
                Intrinsics.areEqual(connectionCommand, IdleEvent.INSTANCE);
            }
        } else if (command instanceof ExpiryCommand) {
            // The revoked code revokes the session. The expired code refreshes, using a new
            // exception that carries that code. Other codes are ignored, and a throw such as the
            // no-refresher exception is logged.
            int code = ((ExpiryCommand) command).code;
            try {
                if (code == SendbirdException.ERR_SESSION_TOKEN_REVOKED) {
                    revokeSession();
                } else if (code == SendbirdException.ERR_SESSION_KEY_EXPIRED) {
                    refreshSession(new SendbirdException("The connection will expire soon.", code), System.currentTimeMillis());
                    Logger2.logDebugDefault("future: " + null + ", blocking: " + ((ExpiryCommand) command).blocking);
                    ExpiryCommand expiry = (ExpiryCommand) command;
                }
            } catch (Exception e) {
                Logger2.logErrorException(e);
            }
        }
        completion.invoke();
    }

    /**
     * Uses only the default check, unlike h, which also counts a key saved in preferences.
     */
    @Override
    public final boolean getHasSessionKey() {
        return SessionManager.DefaultImpls.getHasSessionKey(this);
    }

    /**
     * Same result as getHasSessionKey.
     */
    @Override
    public final boolean a() {
        return SessionManager.DefaultImpls.getHasSessionKey(this);
    }

    /**
     * Returns only the in-memory key. It is null before any restore or login, after a failed
     * restore, and after revoke or logout.
     */
    @Override
    public final String r() {
        return sessionKey;
    }

    /**
     * Replaces the handler used by revokeSession, the callback references and the
     * reconnect-failure post; null is accepted.
     */
    @Override
    public final void s(AppUpdateTask handler) {
        sessionHandler = handler;
    }

    /**
     * The erased generic cast rethrows the original throwable as it is. The return type lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
