/*
 * Runs a support chat screen over a message repository and a message adapter. The constructor
 * reads chat support settings from cached remote config, falling back to defaults, and image
 * settings. openChannel subscribes to three repository streams on the io scheduler and handles
 * them on the main thread: message events edit the adapter's list, the other member's name goes to
 * channelTitle, and lost or ended connections add system messages. sendMessage sends text on the
 * stored channel and reports the result through errorMessage. All subscriptions share one
 * CompositeDisposable, and sendMessage is meant to follow openChannel.
 */
package support.chat;

import io.reactivex.rxkotlin.DisposableKt;

import io.reactivex.rxkotlin.SubscribersKt;

import android.content.res.Resources;

import kotlin.collections.CollectionsKt;
import androidx.lifecycle.MutableLiveData;

import app.chat.ChatSource;

import com.google.gson.Gson;
import com.welvolin.chat.channels.data.ConnectionState;
import com.welvolin.chat.channels.data.EndedBy;
import com.welvolin.chat.channels.data.HcMessage;
import com.welvolin.chat.channels.data.HcMessageAction;
import com.welvolin.chat.channels.data.HcMessagesEvent;
import com.welvolin.chat.channels.data.SystemMessage;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.coremodule.db.ChatSupportRemote;
import com.lanletor.coremodule.db.ImageConfigRemote;

import config.ConcatHelper;

import app.chat.state.ConnectionEnded;
import app.chat.state.ConnectionLost;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import chat.messages.ui.MessageAdapter;
import chat.messages.ui.MessageIdFilter;

import kotlin.collections.MapsKt;


import navigation.RemoteConfigSource;

import app.chat2.MessageNavigator;

public final class SupportChatViewModel {
    public final MessageNavigator appSettings;
    public final RemoteConfigSource remoteConfig;
    public final ChatSource messagesRepository;
    public final MessageAdapter messageAdapter;
    /**
     * Null until openChannel runs; sendMessage then sends with an empty id.
     */
    public String channelId;
    /**
     * Holds subscriptions from both openChannel and sendMessage, so clearing it in openChannel
     * also cancels sends still in flight.
     */
    public final CompositeDisposable compositeDisposable;
    public final Resources res;
    /**
     * Set once in the constructor, either parsed from remote config or a default instance.
     */
    public ChatSupportRemote chatSupportConfig;
    /**
     * Copied into the adapter on every message event.
     */
    public ImageConfigRemote imageConfig;
    /**
     * Set to the send error's message on failure, or to an empty string on success.
     */
    public final MutableLiveData<String> errorMessage;
    public MutableLiveData<String> channelTitle;

    public SupportChatViewModel(ChatSource messagesRepository, MessageAdapter messageAdapter, MessageNavigator appSettings, Resources res, RemoteConfigSource remoteConfig) {
        this.messagesRepository = messagesRepository;
        this.messageAdapter = messageAdapter;
        this.appSettings = appSettings;
        this.res = res;
        this.remoteConfig = remoteConfig;
        this.compositeDisposable = new CompositeDisposable();

        ChatSupportRemote chatSupportRemote;
        try {
            // The cached value under the "chat_support" key is read as JSON.
            CachedRCParams cachedParams = remoteConfig.getCachedRCParamAndUpdate("chat_support");
            // Gson returns null for a null value, so set_isDefault then throws; that failure, like
            // malformed JSON, ends in the catch below.
            Object parsed = new Gson().fromJson(cachedParams.getValue(), ChatSupportRemote.class);
            ((ChatSupportRemote) parsed).set_isDefault(false);
            chatSupportRemote = (ChatSupportRemote) parsed;
        } catch (Exception exception) {
            // Missing or unreadable cached config: use the defaults
            chatSupportRemote = new ChatSupportRemote();
        }

        this.chatSupportConfig = chatSupportRemote;
        // Image settings come from the same remote config source through ConcatHelper.
        this.imageConfig = ConcatHelper.getImageConfig(this.remoteConfig);
        this.errorMessage = new MutableLiveData<>();
        this.channelTitle = new MutableLiveData<>();
    }

    /**
     * Every call clears the disposable set before adding three new subscriptions, so opening a
     * second channel stops the first channel's streams.
     */
    public final void openChannel(String channelId) {
        // clear() disposes the current subscriptions but, unlike dispose(), leaves the container
        // accepting the three that are added below.
        this.compositeDisposable.clear();
        this.channelId = channelId;
        // Applies one message event, an action plus a list of messages, to the adapter's list and
        // then marks the channel read.
        final class LoadMessagesHandler extends Lambda<Unit> implements Function1<HcMessagesEvent, Unit> {
            @Override
            public final Unit invoke(HcMessagesEvent event) {
                HcMessageAction action = event.component1();
                List messages = event.component2();
                MessageAdapter adapter = messageAdapter;
                // Refreshed on each event so the adapter draws with the current image settings.
                adapter.imageConfig = imageConfig;
                // Newest messages first
                List sortedMessages = CollectionsKt.sortedWith(messages, new CreateTimeDescComparator<>());
                // A null action throws NullPointerException in this enum switch and reaches the
                // stream's error path.
                switch (action) {
                    case INSERT:
                        // The sorted batch is passed on; where it lands in the list is up to
                        // addMessages.
                        messageAdapter.addMessages(sortedMessages);
                        break;
                    case CLEAR: {
                        MessageAdapter clearedAdapter = messageAdapter;
                        // The event's own messages are ignored; the list is emptied and fully
                        // redrawn.
                        clearedAdapter.messages.clear();
                        clearedAdapter.notifyDataSetChanged();
                        break;
                    }
                    case REMOVE: {
                        MessageAdapter updatedAdapter = messageAdapter;
                        // Capacity is the list size; collectionSizeOrDefault uses 10 only for
                        // non-collection iterables.
                        ArrayList<String> removedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedMessages, 10));
                        Iterator iterator = sortedMessages.iterator();
                        while (iterator.hasNext()) {
                            removedIds.add(((HcMessage) iterator.next()).getId());
                        }
                        // Removes from the adapter's list every message matched by the filter
                        // built from these ids.
                        CollectionsKt.removeAll(updatedAdapter.messages, new MessageIdFilter(removedIds));
                        updatedAdapter.notifyDataSetChanged();
                        break;
                    }
                    case UPDATE: {
                        MessageAdapter updatedAdapter = messageAdapter;
                        ArrayList idPairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedMessages, 10));
                        for (HcMessage message : (List<HcMessage>) sortedMessages) {
                            String id = message.getId();
                            idPairs.add(new Pair(id, message));
                        }
                        // With duplicate ids the last pair wins, so sorted [a at time 5, a at time
                        // 3] maps a to the time-3 message.
                        Map updatedById = MapsKt.toMap(idPairs);
                        ArrayList currentMessages = updatedAdapter.messages;
                        int index = 0;
                        // Only existing entries are replaced, at their own index; set does not
                        // change the list's structure, so the loop keeps iterating, and ids not
                        // already shown are not added.
                        for (Object current : currentMessages) {
                            HcMessage updated = (HcMessage) updatedById.get(((HcMessage) current).getId());
                            if (updated != null) {
                                updatedAdapter.messages.set(index, updated);
                            }
                            index++;
                        }
                        updatedAdapter.notifyDataSetChanged();
                        break;
                    }
                    // The whole list is swapped for the event's messages, with a redraw of the
                    // empty list before adding.
                    case REPLACE: {
                        MessageAdapter replacedAdapter = messageAdapter;
                        replacedAdapter.messages.clear();
                        replacedAdapter.notifyDataSetChanged();
                        replacedAdapter.addMessages(sortedMessages);
                        break;
                    }
                    default:
                        break;
                }

                // Runs after every action, including CLEAR and unhandled ones; the channel id here
                // is the method parameter, not the field.
                messagesRepository.markAsRead(channelId);
                return Unit.INSTANCE;
            }

            public LoadMessagesHandler() {
                super(1);
            }
        }

        // Errors go to LogMessagesError and completion is ignored; the stream runs on io and is
        // handled on the main thread because the handler edits the adapter.
        Disposable messagesDisposable = SubscribersKt.subscribeBy(messagesRepository.fetchMessages(channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
                LogMessagesError.INSTANCE, () -> Unit.INSTANCE, new LoadMessagesHandler());
        this.compositeDisposable.add(messagesDisposable);
        final class LoadTitleHandler extends Lambda<Unit> implements Function1<String, Unit> {
            @Override
            public final Unit invoke(String title) {
                // postValue hands the value over asynchronously, so back-to-back titles may leave
                // only the last one seen by observers.
                channelTitle.postValue(title);
                return Unit.INSTANCE;
            }

            public LoadTitleHandler() {
                super(1);
            }
        }

        // Only error and value handlers are supplied; a failure is logged by LogTitleError and the
        // title stays unchanged.
        Disposable titleDisposable = SubscribersKt.subscribeBy(messagesRepository.getOtherMemberName(channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
                LogTitleError.INSTANCE, new LoadTitleHandler());
        this.compositeDisposable.add(titleDisposable);
        // Turns connection states into system messages in the chat; any other state type adds
        // nothing.
        final class ConnectionStateHandler extends Lambda<Unit> implements Function1<ConnectionState, Unit> {
            @Override
            public final Unit invoke(ConnectionState state) {
                if (state instanceof ConnectionLost) {
                    MessageAdapter adapter = messageAdapter;
                    // The id is the current time in milliseconds, so two system messages in the
                    // same millisecond share an id.
                    String id = String.valueOf(System.currentTimeMillis());
                    String text = res.getString(com.lanletor.hyrecarandroid.R.string.support_chat_general_error);
                    Date date = new Date();
                    adapter.addMessages(CollectionsKt.listOf(new SystemMessage(id, text, date)));
                } else if (state instanceof ConnectionEnded) {
                    // A null endedBy throws NullPointerException in the switch below.
                    EndedBy endedBy = ((ConnectionEnded) state).endedBy;
                    switch (endedBy) {
                        // Network and unknown endings both show the general error text.
                        case NETWORK:
                        case UNKNOW: {
                            MessageAdapter adapter = messageAdapter;
                            String id = String.valueOf(System.currentTimeMillis());
                            String text = res.getString(com.lanletor.hyrecarandroid.R.string.support_chat_general_error);
                            Date date = new Date();
                            adapter.addMessages(CollectionsKt.listOf(new SystemMessage(id, text, date)));
                            break;
                        }
                        // Agent-related endings show the agent error text instead.
                        case NO_AGENT:
                        case TIMEOUT_AGENT: {
                            MessageAdapter adapter = messageAdapter;
                            String id = String.valueOf(System.currentTimeMillis());
                            String text = res.getString(com.lanletor.hyrecarandroid.R.string.support_chat_agent_error);
                            Date date = new Date();
                            adapter.addMessages(CollectionsKt.listOf(new SystemMessage(id, text, date)));
                            break;
                        }
                        // An ending caused by the agent uses the same agent error text.
                        case AGENT: {
                            MessageAdapter adapter = messageAdapter;
                            String id = String.valueOf(System.currentTimeMillis());
                            String text = res.getString(com.lanletor.hyrecarandroid.R.string.support_chat_agent_error);
                            Date date = new Date();
                            adapter.addMessages(CollectionsKt.listOf(new SystemMessage(id, text, date)));
                            break;
                        }
                        // Any other ending adds no message.
                        default:
                            break;
                    }
                }
                return Unit.INSTANCE;
            }

            public ConnectionStateHandler() {
                super(1);
            }
        }

        // The state stream takes no channel id, yet it is subscribed again on every openChannel
        // call; errors go to LogConnectionStateError.
        Disposable connectionDisposable = SubscribersKt.subscribeBy(messagesRepository.connectionStateStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
                LogConnectionStateError.INSTANCE, () -> Unit.INSTANCE, new ConnectionStateHandler());
        this.compositeDisposable.add(connectionDisposable);
    }

    public final void sendMessage(String message) {
        ChatSource repository = this.messagesRepository;
        String currentChannelId = this.channelId;
        // With no channel opened, the null id becomes an empty string rather than failing here.
        Completable sending = repository.sendMessage(currentChannelId == null ? "" : currentChannelId, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        final class SendErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
            @Override
            public final Unit invoke(Throwable error) {
                // getMessage may be null, which is then posted as is.
                errorMessage.postValue(error.getMessage());
                return Unit.INSTANCE;
            }

            public SendErrorHandler() {
                super(1);
            }
        }
        final class SendCompleteHandler extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public final Unit invoke() {
                // An empty string marks success, clearing any earlier error shown to observers.
                errorMessage.postValue("");
                return Unit.INSTANCE;
            }

            public SendCompleteHandler() {
                super(0);
            }
        }
        // The subscription stays in the shared container until the next openChannel clears it,
        // which also cancels an unfinished send.
        DisposableKt.addTo(SubscribersKt.subscribeBy(sending, new SendErrorHandler(), new SendCompleteHandler()), this.compositeDisposable);
    }
}
