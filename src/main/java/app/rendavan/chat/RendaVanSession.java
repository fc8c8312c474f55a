/*
 * Drives one chat session by listening to a SessionState state machine and running one step per
 * transition. The constructor copies collaborators from a Builder, sets the machine's end state to
 * EndingSession and registers this object as a listener. Each onStateChanged call picks its step
 * from the previous state, for example registering message types, sending a verification or chat
 * start request, or ending the session by reason. It then forwards the transition to the
 * ListenerDispatcher. SuccessCallback, ErrorCallback and ServerSwitchCheckedCallback hold this
 * session and act on its connectionProvider, endingHandler and stateMachine when the verification
 * promise settles.
 */
package app.rendavan.chat;

import android.content.Context;

import app.connection2.ConnectionPhase;
import app.connection2.ConnectionState2;
import app.state.StateListener;
import app.state.StateMachine;
import app.types2.TypeRegistry;
import client.LocalStore;
import conference.AgentJoinedEvent;
import conference.AgentLeftEvent;
import core.ChatConfig;
import errors.ConnectionError;
import handlers.ChatRequestHandler;
import handlers.ResumeHandler;
import handlers.SessionEndingHandler;
import handlers.SessionInitializer;
import handlers.TransferHandler;
import models.SessionResponse;
import network.ConnectionInfo;
import network.EventStoreFactory;
import network.RetryPolicy;
import network.SessionInfo;
import promise.SettablePromise;
import rendavan.chat.ChatEndPlaceholder;
import rendavan.chat.ChatEndRequest;
import requests.ChatStartRequest;
import responses.AgentDisconnectResponse;
import responses.AgentNotTypingResponse;
import chat.response.ChatConfigResponse;
import chat.response.ChatConfigSummary;
import chat.response.ChatEndReasonResponse;
import responses.ChatMessageResponse;
import chat.response.ChatParticipantResponse;
import chat.response.ChatTransferReasonResponse;
import chat.response.ChunkDecoder;
import chat.response.FileUploadResponse;
import chat.response.PreferenceStore;
import chat.response.QueuePositionResponse;
import chat.response.QueueStatusResponse;
import results.ChatRequestResult;
import richmessage.RichMessageEvent;
import session.SessionEvent;
import session.SessionState;
import status.StatusInfo;
import tos.di.Logger2;
import verification.ConnectRequest;
import verification.Requester;

import java.util.Objects;

/**
 * Drives one RendaVan chat session. Each state change runs the step for that change, then
 * notifies session listeners.
 */
public final class RendaVanSession implements StateListener
{
	/**
	 * Step messages in onStateChanged are logged at level 3; the handlers' own loggers use level 2
	 * for progress and level 5 for the missing-session case.
	 */
	public static final Logger2 LOGGER = TypeRegistry.describe(RendaVanSession.class);

	/**
	 * SuccessCallback passes the verification result to setSession on this object.
	 */
	public final RetryPolicy connectionProvider;
	public final ListenerDispatcher listeners;
	public final SessionInitializer initializer;
	public final ChatRequestHandler chatRequestHandler;
	public final SessionEndingHandler endingHandler;
	public final Requester requester;
	/**
	 * Shared with ErrorCallback and ServerSwitchCheckedCallback, which change its state from
	 * promise callbacks.
	 */
	public final StateMachine<SessionState, SessionEvent> stateMachine;

	/**
	 * The builder's stateMachine must be non-null, because it is dereferenced here. The other six
	 * fields are copied without checks, and other Builder fields are not read by this constructor.
	 */
	public RendaVanSession(Builder build)
	{
		connectionProvider = build.connectionProvider;
		listeners = build.listeners;
		initializer = build.initializer;
		chatRequestHandler = build.chatRequestHandler;
		endingHandler = build.endingHandler;
		requester = build.requester;
		stateMachine = build.stateMachine;
		// endState is where onStateEntered and ErrorCallback jump by assigning currentState
		// directly.
		stateMachine.endState = SessionState.EndingSession;
		// From here on, transitions of this machine call onStateChanged and onStateEntered on this
		// session.
		stateMachine.listeners.add(this);
	}

	/**
	 * A plain field holder with no defaults. Any field the constructor reads that is left unset
	 * becomes null in the session.
	 */
	public static final class Builder
	{
		public Requester requester;
		public RetryPolicy connectionProvider;
		public ConnectionInfo connectionInfo;
		public ListenerDispatcher listeners;
		public SessionInitializer initializer;
		public ChatRequestHandler chatRequestHandler;
		public ResumeHandler resumeHandler;
		public SessionEndingHandler endingHandler;
		public TransferHandler transferHandler;
		public StatusInfo statusInfo;
		public EventStoreFactory sessionInfo;
		public ChatConfig chatConfig;
		public LocalStore requestProvider;
		public Context context;
		public StateMachine<SessionState, SessionEvent> stateMachine;
	}

	/**
	 * The entered value is cast to SessionEvent and not used further; any call forces the machine
	 * to endState and runs process(). A value that is not a SessionEvent throws ClassCastException
	 * at the cast.
	 */
	@Override
	public void onStateEntered(Enum state_)
	{
		SessionEvent event = (SessionEvent) state_;
		StateMachine<SessionState, SessionEvent> stateMachine = this.stateMachine;
		stateMachine.currentState = stateMachine.endState;
		stateMachine.process();
	}

	@Override
	public void onStateChanged(Enum previous, Enum next)
	{
		SessionState oldState = (SessionState) previous;
		SessionState newState = (SessionState) next;
		// The switch uses the state being left, not the one entered; newState is only forwarded to
		// listeners at the end.
		switch (oldState)
		{
			case CreatingSession:
				LOGGER.log(3, "Creating RendaVan Session...");
				SessionInitializer initializer = this.initializer;
				Objects.requireNonNull(initializer);
				SessionInitializer.LOGGER.log(2, "Creating RendaVan Session");
				StateMachine<ConnectionPhase, ConnectionState2> connectionMachine = initializer.connectionProvider.stateMachine;
				// Here and in the other steps, enqueue is followed at once by process(), the same
				// pairing that the promise callbacks use.
				connectionMachine.enqueue(ConnectionState2.Initiated, true);
				connectionMachine.process();
				break;
			case Initializing:
				LOGGER.log(3, "Initializing RendaVan Session...");
				initializer = this.initializer;
				Objects.requireNonNull(initializer);
				SessionInitializer.LOGGER.log(2, "Initializing RendaVan Session");
				// map incoming RendaVan message types to their response classes
				initializer.typeRegistry.register("AgentNotTyping", AgentNotTypingResponse.class);
				initializer.typeRegistry.register("AgentTyping", ChunkDecoder.class);
				initializer.typeRegistry.register("ChatEnded", ChatTransferReasonResponse.class);
				initializer.typeRegistry.register("ChatEstablished", ChatConfigResponse.class);
				initializer.typeRegistry.register("ChatTransferred", ChatConfigSummary.class);
				initializer.typeRegistry.register("TransferToButtonInitiated", PreferenceStore.class);
				initializer.typeRegistry.register("ChatResumedAfterTransfer", ChatParticipantResponse.class);
				initializer.typeRegistry.register("ChatMessage", ChatMessageResponse.class);
				initializer.typeRegistry.register("ChatRequestFail", ChatEndReasonResponse.class);
				initializer.typeRegistry.register("ChatRequestSuccess", QueueStatusResponse.class);
				initializer.typeRegistry.register("QueueUpdate", QueuePositionResponse.class);
				initializer.typeRegistry.register("AgentDisconnect", AgentDisconnectResponse.class);
				initializer.typeRegistry.register("FileTransfer", FileUploadResponse.class);
				initializer.typeRegistry.register("RichMessage", RichMessageEvent.class);
				initializer.typeRegistry.register("AgentJoinedConference", AgentJoinedEvent.class);
				initializer.typeRegistry.register("AgentLeftConference", AgentLeftEvent.class);
				// The sixteen type registrations above are all done before SessionInitialized is
				// enqueued on the initializer's machine.
				StateMachine<SessionState, SessionEvent> stateMachine = initializer.stateMachine;
				stateMachine.enqueue(SessionEvent.SessionInitialized, true);
				stateMachine.process();
				break;
			// Chatting and InQueue only log; they start no work and still reach the listener
			// notification below.
			case Chatting:
				LOGGER.log(3, "Agent has joined the RendaVan Chat Session.");
				break;
			case EndingSession:
				LOGGER.log(3, "Ending the RendaVan Chat Session...");
				SessionEndingHandler endingHandler = this.endingHandler;
				Objects.requireNonNull(endingHandler);
				SessionEndingHandler.LOGGER.log(2, "Preparing to end the RendaVan Chat Session");
				// The end reason picks the path: NoAgentsAvailable, RendaVanTimeout, NetworkError
				// and EndedByAgent end the session at once. EndedByClient first tells the server
				// when a session is known. Any other reason enqueues SessionDeleted.
				switch (endingHandler.reason)
				{
					default:
						stateMachine = endingHandler.stateMachine;
						stateMachine.enqueue(SessionEvent.SessionDeleted, true);
						stateMachine.process();
						break;
					case NoAgentsAvailable:
					case RendaVanTimeout:
					case NetworkError:
					case EndedByAgent:
						endingHandler.session.end();
						break;
					case EndedByClient:
						SessionInfo sessionInfo = endingHandler.sessionInfo;
						// Without sessionInfo there is no affinity or session id to put in an end
						// request, so the session is ended locally, the same as for the immediate
						// reasons.
						if (sessionInfo == null)
						{
							endingHandler.session.end();
						}
						else
						{
							LocalStore localStore = endingHandler.localStore;
							Objects.requireNonNull(endingHandler.placeholder);
							// The cast requires send to return a SettablePromise. The ending
							// handler is registered for both completion and error, so it sees the
							// request's outcome either way.
							SettablePromise promise = (SettablePromise) localStore.send(new ChatEndRequest(sessionInfo.affinityId, sessionInfo.sessionId), ChatRequestResult.class);
							promise.onComplete(endingHandler);
							promise.onError(endingHandler);
						}
						break;
				}
				break;
			// Passes the same reason that chose the ending path to the end reporter.
			case Ended:
				LOGGER.log(3, "Ended RendaVan Chat Session");
				endingHandler = this.endingHandler;
				SessionEndingHandler.LOGGER.log(2, "Ended RendaVan Chat Session with reason: {}", new Object[]{endingHandler.reason});
				endingHandler.endReporter.reportEnd(endingHandler.reason);
				break;
			case InQueue:
				LOGGER.log(3, "In Queue...");
				break;
			// Verification always leaves a promise carrying the three callbacks. It is either the
			// new promise handed to ConnectRequest or, if building or sending the request throws,
			// one made already holding a ConnectionError for the configured host.
			case Verification:
				LOGGER.log(3, "Verifying Live Agent Connection Information...");
				Requester requester = this.requester;
				Objects.requireNonNull(requester);
				SettablePromise promise;
				promise = new SettablePromise();
				try
				{
					RetryPolicy retryPolicy = requester.factory.create();
					ChatConfig chatConfig = requester.chatConfig;
					// ConnectRequest gets the chat config and the promise and listens on the send
					// result.
					ConnectRequest request = new ConnectRequest(chatConfig, promise);
					((SettablePromise) retryPolicy.send(requester.verificationRequest, ConnectionError.class)).addListener(request);
				}
				catch (Exception e)
				{
					// fall back to a promise carrying an error for the configured host
					SessionResponse.Status status = SessionResponse.Status.Unknown;
					String host = requester.chatConfig.host;
					promise = SettablePromise.of(new ConnectionError(host));
				}
				// On a value, SuccessCallback stores the session result in connectionProvider. On
				// an error, ErrorCallback forces EndingSession. On completion,
				// ServerSwitchCheckedCallback enqueues ServerSwitchChecked.
				promise.subscribe(new SuccessCallback(this));
				promise.onError(new ErrorCallback(this));
				promise.onComplete(new ServerSwitchCheckedCallback(this));
				break;
			// A chat is requested only when the initializer already holds sessionInfo; otherwise
			// an error is logged and the machine is left where it is.
			case RequestingChat:
				LOGGER.log(3, "Requesting a new RendaVan Chat Session...");
				initializer = this.initializer;
				SessionInfo sessionInfo = initializer.sessionInfo;
				if (sessionInfo == null)
				{
					SessionInitializer.LOGGER.log(5, "Unable to initialize Chat session. RendaVan session does not exist.");
				}
				else
				{
					LocalStore localStore = initializer.localStore;
					ChatEndPlaceholder placeholder = initializer.placeholder;
					ChatConfig chatConfig = initializer.chatConfig;
					Objects.requireNonNull(placeholder);
					// The start request carries the session key, affinity id and session id from
					// sessionInfo, along with the chat config.
					localStore.send(new ChatStartRequest(chatConfig, sessionInfo.sessionKey, sessionInfo.affinityId, sessionInfo.sessionId), ChatRequestResult.class);
				}
				break;
		}
		// Listeners hear of each transition only after its step, including any process() call the
		// step made, has run.
		listeners.onStateTransition(oldState, newState);
	}

}
