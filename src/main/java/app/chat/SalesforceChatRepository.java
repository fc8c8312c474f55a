package app.chat;

import android.content.Context;
import android.content.Intent;

import com.welvolin.chat.channels.data.ConnectionState;
import com.welvolin.chat.channels.data.EndedBy;
import com.welvolin.chat.channels.data.HcMessageAction;
import com.welvolin.chat.channels.data.HcMessagesEvent;
import com.welvolin.chat.channels.data.MyMessage;
import com.welvolin.chat.channels.data.MyMessageState;
import com.welvolin.chat.channels.data.OtherMessage;
import com.welvolin.chat.channels.data.SystemMessage;
import com.welvolin.usermanager.User;
import com.salesforce.android.chat.core.internal.service.ChatService;

import app.driver.SessionStore;
import app.chat.connection.ChatServiceConnection;
import promise.SettablePromise;
import state.ChatEnded;
import state.Connected;
import logging.ErrorLogger;
import app.flexbox.AppUtils;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;
import kotlin.collections.CollectionsKt;

/**
 * Chat through the Salesforce chat service. Messages sent before the session connects wait in
 * pendingMessages and go out when the state becomes Connected.
 */
final public class SalesforceChatRepository implements ChatSource {
    public final Context context;
    public final Function1<String, String> agentNameFormatter;
    public final Function1<String, String> systemNameFormatter;
    /**
     * Not final: reset() replaces both subjects, so subscribers to the old streams receive nothing
     * more.
     */
    public PublishSubject<HcMessagesEvent> messagesSubject;
    public PublishSubject<ConnectionState> connectionStateSubject;
    public final ArrayList pendingMessages = new ArrayList();
    public q20.c_2 chatClient;

    public final void sendPendingMessage(final q20.c_2 chatClient, final MyMessage message) {
        // The content is trimmed before sending; MessageStatusCallback handles the result for this
        // message.
        chatClient.g(StringsKt.trim(message.getContent()).toString())
                  .c(new MessageStatusCallback(this, message));
    }

    public final q20.l_2 connectionListener = new q20.l_2() {
        @Override
        public final void j(i30.b_2 b_2) {
            // A null end reason, like any reason not listed below, is reported as UNKNOW.
            if (b_2 == null) {
                connectionStateSubject.onNext(new ChatEnded(EndedBy.UNKNOW));
                return;
            }

            switch (b_2) {
                case EndedByAgent:
                    connectionStateSubject.onNext(new ChatEnded(EndedBy.AGENT));
                    break;
                case NoAgentsAvailable:
                    connectionStateSubject.onNext(new ChatEnded(EndedBy.NO_AGENT));
                    break;
                case RendaVanTimeout:
                    connectionStateSubject.onNext(new ChatEnded(EndedBy.TIMEOUT_AGENT));
                    break;
                case NetworkError:
                    connectionStateSubject.onNext(new ChatEnded(EndedBy.NETWORK));
                    break;
                case EndedByClient:
                    connectionStateSubject.onNext(new ChatEnded(EndedBy.USER));
                    break;
                default:
                    connectionStateSubject.onNext(new ChatEnded(EndedBy.UNKNOW));
            }
        }

        @Override
        public final void l(i30.g_2 state) {
            if (state == i30.g_2.Connected) {
                connectionStateSubject.onNext(Connected.INSTANCE);
                // Pending messages are sent in the order they were added. If no client is stored
                // yet they are skipped, but the list is still cleared below, so they are dropped.
                for (MyMessage pendingMessage : (ArrayList<MyMessage>) pendingMessages) {
                    if (chatClient == null) {
                        continue;
                    }
                    sendPendingMessage(chatClient, pendingMessage);
                }
                pendingMessages.clear();
            }
        }
    };

    public final q20.a_2 chatListener = new q20.a_2() {
        @Override
        public void a(f30.a_2 information) {
            PublishSubject<HcMessagesEvent> messagesSubject = SalesforceChatRepository.this.messagesSubject;
            HcMessageAction hcMessageAction = HcMessageAction.INSERT;
            // The current time in milliseconds serves as the message id, so two events in the same
            // millisecond get the same id.
            String currentTimeMillis = String.valueOf(System.currentTimeMillis());
            Function1<String, String> agentNameFormatter = SalesforceChatRepository.this.agentNameFormatter;
            String agentName = information.a;
            String invoke = agentNameFormatter.invoke(agentName);

            SystemMessage systemMessage = new SystemMessage(currentTimeMillis, invoke, new Date());

            List messages = CollectionsKt.listOf(systemMessage);
            messagesSubject.onNext(new HcMessagesEvent(hcMessageAction, messages));
        }

        @Override
        public void b() {}

        @Override
        public void c(String error) {
            ErrorLogger.logError("SF_CHAT", error);
        }

        @Override
        public void e(f30.b_2 message) {
            PublishSubject<HcMessagesEvent> messagesSubject = SalesforceChatRepository.this.messagesSubject;
            HcMessageAction hcMessageAction = HcMessageAction.INSERT;
            String currentTimeMillis = String.valueOf(System.currentTimeMillis());
            String text = message.c;
            Date timestamp = message.d;
            String agentId = message.a;
            String agentName = message.b;

            // The id is the local receive time, while the shown timestamp comes from the message
            // itself.
            OtherMessage otherMessage = new OtherMessage(currentTimeMillis, text, timestamp, agentId, agentName, "");
            List messages = CollectionsKt.listOf(otherMessage);
            messagesSubject.onNext(new HcMessagesEvent(hcMessageAction, messages));
        }

        @Override
        public void f(String error) {
            ErrorLogger.logError("SF_CHAT", error);
        }

        @Override
        public void g(f30.a_2 information) {
        }

        @Override
        public void i(boolean value) {
        }
    };
    public final SessionStore lifecycle;

    public SalesforceChatRepository(final SessionStore lifecycle, final Context context, final Function1<? super String, String> agentNameFormatter, final Function1<? super String, String> systemNameFormatter) {
        this.lifecycle = lifecycle;
        this.context = context;
        this.agentNameFormatter = (Function1<String, String>) agentNameFormatter;
        this.systemNameFormatter = (Function1<String, String>) systemNameFormatter;
        this.messagesSubject = PublishSubject.create();
        this.connectionStateSubject = PublishSubject.create();
        lifecycle.addCallback(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                reset();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void reset() {
        q20.c_2 chatClient = this.chatClient;

        // Both listeners are removed before e() is called, so shutdown events from the old client
        // do not reach the new subjects.
        if (chatClient != null) chatClient.f(chatListener);

        if (chatClient != null) chatClient.d(connectionListener);
        if (chatClient != null) chatClient.e();
        this.messagesSubject = PublishSubject.create();
        this.connectionStateSubject = PublishSubject.create();
        // Unsent messages are dropped here and do not carry over into the next session.
        pendingMessages.clear();
        this.chatClient = null;
    }

    @Override
    public Completable sendMessage(final String channelId, final String message) {

        // The message is shown as SENDING right away, whatever happens to the session below.
        final MyMessage tempMessage = new MyMessage(String.valueOf(System.currentTimeMillis()), message, new Date(), MyMessageState.SENDING);

        messagesSubject.onNext(new HcMessagesEvent(HcMessageAction.INSERT, CollectionsKt.listOf(tempMessage)));

        final q20.c_2 chatClient = this.chatClient;
        if (chatClient != null) {
            i30.g_2 sessionState = chatClient.a();
            // A client whose session is over (postSession) falls through to start a new session.
            if (sessionState == null || !sessionState.isPostSession()) {
                q20.c_2 currentClient = this.chatClient;
                // With a live client that is not yet Connected, the message is only queued. The
                // connection listener sends it later.
                if ((currentClient != null ? currentClient.a() : null) == i30.g_2.Connected) {
                    q20.c_2 connectedClient = this.chatClient;
                    if (connectedClient != null) {
                        sendPendingMessage(connectedClient, tempMessage);
                    }
                    return Completable.complete();
                }
                // Not connected yet: the message is sent once the session reports Connected
                pendingMessages.add(tempMessage);
                return Completable.complete();
            }
        }

        // No client or the previous session has ended: start a new chat session
        q20.g_2 sessionConfig = null;
        User user = lifecycle.user;
        if (user != null) {
            String firstName = user.getFirstName();
            // Missing names or email are replaced by empty strings before building the contact
            // request.
            if (firstName == null) firstName = "";
            String lastName = user.getLastName();
            if (lastName == null) lastName = "";
            String email = user.getEmail();
            if (email == null) email = "";
            sessionConfig = AppUtils.createContactRequest(firstName, lastName, email);
        }
        if (sessionConfig == null) {
            // This covers the case where no user is stored in the session.
            sessionConfig = AppUtils.createContactRequest("unknown", "", "");
        }

        // The message is queued before binding, so it goes out on the first Connected state of the
        // new session.
        pendingMessages.add(tempMessage);
        final Context applicationContext = context.getApplicationContext();

        q20.d_2 configuration = sessionConfig.a;
        Pattern pattern = g60.a_2.a;
        Intent intent = new Intent(applicationContext, ChatService.class);
        intent.putExtra("com.salesforce.android.chat.core.ChatConfiguration", configuration);
        ChatServiceConnection serviceConnection = sessionConfig.b;

        SettablePromise enumerated;
        // The static flag allows only one bound chat service at a time. A second start fails with
        // IllegalStateException while one is still bound.
        if (ChatServiceConnection.connected) {
            enumerated = SettablePromise.ofError(new IllegalStateException("Only one Chat instance may exist at a time."));
        } else if (!(ChatServiceConnection.connected = applicationContext.getApplicationContext().bindService(intent, serviceConnection, 1))) {
            enumerated = SettablePromise.ofError(new Exception("Unable to bind to ChatService."));
        } else {
            enumerated = new SettablePromise<>();
            serviceConnection.pendingCallback = enumerated;
        }

        enumerated.subscribe(new q20.f_2());
        enumerated.onError(new q20.e_2());
        // The connected callback is added last, after the two other handlers.
        enumerated.subscribe(new ChatServiceConnectedCallback(this));

        // This completes at once and does not wait for the session or the send.
        return Completable.complete();
    }


    @Override
    public Observable<HcMessagesEvent> fetchMessages(final String channelId) {
        // Subscribers get only events that come after they subscribe, through the subject in use
        // right now.
        final Observable<HcMessagesEvent> messagesObservable = messagesSubject.hide();

        return messagesObservable;
    }

    @Override
    public void markAsRead(String channelId) {
    }

    @Override
    public Single<String> getOtherMemberName(String channelId) {
        return Single.just("");
    }

    @Override
    public void clearPending() {
    }



    @Override
    public Observable<ConnectionState> connectionStateStream() {
        return this.connectionStateSubject.hide();
    }
}
