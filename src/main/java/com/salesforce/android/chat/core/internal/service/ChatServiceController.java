/*
 * Connects the chat component to the chat service. It subscribes to five listener lists of the
 * component's registry, logs analytics events for agent, queue, typing and session changes, and
 * forwards each callback to the one optional ChatServiceListener. Constructing it also configures
 * and posts the foreground notification, so creating the controller puts the service in the
 * foreground. ChatServiceBuilder creates whichever of the ServiceNotification and ChatComponent
 * were not preset, sharing one client, request manager, state machine and listener registry among
 * the session parts. Queue position and wait time are cached from queue callbacks so the InQueue
 * analytics event can report them.
 */
package com.salesforce.android.chat.core.internal.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.analytics5.Analytics;

import availability.AvailabilityService;

import availabilitymodel.AvailabilityResponse;

import chatapi.ChatConfiguration;
import app.chat.event.ChatEvent;
import chatapi.ChatMessageListener;
import chatapi.ChatQueueListener;
import chatapi.ChatStateListener;

import chatbot.RichMessage;

import chatcore.ChatAgentListener;
import chatcore.ChatComponent;
import chatcore.ChatListenerRegistry;
import chatcore.ChatSessionListener;

import chatdata.AgentInformation;
import chatdata.ChatDataParser;
import chatdata.ChatMessage;
import chatdata.ChatRecommendations;

import chatstate.BadRequestError;
import chatstate.ChatEndReason;
import chatstate.ChatEndType;
import chatstate.ChatEndedInfo;
import chatstate.ChatSessionState;
import chatstate.FailureReason;

import com.google.gson.GsonBuilder;
import com.salesforce.android.chat.core.internal.availability.response.AvailabilityResponseDeserializer;
import com.salesforce.android.chat.core.internal.chatbot.response.message.ChatButton;
import com.salesforce.android.chat.core.internal.chatbot.response.message.ChatButtonDeserializer;
import com.salesforce.android.chat.core.internal.chatbot.response.message.ChatFooterMenu;
import com.salesforce.android.chat.core.internal.chatbot.response.message.ChatFooterMenuDeserializer;
import com.salesforce.android.chat.core.internal.chatbot.response.message.ChatWindowMenu;
import com.salesforce.android.chat.core.internal.chatbot.response.message.ChatWindowMenuDeserializer;
import com.salesforce.android.chat.core.internal.chatbot.response.message.RichMessageDeserializer;
import com.lanletor.hyrecarandroid.R;

import concurrency.BackgroundExecutor;
import concurrency.ServiceThreadFactory;
import concurrency.TaskTimer;

import httpclient.ChatClient;
import httpclient.ClientSettings;
import httpclient.HttpFactory;
import httpclient.SessionInfo;

import interceptors.SessionInterceptor;

import java.security.GeneralSecurityException;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import listeners.ChatServiceListener;

import livechat.LiveChatMetric;
import livechat.LiveChatState;

import logging.ServiceLogger;

import logsupport.ServiceLogging;

import messages.MessageReceiver;

import notification.BuilderHolder;
import notification.ChannelCompat;
import notification.ChannelManager;

import okhttp3.Interceptor;

import polling.Poller;

import requests.AvailabilityRequest;
import requests.RequestFactory;

import session.ChatMessenger;
import session.LiveChatSession;
import session.SessionCoordinator;
import session.SessionMonitor;
import session.StateTracker;

import statemachine.StateMachine;

import tracking.TransferTracker;

import transfer.TransferHandler;

import transport.RequestManager;

import validation.InputValidation;

/**
 * Facade object for accessing ChatService internals
 */
public final class ChatServiceController implements ChatSessionListener, ChatAgentListener, ChatStateListener, ChatQueueListener, ChatMessageListener {
    public static final ServiceLogger LOG = ServiceLogging.getLogger(ChatServiceController.class);

    public final ChatService service;
    public final ChatComponent component;
    // Latest agent that joined, used to detect transfers
    public AgentInformation latestAgent;
    /**
     * Both values start at -1 and change only through the queue callbacks. An InQueue event logged
     * before any update therefore reports -1 for both.
     */
    public Integer queuePosition = -1;
    public Integer queueWaitTime = -1;
    /**
     * While this is null, callbacks still run their analytics logging but are not forwarded.
     * Events are not queued, so a listener set later misses earlier ones.
     */
    public ChatServiceListener listener;

    public ChatServiceController(ChatService service, ServiceNotification serviceNotification, ChatComponent supportComponent) {
        this.service = service;
        this.component = supportComponent;
        // Registering in the constructor means the controller hears events from the moment it
        // exists. The registry is the one created in ChatServiceBuilder unless a component was
        // preset.
        component.listenerRegistry.agentListeners.add(this);
        component.listenerRegistry.sessionListeners.add(this);
        component.listenerRegistry.stateListeners.add(this);
        component.listenerRegistry.queueListeners.add(this);
        component.listenerRegistry.messageListeners.add(this);

        // The cast holds for notifications made by ServiceNotification's constructor, which takes
        // this field from the config's BuilderHolder.
        BuilderHolder notification = (BuilderHolder) serviceNotification.notification;
        notification.builder.setSmallIcon(R.drawable.salesforce_chat_service_icon);

        String title = service.getString(R.string.chat_service_title);
        notification.builder.setContentTitle(title);

        String description = service.getString(R.string.chat_service_description);
        notification.builder.setContentText(description);

        // Minimum priority shows the notification with the least prominence the platform allows.
        notification.builder.setPriority(NotificationCompat.PRIORITY_MIN);

        notification.builder.setContentIntent(serviceNotification.contentIntent);

        // Posts the built notification under id 547 and makes the service a foreground service.
        service.startForeground(547, notification.builder.build());
    }

    @Override
    public void onAgentJoined(AgentInformation entry) {
        // Recorded before logging so that a later onAgentTransferred can compare the previous
        // agent with the new one. Within this class it is assigned only here.
        latestAgent = entry;
        if (entry.isChatBot) {
            Analytics.logEvent("CHAT_RESPONSE_CHATBOT_JOINED", "CHAT_DATA_CURRENT_LIFECYCLE_STATE", ChatSessionState.Connected,
                    "CHAT_DATA_AGENT_NAME", entry.name, "CHAT_DATA_AGENT_ID", entry.id);
        } else {
            Analytics.logEvent("CHAT_RESPONSE_AGENT_JOINED", "CHAT_DATA_CURRENT_LIFECYCLE_STATE", ChatSessionState.Connected,
                    "CHAT_DATA_AGENT_NAME", entry.name, "CHAT_DATA_AGENT_ID", entry.id);
        }
        // Each callback follows the same pattern: log any analytics first, then forward to the
        // listener if one is set.
        if (listener != null) {
            listener.onAgentJoined(entry);
        }
    }

    @Override
    public void onChatUpdated() {
        if (listener != null) {
            listener.onChatUpdated();
        }
    }

    @Override
    public void onAgentJoinedConference(String conferenceId) {
        Analytics.logEvent("CHAT_RESPONSE_AGENT_JOINED_CONFERENCE", "CHAT_DATA_CURRENT_LIFECYCLE_STATE", ChatSessionState.Connected);
        if (listener != null) {
            listener.onAgentJoinedConference(conferenceId);
        }
    }

    @Override
    public void onSessionCreated(SessionInfo value) {
        // This event is only logged; it is not forwarded to the listener.
        Analytics.logEvent("CHAT_RESPONSE_SESSION_CREATED", "CHAT_DATA_LIVE_AGENT_SESSION_ID", value.sessionId);
    }

    @Override
    public void onMessageReceived(ChatMessage message) {
        // Only the message timestamp goes to analytics; the full message goes to the listener.
        Analytics.logEvent("CHAT_RESPONSE_MESSAGE_RECEIVED", "CHAT_DATA_TIMESTAMP", message.timestamp);
        if (listener != null) {
            listener.onMessageReceived(message);
        }
    }

    @Override
    public void onAgentLeftConference(String conferenceId) {
        Analytics.logEvent("CHAT_RESPONSE_AGENT_LEFT_CONFERENCE", "CHAT_DATA_CURRENT_LIFECYCLE_STATE", ChatSessionState.Connected);
        if (listener != null) {
            listener.onAgentLeftConference(conferenceId);
        }
    }

    @Override
    public void onAgentTransferred(AgentInformation entry) {
        // Only agent-to-agent and chatbot-to-agent transfers are logged. Transfers to a chatbot,
        // and any transfer before an agent has joined, are forwarded without a log. latestAgent is
        // not changed here.
        if (latestAgent != null) {
            if (!latestAgent.isChatBot && !entry.isChatBot) {
                Analytics.logEvent("CHAT_RESPONSE_AGENT_TRANSFERRED_AGENT", "CHAT_DATA_CURRENT_LIFECYCLE_STATE",
                        ChatSessionState.Connected, "CHAT_DATA_AGENT_NAME", entry.name, "CHAT_DATA_AGENT_ID", entry.id);
            } else if (latestAgent.isChatBot && !entry.isChatBot) {
                // Transferring from Chatbot to Agent
                Analytics.logEvent("CHAT_RESPONSE_CHATBOT_TRANSFERRED_AGENT", "CHAT_DATA_CURRENT_LIFECYCLE_STATE",
                        ChatSessionState.Connected, "CHAT_DATA_AGENT_NAME", entry.name, "CHAT_DATA_AGENT_ID", entry.id);
            }
        }
        if (listener != null) {
            listener.onAgentTransferred(entry);
        }
    }

    @Override
    public void onChatEndReason(ChatEndReason reason) {
        if (listener != null) {
            listener.onChatEndReason(reason);
        }
    }

    @Override
    public void onAgentTyping(boolean isTyping) {
        // Starting and stopping typing log two different events.
        if (isTyping) {
            Analytics.logEvent("CHAT_RESPONSE_AGENT_IS_TYPING");
        } else {
            Analytics.logEvent("CHAT_RESPONSE_AGENT_HAS_FINISHED_TYPING");
        }
        if (listener != null) {
            listener.onAgentTyping(isTyping);
        }
    }

    @Override
    public void onStateChanged(LiveChatState newState, LiveChatState oldState) {
        // With no listener the method returns before the InQueue analytics event as well, so queue
        // analytics depend on a listener being set.
        if (listener == null) {
            return;
        }
        LOG.log(3, "Current RendaVanChat State: {}", new Object[]{newState});

        // Maps internal states to public session states: CreatingSession becomes Connecting,
        // Chatting becomes Connected, EndingSession becomes Ending and Ended becomes Disconnected.
        // Any state not listed is ignored.
        switch (newState) {
            case Initializing:
                listener.onSessionStateChanged(ChatSessionState.Initializing);
                break;
            case Verification:
                listener.onSessionStateChanged(ChatSessionState.Verification);
                break;
            case CreatingSession:
                listener.onSessionStateChanged(ChatSessionState.Connecting);
                break;
            case InQueue:
                // Reports the position and wait time cached from the latest queue callbacks.
                Analytics.logEvent("CHAT_RESPONSE_QUEUE_POSITION", "CHAT_DATA_CURRENT_LIFECYCLE_STATE", ChatSessionState.InQueue,
                        "CHAT_DATA_QUEUE_POSITION", queuePosition, "CHAT_DATA_QUEUE_ESTIMATED_WAIT_TIME", queueWaitTime);
                listener.onSessionStateChanged(ChatSessionState.InQueue);
                break;
            case Chatting:
                listener.onSessionStateChanged(ChatSessionState.Connected);
                break;
            case EndingSession:
                listener.onSessionStateChanged(ChatSessionState.Ending);
                break;
            case Ended:
                listener.onSessionStateChanged(ChatSessionState.Disconnected);
                break;
            default:
                break;
        }
    }

    @Override
    public void onChatEvent(ChatEvent event) {
        if (listener != null) {
            listener.onChatEvent(event);
        }
    }

    @Override
    public void onBadRequestError(BadRequestError badRequestError) {
        if (listener != null) {
            listener.onBadRequestError(badRequestError);
        }
    }

    @Override
    public void onOptionMessage(String optionMessage) {
        if (listener != null) {
            listener.onOptionMessage(optionMessage);
        }
    }

    @Override
    public void onQueuePositionChanged(int position) {
        // Cached for the InQueue analytics event in onStateChanged.
        queuePosition = position;
        if (listener != null) {
            listener.onQueuePositionChanged(position);
        }
    }

    @Override
    public void onChatRecommendations(ChatRecommendations recommenders) {
        if (listener != null) {
            listener.onChatRecommendations(recommenders);
        }
    }

    @Override
    public void onFailureReason(FailureReason reason) {
        if (listener != null) {
            listener.onFailureReason(reason);
        }
    }

    @Override
    public void onEstimatedWaitTimeChanged(int estimatedWaitTime, int queueLength) {
        // Only the wait time is cached; queueLength is forwarded but not stored.
        queueWaitTime = estimatedWaitTime;
        if (listener != null) {
            listener.onEstimatedWaitTimeChanged(estimatedWaitTime, queueLength);
        }
    }

    @Override
    public void onChatEndedInfo(ChatEndedInfo ended) {
        if (listener != null) {
            listener.onChatEndedInfo(ended);
        }
    }

    @Override
    public void onChatEndType(ChatEndType endType) {
        if (listener != null) {
            listener.onChatEndType(endType);
        }
    }

    /**
     * Holds optional presets for the notification and the component. build creates whatever is
     * still null.
     */
    public static final class ChatServiceBuilder {
        public ServiceNotification notificationConfig;
        public ChatComponent component;

        /**
         * A preset notificationConfig or component is used unchanged. The result goes straight to
         * the controller constructor, which posts the foreground notification.
         */
        public ChatServiceController build(ChatService service, ChatConfiguration settings) throws GeneralSecurityException {
            if (notificationConfig == null) {
                // A fresh config has only its factory set, so each of the following null checks
                // takes its branch.
                ServiceNotification.ServiceNotificationConfig config = new ServiceNotification.ServiceNotificationConfig();

                if (config.channel == null) {
                    // The channel id and name come from string resources, so they can be localized
                    // without code changes.
                    String channelId = service.getString(R.string.chat_service_notification_channel_id);
                    String channelName = service.getString(R.string.chat_service_notification_channel_name);
                    config.channel = new ChannelCompat(channelId, channelName);
                }

                if (config.notificationFactory == null) {
                    config.notificationFactory = new ChannelManager(service);
                }

                if (config.contentIntent == null) {
                    // The app's launch intent opens the app when the notification is tapped.
                    // FLAG_UPDATE_CURRENT lets a matching existing PendingIntent take the new
                    // extras, and FLAG_IMMUTABLE stops other apps from changing it.
                    final Intent intent = service.getPackageManager().getLaunchIntentForPackage(service.getPackageName());
                    Objects.requireNonNull(config.factory);
                    config.contentIntent = PendingIntent.getActivity(service, 0, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                }

                if (config.builderWrapper == null) {
                    ChannelCompat channel = config.channel;
                    String channelId;
                    if (channel != null) {
                        channelId = channel.getId();
                    } else {
                        channelId = null;
                    }
                    // Sanity check the channel if there isn't one then set it to default.
                    String notificationChannelId = channelId == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? "miscellaneous" : channelId;

                    // From Android O on, a notification needs a channel, hence the fallback to the
                    // platform's default channel id above. Older versions ignore the builder's
                    // channel id.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(service, notificationChannelId);
                    config.builderWrapper = new BuilderHolder(builder);
                }

                // Constructing the ServiceNotification also creates the channel through the
                // ChannelManager.
                notificationConfig = new ServiceNotification(config);
            }

            if (component == null) {
                // The order of the steps below matters, because each builder reads pieces already
                // set on componentBuilder. The client needs the HTTP factory, the request manager
                // needs the client, and the session parts need the client, request manager, state
                // machine and listener registry.
                ChatComponent.Builder componentBuilder = new ChatComponent.Builder();
                componentBuilder.context = service;
                componentBuilder.configuration = settings;
                Pattern idPattern = InputValidation.idPattern;
                Objects.requireNonNull(service);
                Objects.requireNonNull(componentBuilder.configuration);
                // One interceptor instance is both added to the HTTP factory's interceptors and
                // registered with the client, so both refer to the same object.
                SessionInterceptor interceptor = new SessionInterceptor();
                if (componentBuilder.clientSettings == null) {
                    componentBuilder.clientSettings = new ClientSettings();
                }
                if (componentBuilder.httpFactory == null) {
                    HttpFactory.Builder httpFactoryBuilder = new HttpFactory.Builder();
                    // Custom deserializers turn chatbot payloads (rich messages, window and footer
                    // menus, buttons) into their types when response bodies are parsed.
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(RichMessage.class, new RichMessageDeserializer());
                    gsonBuilder.registerTypeAdapter(ChatWindowMenu.class, new ChatWindowMenuDeserializer());
                    gsonBuilder.registerTypeAdapter(ChatFooterMenu.class, new ChatFooterMenuDeserializer());
                    gsonBuilder.registerTypeAdapter(ChatButton.class, new ChatButtonDeserializer());
                    httpFactoryBuilder.gsonBuilder = gsonBuilder;
                    httpFactoryBuilder.serverPod = componentBuilder.configuration.serverPod;
                    httpFactoryBuilder.clientSettings = componentBuilder.clientSettings;
                    httpFactoryBuilder.interceptors = new Interceptor[]{interceptor};
                    componentBuilder.httpFactory = httpFactoryBuilder.build();
                }
                if (componentBuilder.client == null) {
                    ChatClient.Builder clientBuilder = new ChatClient.Builder();
                    clientBuilder.context = componentBuilder.context;
                    clientBuilder.httpFactory = componentBuilder.httpFactory;
                    (componentBuilder.client = clientBuilder.build()).register(interceptor);
                }
                if (componentBuilder.requestManager == null) {
                    RequestManager.Builder requestManagerBuilder = new RequestManager.Builder();
                    requestManagerBuilder.context = componentBuilder.context;
                    requestManagerBuilder.client = componentBuilder.client;
                    componentBuilder.requestManager = requestManagerBuilder.build();
                }
                if (componentBuilder.stateMachine == null) {
                    // The state machine is typed by LiveChatState and LiveChatMetric. The same
                    // instance goes to both the session and the state tracker.
                    componentBuilder.stateMachine = new StateMachine.Builder<>().build(LiveChatState.class, LiveChatMetric.class);
                }
                if (componentBuilder.listenerRegistry == null) {
                    // This is the registry the controller constructor subscribes to. The session,
                    // messenger, transfer handler, state tracker and monitor all receive this same
                    // instance.
                    componentBuilder.listenerRegistry = new ChatListenerRegistry();
                }
                if (componentBuilder.liveChatSession == null) {
                    LiveChatSession.Builder sessionBuilder = new LiveChatSession.Builder();
                    ChatConfiguration sessionConfiguration = sessionBuilder.configuration = componentBuilder.configuration;
                    sessionBuilder.stateMachine = componentBuilder.stateMachine;
                    sessionBuilder.client = componentBuilder.client;
                    sessionBuilder.requestManager = componentBuilder.requestManager;
                    sessionBuilder.clientSettings = componentBuilder.clientSettings;
                    sessionBuilder.listenerRegistry = componentBuilder.listenerRegistry;
                    // These requireNonNull checks throw a NullPointerException straight away if
                    // any shared piece is missing, before the session is built.
                    Objects.requireNonNull(sessionConfiguration);
                    Objects.requireNonNull(sessionBuilder.client);
                    Objects.requireNonNull(sessionBuilder.requestManager);
                    Objects.requireNonNull(sessionBuilder.clientSettings);
                    Objects.requireNonNull(sessionBuilder.stateMachine);
                    Objects.requireNonNull(sessionBuilder.listenerRegistry);
                    if (sessionBuilder.requestFactory == null) {
                        sessionBuilder.requestFactory = new RequestFactory();
                    }
                    if (sessionBuilder.dataParser == null) {
                        sessionBuilder.dataParser = new ChatDataParser();
                    }
                    componentBuilder.liveChatSession = new LiveChatSession(sessionBuilder);
                }
                if (componentBuilder.messenger == null) {
                    ChatMessenger.Builder messengerBuilder = new ChatMessenger.Builder();
                    ChatClient messengerClient = messengerBuilder.client = componentBuilder.client;
                    messengerBuilder.requestManager = componentBuilder.requestManager;
                    messengerBuilder.listenerRegistry = componentBuilder.listenerRegistry;
                    Objects.requireNonNull(messengerClient);
                    Objects.requireNonNull(messengerBuilder.requestManager);
                    Objects.requireNonNull(messengerBuilder.listenerRegistry);
                    if (messengerBuilder.requestFactory == null) {
                        messengerBuilder.requestFactory = new RequestFactory();
                    }
                    if (messengerBuilder.dataParser == null) {
                        messengerBuilder.dataParser = new ChatDataParser();
                    }
                    if (messengerBuilder.timerBuilder == null) {
                        messengerBuilder.timerBuilder = new TaskTimer.Builder();
                    }
                    if (messengerBuilder.messageReceiver == null) {
                        MessageReceiver.Builder receiverBuilder = new MessageReceiver.Builder();
                        // The receiver reuses the messenger's parser and creates its own only if
                        // that one is null.
                        if ((receiverBuilder.dataParser = messengerBuilder.dataParser) == null) {
                            receiverBuilder.dataParser = new ChatDataParser();
                        }
                        messengerBuilder.messageReceiver = new MessageReceiver(receiverBuilder);
                    }
                    componentBuilder.messenger = new ChatMessenger(messengerBuilder);
                }
                if (componentBuilder.transferHandler == null) {
                    TransferHandler.Builder transferBuilder = new TransferHandler.Builder();
                    ChatClient transferClient = transferBuilder.client = componentBuilder.client;
                    transferBuilder.requestManager = componentBuilder.requestManager;
                    transferBuilder.listenerRegistry = componentBuilder.listenerRegistry;
                    Objects.requireNonNull(transferClient);
                    Objects.requireNonNull(transferBuilder.requestManager);
                    Objects.requireNonNull(transferBuilder.listenerRegistry);
                    if (transferBuilder.tracker == null) {
                        transferBuilder.tracker = new TransferTracker();
                    }
                    // Transfers are tracked with a new TransferTracker unless one was preset.
                    componentBuilder.transferHandler = new TransferHandler(transferBuilder);
                }
                if (componentBuilder.stateTracker == null) {
                    StateTracker.Builder trackerBuilder = new StateTracker.Builder();
                    ChatClient trackerClient = trackerBuilder.client = componentBuilder.client;
                    trackerBuilder.requestManager = componentBuilder.requestManager;
                    trackerBuilder.stateMachine = componentBuilder.stateMachine;
                    trackerBuilder.listenerRegistry = componentBuilder.listenerRegistry;
                    Objects.requireNonNull(trackerClient);
                    Objects.requireNonNull(trackerBuilder.requestManager);
                    Objects.requireNonNull(trackerBuilder.stateMachine);
                    Objects.requireNonNull(trackerBuilder.listenerRegistry);
                    if (trackerBuilder.requestFactory == null) {
                        trackerBuilder.requestFactory = new RequestFactory();
                    }
                    componentBuilder.stateTracker = new StateTracker(trackerBuilder);
                }
                if (componentBuilder.sessionMonitor == null) {
                    SessionMonitor.Builder monitorBuilder = new SessionMonitor.Builder();
                    // The organization id is checked with InputValidation.validateId before the
                    // monitor is built.
                    String organizationId = monitorBuilder.organizationId = componentBuilder.configuration.organizationId;
                    monitorBuilder.client = componentBuilder.client;
                    monitorBuilder.listenerRegistry = componentBuilder.listenerRegistry;
                    InputValidation.validateId(organizationId, "Invalid Organization ID");
                    Objects.requireNonNull(monitorBuilder.client);
                    Objects.requireNonNull(monitorBuilder.listenerRegistry);
                    if (monitorBuilder.pollerBuilder == null) {
                        monitorBuilder.pollerBuilder = new Poller.Builder();
                    }
                    if (monitorBuilder.executor == null) {
                        // A cached thread pool backed by ServiceThreadFactory runs the monitor's
                        // background work. It creates threads as needed and reuses idle ones.
                        monitorBuilder.executor = new BackgroundExecutor(Executors.newCachedThreadPool(new ServiceThreadFactory()));
                    }
                    componentBuilder.sessionMonitor = new SessionMonitor(monitorBuilder);
                }
                if (componentBuilder.availabilityService == null) {
                    AvailabilityService.Builder availabilityBuilder = new AvailabilityService.Builder();
                    Objects.requireNonNull(availabilityBuilder.configuration = componentBuilder.configuration);
                    // Availability checks get their own Gson, with an AvailabilityResponse
                    // deserializer built from the server pod. Their HTTP factory builder receives
                    // neither the shared client settings nor the session interceptor.
                    if (availabilityBuilder.httpFactoryBuilder == null) {
                        AvailabilityResponseDeserializer deserializer =
                                new AvailabilityResponseDeserializer(availabilityBuilder.configuration.serverPod);
                        GsonBuilder availabilityGson = new GsonBuilder();
                        availabilityGson.registerTypeAdapter(AvailabilityResponse.class, deserializer);
                        HttpFactory.Builder availabilityHttpBuilder = new HttpFactory.Builder();
                        availabilityHttpBuilder.gsonBuilder = availabilityGson;
                        availabilityHttpBuilder.serverPod = availabilityBuilder.configuration.serverPod;
                        availabilityBuilder.httpFactoryBuilder = availabilityHttpBuilder;
                    }
                    if (availabilityBuilder.requestFactory == null) {
                        availabilityBuilder.requestFactory = new RequestFactory();
                    }
                    if (availabilityBuilder.request == null) {
                        RequestFactory requestFactory = availabilityBuilder.requestFactory;
                        ChatConfiguration availabilityConfiguration = availabilityBuilder.configuration;
                        String organizationId = availabilityConfiguration.organizationId;
                        String buttonId = availabilityConfiguration.buttonId;
                        String deploymentId = availabilityConfiguration.deploymentId;
                        Objects.requireNonNull(requestFactory);
                        // The request is built from the configuration's organization, button and
                        // deployment ids.
                        availabilityBuilder.request = new AvailabilityRequest(organizationId, buttonId, deploymentId);
                    }
                    componentBuilder.availabilityService = new AvailabilityService(availabilityBuilder);
                }
                if (componentBuilder.coordinator == null) {
                    // The coordinator receives the client plus the session, messenger, state
                    // tracker, monitor and transfer handler built above.
                    componentBuilder.coordinator = new SessionCoordinator(componentBuilder.client, componentBuilder.liveChatSession,
                            componentBuilder.messenger, componentBuilder.stateTracker, componentBuilder.sessionMonitor,
                            componentBuilder.transferHandler);
                }
                // Any piece the caller left unset on componentBuilder has now been filled in
                // before the component is created.
                component = new ChatComponent(componentBuilder);
            }

            return new ChatServiceController(service, notificationConfig, component);
        }
    }


}
