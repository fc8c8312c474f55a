package sendbird.request;

import app.context2.SyncContext;
import app.log2.Logger2;

import com.sendbird.android.exception.SendbirdException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the chat SDK's (not served) session refresher of one connect (made with the user's
 * auth token). A session key that expired is renewed with a new token that the app's session
 * handler fetches; this app registers no session handler, so a refresh can't get one and the
 * session is closed (onRevoked: the user has to connect again). A cancelled refresher does nothing.
 */
public final class SendingStatus {
    public final SyncContext context;
    public final String authToken;
    public final Function1<String, Unit> onRefreshed;
    public final Function0<Unit> onRevoked;
    public final Function1<SendbirdException, Unit> onError;
    private boolean cancelled;
    private boolean closing;

    public SendingStatus(SyncContext context, String authToken, Function1<? super String, Unit> onRefreshed,
                         Function0<Unit> onRevoked, Function1<? super SendbirdException, Unit> onError) {
        this.context = context;
        this.authToken = authToken;
        this.onRefreshed = (Function1<String, Unit>) onRefreshed;
        this.onRevoked = onRevoked;
        this.onError = (Function1<SendbirdException, Unit>) onError;
    }

    /** Asks for a new session key; once closed (or cancelled), further calls do nothing. */
    public synchronized void refresh() {
        if (cancelled || closing) {
            return;
        }
        closing = true;
        Logger2.debug("session refresh: no session handler gives a new token; the session is closed");
        onRevoked.invoke();
    }

    public synchronized void cancel() {
        cancelled = true;
    }
}
