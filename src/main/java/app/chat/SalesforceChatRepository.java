/*
 * Implements ChatSource over a Salesforce chat session. Each message the user sends is first
 * emitted into messagesSubject as a SENDING MyMessage. It is then sent through the current
 * ChatSessionHandle, or queued in pendingMessages until the session reports Connected, or queued
 * while sendMessage binds ChatService to start a new session. The bind result reaches
 * ChatServiceConnectedCallback, which installs chatListener and connectionListener. Those
 * listeners turn agent joins and received messages into INSERT events, and end reasons into
 * ConnectionEnded states. reset, also run from the SessionStore callback, detaches the listeners,
 * ends the session and replaces both subjects.
 */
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

import app.chat.connection.ChatServiceConnection;
import chatapi.ChatConfiguration;
import chatapi.ChatSessionHandle;
import chatdata.AgentInformation;
import chatdata.ChatField;
import chatdata.ChatMessage;
import chatdata.EntityFieldMapping;
import chatdata.EntityMapping;
import chatsetup.ChatLaunch;
import chatstate.ChatEndReason;
import chatstate.ChatSessionState;
import executor.TaskExecutor;
import session.ChatSession;
import validation.InputValidation;

import app.driver.SessionStore;
import promise.SettablePromise;
import logging.ErrorLogger;
import app.chat.state.ConnectionEnded;
import app.chat.state.ConnectionIdle;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;
import kotlin.collections.CollectionsKt;

final public class SalesforceChatRepository implements ChatSource {
    public final Context context;
    /**
     * Applied to the joining agent's name; its output becomes the text of the system message.
     */
    public final Function1<String, String> agentNameFormatter;
    public final Function1<String, String> systemNameFormatter;
    /**
     * Replaced on every reset, so a stream taken earlier from fetchMessages stays bound to the old
     * subject and receives no further events.
     */
    public PublishSubject<HcMessagesEvent> messagesSubject;
    public PublishSubject<ConnectionState> connectionStateSubject;
    /**
     * Holds MyMessage entries waiting for the Connected state. It is drained and cleared on
     * Connected, and cleared on reset.
     */
    public final ArrayList pendingMessages = new ArrayList();
    /**
     * Null until ChatServiceConnectedCallback stores the handle, and null again after reset.
     */
    public ChatSessionHandle chatClient;

    /**
     * Trims the content before sending. One MessageStatusCallback is registered both as the
     * success subscriber and as the error handler of the returned promise.
     */
    public final void sendPendingMessage(final ChatSessionHandle chatClient, final MyMessage message) {
        final MessageStatusCallback statusCallback = new MessageStatusCallback(this, message);
        chatClient.sendChatMessage(StringsKt.trim(message.getContent()).toString())
                  .subscribe(statusCallback).onError(statusCallback);
    }

    /**
     * Maps session end reasons onto ConnectionEnded values; a null reason and any reason not
     * listed both give UNKNOW.
     */
    public final q20.SessionStateListener connectionListener = new q20.SessionStateListener() {
        @Override
        public final void onSessionEnded(ChatEndReason reason) {
            // A null reason is handled first because a switch on a null enum throws
            // NullPointerException.
            if (reason == null) {
                connectionStateSubject.onNext(new ConnectionEnded(EndedBy.UNKNOW));
                return;
            }

            switch (reason) {
                case EndedByAgent:
                    connectionStateSubject.onNext(new ConnectionEnded(EndedBy.AGENT));
                    break;
                case NoAgentsAvailable:
                    connectionStateSubject.onNext(new ConnectionEnded(EndedBy.NO_AGENT));
                    break;
                case RendaVanTimeout:
                    connectionStateSubject.onNext(new ConnectionEnded(EndedBy.TIMEOUT_AGENT));
                    break;
                case NetworkError:
                    connectionStateSubject.onNext(new ConnectionEnded(EndedBy.NETWORK));
                    break;
                case EndedByClient:
                    connectionStateSubject.onNext(new ConnectionEnded(EndedBy.USER));
                    break;
                default:
                    connectionStateSubject.onNext(new ConnectionEnded(EndedBy.UNKNOW));
            }
        }

        @Override
        public final void onSessionStateChange(ChatSessionState state) {
            // Only Connected is acted on. ConnectionIdle is emitted first, then queued messages
            // are sent in the order they were added.
            if (state == ChatSessionState.Connected) {
                connectionStateSubject.onNext(ConnectionIdle.INSTANCE);
                for (MyMessage pendingMessage : (ArrayList<MyMessage>) pendingMessages) {
                    if (chatClient == null) {
                        continue;
                    }
                    sendPendingMessage(chatClient, pendingMessage);
                }
                // The list is cleared after the loop, since removing entries during the for-each
                // would throw ConcurrentModificationException.
                pendingMessages.clear();
            }
        }
    };

    /**
     * Converts agent joins and incoming messages into INSERT events on messagesSubject, and logs
     * the conference join and leave strings under "SF_CHAT". The other callbacks do nothing.
     */
    public final q20.ChatEventListener chatListener = new q20.ChatEventListener() {
        @Override
        public void onAgentJoined(AgentInformation information) {
            PublishSubject<HcMessagesEvent> messagesSubject = SalesforceChatRepository.this.messagesSubject;
            HcMessageAction hcMessageAction = HcMessageAction.INSERT;
            // The event id is the current time in milliseconds as text; e.g. 1234 ms gives "1234".
            String currentTimeMillis = String.valueOf(System.currentTimeMillis());
            Function1<String, String> agentNameFormatter = SalesforceChatRepository.this.agentNameFormatter;
            String agentName = information.name;
            String invoke = agentNameFormatter.invoke(agentName);

            SystemMessage systemMessage = new SystemMessage(currentTimeMillis, invoke, new Date());

            List messages = CollectionsKt.listOf(systemMessage);
            messagesSubject.onNext(new HcMessagesEvent(hcMessageAction, messages));
        }

        @Override
        public void onChatUpdated() {}

        @Override
        public void onAgentJoinedConference(String error) {
            ErrorLogger.logError("SF_CHAT", error);
        }

        @Override
        public void onMessageReceived(ChatMessage message) {
            PublishSubject<HcMessagesEvent> messagesSubject = SalesforceChatRepository.this.messagesSubject;
            HcMessageAction hcMessageAction = HcMessageAction.INSERT;
            String currentTimeMillis = String.valueOf(System.currentTimeMillis());
            String text = message.text;
            Date timestamp = message.timestamp;
            String agentId = message.agentId;
            String agentName = message.agentName;

            // The id comes from the local clock, while the date is the message's own timestamp.
            OtherMessage otherMessage = new OtherMessage(currentTimeMillis, text, timestamp, agentId, agentName, "");
            List messages = CollectionsKt.listOf(otherMessage);
            messagesSubject.onNext(new HcMessagesEvent(hcMessageAction, messages));
        }

        @Override
        public void onAgentLeftConference(String error) {
            ErrorLogger.logError("SF_CHAT", error);
        }

        @Override
        public void onAgentTransferred(AgentInformation information) {
        }

        @Override
        public void onAgentTyping(boolean value) {
        }
    };
    public final SessionStore lifecycle;

    /**
     * Creates both subjects and registers a SessionStore callback that runs reset, so both
     * subjects exist before any stream is requested.
     */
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
        // Read once into a local so the three calls below act on the same handle.
        ChatSessionHandle chatClient = this.chatClient;

        if (chatClient != null) chatClient.removeChatListener(chatListener);

        if (chatClient != null) chatClient.removeSessionStateListener(connectionListener);
        if (chatClient != null) chatClient.endChatSession();
        // The old subjects are never completed; their subscribers simply stop receiving events.
        this.messagesSubject = PublishSubject.create();
        this.connectionStateSubject = PublishSubject.create();
        pendingMessages.clear();
        // Cleared so the next sendMessage starts a new session instead of reusing the ended one.
        this.chatClient = null;
    }

    @Override
    public Completable sendMessage(final String channelId, final String message) {

        // The SENDING entry is emitted before any session work, so it is shown even if sending
        // later fails.
        final MyMessage tempMessage = new MyMessage(String.valueOf(System.currentTimeMillis()), message, new Date(), MyMessageState.SENDING);

        messagesSubject.onNext(new HcMessagesEvent(HcMessageAction.INSERT, CollectionsKt.listOf(tempMessage)));

        final ChatSessionHandle chatClient = this.chatClient;
        if (chatClient != null) {
            ChatSessionState sessionState = chatClient.getSessionState();
            // An existing handle is reused only while its session is not post-session; a null
            // state counts as usable.
            if (sessionState == null || !sessionState.isPostSession()) {
                ChatSessionHandle currentClient = this.chatClient;
                if ((currentClient != null ? currentClient.getSessionState() : null) == ChatSessionState.Connected) {
                    ChatSessionHandle connectedClient = this.chatClient;
                    if (connectedClient != null) {
                        sendPendingMessage(connectedClient, tempMessage);
                    }
                    // Completes without waiting for the send, so the Completable does not report
                    // delivery.
                    return Completable.complete();
                }
                // Not connected yet: the message is sent once the session reports Connected
                pendingMessages.add(tempMessage);
                return Completable.complete();
            }
        }

        // No client or the previous session has ended: start a new chat session
        ChatLaunch sessionConfig = null;
        // Missing name or email parts become "". For example, first name "A" with a null last name
        // gives the visitor name "A ".
        User user = lifecycle.user;
        if (user != null) {
            String firstName = user.getFirstName();
            if (firstName == null) firstName = "";
            String lastName = user.getLastName();
            if (lastName == null) lastName = "";
            String email = user.getEmail();
            if (email == null) email = "";
            sessionConfig = createContactRequest(firstName, lastName, email);
        }
        // Reached only when there is no user, giving the visitor name "unknown ".
        if (sessionConfig == null) {
            sessionConfig = createContactRequest("unknown", "", "");
        }

        // Queued before the bind so the Connected handler sends it once the new session is up.
        pendingMessages.add(tempMessage);
        final Context applicationContext = context.getApplicationContext();

        ChatConfiguration configuration = sessionConfig.configuration;
        Pattern pattern = InputValidation.idPattern;
        Intent intent = new Intent(applicationContext, ChatService.class);
        intent.putExtra("com.salesforce.android.chat.core.ChatConfiguration", configuration);
        ChatServiceConnection serviceConnection = sessionConfig.connection;

        SettablePromise enumerated;
        Exception bindError = null;
        // The static connected flag allows a single bound service. While it is set, the promise
        // fails with IllegalStateException and bindError stays null. Otherwise the flag takes the
        // result of bindService in the same expression.
        if (ChatServiceConnection.connected) {
            enumerated = SettablePromise.ofError(new IllegalStateException("Only one Chat instance may exist at a time."));
        } else if (!(ChatServiceConnection.connected = applicationContext.getApplicationContext().bindService(intent, serviceConnection, 1))) {
            bindError = new Exception("Unable to bind to ChatService.");
            enumerated = SettablePromise.ofError(bindError);
        } else {
            enumerated = new SettablePromise<>();
            // The promise stays unresolved here; it is left on the connection as pendingCallback.
            serviceConnection.pendingCallback = enumerated;
        }

        // Three listeners are attached in order: a creation logger, an error logger, and the
        // callback that installs this repository's listeners.
        enumerated.subscribe(new q20.ChatClientCreatedLogger());
        enumerated.onError(new q20.ChatServiceErrorLogger());
        enumerated.subscribe(new ChatServiceConnectedCallback(this));

        // With no service bound no session will send the queued message: it fails here. A service
        // still bound keeps it queued for its session.
        if (bindError != null) {
            pendingMessages.remove(tempMessage);
            // An UPDATE with the same id and create time replaces the SENDING entry with an ERROR
            // one.
            messagesSubject.onNext(new HcMessagesEvent(HcMessageAction.UPDATE, CollectionsKt.listOf(new MyMessage(tempMessage.getId(), message, tempMessage.getCreateTime(), MyMessageState.ERROR))));
            return Completable.error(bindError);
        }

        return Completable.complete();
    }


    @Override
    public Observable<HcMessagesEvent> fetchMessages(final String channelId) {
        // channelId is ignored; this returns a view of whichever subject is current at call time.
        final Observable<HcMessagesEvent> messagesObservable = messagesSubject.hide();

        return messagesObservable;
    }

    @Override
    public void markAsRead(String channelId) {
    }

    @Override
    public Single<String> getOtherMemberName(String channelId) {
        // Always "" for any channel.
        return Single.just("");
    }

    @Override
    public void clearPending() {
    }



    @Override
    public Observable<ConnectionState> connectionStateStream() {
        return this.connectionStateSubject.hide();
    }

    /**
     * Builds a ChatLaunch that pairs a ChatConfiguration with a new ChatServiceConnection. The
     * configuration's visitor name is "first last", and its FirstName, LastName and Email fields
     * are each mapped onto a Contact entity. Every call creates its own connection object.
     */
    public static final ChatLaunch createContactRequest(String firstName, String lastName, String email) {
        // Each argument is passed to Intrinsics.checkNotNullParameter with its name before use.
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(email, "email");

        ChatConfiguration.Builder builder = new ChatConfiguration.Builder();
        builder.visitorName = firstName + ' ' + lastName;
        ChatField field = new ChatField("FirstName", firstName);
        ChatField field2 = new ChatField("LastName", lastName);
        ChatField field3 = new ChatField("Email", email);
        EntityFieldMapping.Builder fieldBuilder = new EntityFieldMapping.Builder();
        // Each of the three mappings is set to find an existing record by exact match and to
        // create one when none is found.
        fieldBuilder.findExisting = true;
        fieldBuilder.exactMatch = true;
        fieldBuilder.createIfMissing = true;
        EntityFieldMapping create = fieldBuilder.build("FirstName", field);
        EntityFieldMapping.Builder fieldBuilder2 = new EntityFieldMapping.Builder();
        fieldBuilder2.findExisting = true;
        fieldBuilder2.exactMatch = true;
        fieldBuilder2.createIfMissing = true;
        EntityFieldMapping create2 = fieldBuilder2.build("LastName", field2);
        EntityFieldMapping.Builder fieldBuilder3 = new EntityFieldMapping.Builder();
        fieldBuilder3.findExisting = true;
        fieldBuilder3.exactMatch = true;
        fieldBuilder3.createIfMissing = true;
        EntityFieldMapping create3 = fieldBuilder3.build("Email", field3);
        EntityMapping.Builder builder2 = new EntityMapping.Builder();
        builder2.entityName = "Contact";
        builder2.showOnCreate = true;
        builder2.addField(create);
        builder2.addField(create2);
        builder2.addField(create3);
        Pattern pattern = InputValidation.idPattern;
        builder2.objectType = "Contact";
        EntityMapping entity = new EntityMapping(builder2);
        builder.fields = Arrays.asList(new ChatField[]{field, field2, field3});
        builder.entities = Arrays.asList(new EntityMapping[]{entity});
        // The organization, button and deployment ids and the endpoint are checked as the builder
        // holds them; this method does not assign them.
        InputValidation.validateId(builder.organizationId, "Organization ID");
        InputValidation.validateId(builder.buttonId, "Button ID");
        InputValidation.validateId(builder.deploymentId, "Deployment ID");
        InputValidation.validateHost(builder.endpoint);

        ChatConfiguration build = new ChatConfiguration(builder);
        ChatSession.SessionHolder builder3 = new ChatSession.SessionHolder();

        errors.ErrorLogger errorLogger = new errors.ErrorLogger();
        TaskExecutor eventBlockingThread = new TaskExecutor();
        ChatServiceConnection chatServiceConnection = new ChatServiceConnection(builder3, errorLogger, eventBlockingThread);
        return new ChatLaunch(build, chatServiceConnection);

    }
}
