/*
 * Drives SupportChatViewModel with a scripted ChatSource: a test pushes message events and
 * connection states through two PublishSubjects, then reads the effects from the real
 * MessageAdapter's list, the source's recorded read marks and the view model's errorMessage. setUp
 * swaps the Rx io and main-thread schedulers for trampoline, so each onNext has been handled by
 * the time it returns and the next assertion sees its result. Each test starts with the support
 * channel already opened, and tearDown restores the Rx plugins.
 */
package support.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.chat.ChatSource;
import app.chat2.MessageNavigator;

import chat.messages.ui.MessageAdapter;

import com.lanletor.coremodule.core.DepositCheck;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.hyrecarandroid.R;
import com.welvolin.chat.channels.data.ConnectionState;
import com.welvolin.chat.channels.data.EndedBy;
import com.welvolin.chat.channels.data.HcMessage;
import com.welvolin.chat.channels.data.HcMessageAction;
import com.welvolin.chat.channels.data.HcMessagesEvent;
import com.welvolin.chat.channels.data.OtherMessage;
import com.welvolin.chat.channels.data.SystemMessage;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import navigation.RemoteConfigSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.chat.state.ConnectionEnded;
import app.chat.state.ConnectionLost;

/** The chat screen's rules: order and removal of messages, end-of-chat notices, send errors. */
@RunWith(RobolectricTestRunner.class)
public class SupportChatViewModelTest {

    /** A chat backend driven by the test: events go in through the subjects. */
    static final class ScriptedChat implements ChatSource {
        /**
         * A PublishSubject delivers only to subscribers it already has, so tests push events only
         * after setUp has opened the channel.
         */
        final PublishSubject<HcMessagesEvent> messages = PublishSubject.create();
        final PublishSubject<ConnectionState> states = PublishSubject.create();
        /**
         * Every channel id passed to markAsRead, kept in call order, so a test can count how many
         * changes marked the channel read.
         */
        final List<String> readMarks = new ArrayList<>();
        /**
         * While null, sendMessage completes; once set, every send fails with this throwable until
         * it is cleared.
         */
        Throwable sendError;

        @Override public Completable sendMessage(String channelId, String message) {
            return sendError == null ? Completable.complete() : Completable.error(sendError);
        }
        @Override public Observable<HcMessagesEvent> fetchMessages(String channelId) { return messages; }
        @Override public void markAsRead(String channelId) { readMarks.add(channelId); }
        @Override public Single<String> getOtherMemberName(String channelId) { return Single.just("Support"); }
        @Override public void clearPending() { }
        @Override public void reset() { }
        @Override public Observable<ConnectionState> connectionStateStream() { return states; }
    }

    /** Remote config with no cached values: the chat falls back to its defaults. */
    static final class EmptyConfig implements RemoteConfigSource {
        /**
         * Answers null for a cached value, where NoRemoteConfig throws, so a view model that asks
         * the config for cached params gets nothing rather than an exception.
         */
        @Override public CachedRCParams getCachedParams(String param) { return null; }
        @Override public DepositCheck getDepositCheck() { return null; }
        @Override public String getValue(String param) { return null; }
    }

    private final ScriptedChat chat = new ScriptedChat();
    private Resources res;
    private MessageAdapter adapter;
    private SupportChatViewModel viewModel;

    @Before
    public void setUp() {
        // Trampoline runs scheduled work at once on the calling thread; without it, subscriptions
        // on io or the main thread could still be pending when the assertions run.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        res = RuntimeEnvironment.getApplication().getResources();
        adapter = new MessageAdapter(res);
        // A navigator that does nothing, since no test here checks navigation.
        MessageNavigator navigator = () -> { };
        viewModel = new SupportChatViewModel(chat, adapter, navigator, res, new EmptyConfig());
        // Every test below assumes this channel is open; the read marks it expects carry this id.
        viewModel.openChannel("ID_WELVOLIN_SUPPORT");
    }

    @After
    public void tearDown() {
        // Resets the scheduler overrides so they do not carry into other test classes run in the
        // same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Time is epoch milliseconds, so 1_000L and 2_000L put "a" before "b" in time; sender id and
     * name are fixed for every message.
     */
    private static OtherMessage agentSays(String id, String text, long time) {
        return new OtherMessage(id, text, new Date(time), "agent-1", "Ann", "");
    }

    @Test
    public void insertedMessagesShowNewestFirstAndRemovalDropsById() {
        // The batch arrives oldest first, but the adapter must hold newest first: "a" at 1000 ms
        // and "b" at 2000 ms give [b, a].
        chat.messages.onNext(new HcMessagesEvent(HcMessageAction.INSERT,
                Arrays.asList(agentSays("a", "first", 1_000L), agentSays("b", "second", 2_000L))));
        assertEquals(Arrays.asList("b", "a"), ids(adapter.messages));

        // The removal carries a new message object with "b"'s id; only "a" may remain.
        chat.messages.onNext(new HcMessagesEvent(HcMessageAction.REMOVE, Arrays.asList(agentSays("b", "second", 2_000L))));
        assertEquals(Arrays.asList("a"), ids(adapter.messages));
        // Every change marks the channel read.
        assertEquals(Arrays.asList("ID_WELVOLIN_SUPPORT", "ID_WELVOLIN_SUPPORT"), chat.readMarks);
    }

    @Test
    public void reopeningTheChannelShowsEachMessageOnce() {
        // The support screen opens the channel again on every start.
        viewModel.openChannel("ID_WELVOLIN_SUPPORT");
        // Had the second openChannel added a second subscription, this one insert would show "a"
        // twice.
        chat.messages.onNext(new HcMessagesEvent(HcMessageAction.INSERT, Arrays.asList(agentSays("a", "first", 1_000L))));
        assertEquals(Arrays.asList("a"), ids(adapter.messages));
    }

    @Test
    public void endOfChatAddsTheNoticeForItsCause() {
        // Causes expected by the assertion: NO_AGENT adds the agent notice, NETWORK the general
        // one, USER nothing, and ConnectionLost a second general notice, so three notices in all.
        chat.states.onNext(new ConnectionEnded(EndedBy.NO_AGENT));
        chat.states.onNext(new ConnectionEnded(EndedBy.NETWORK));
        chat.states.onNext(new ConnectionEnded(EndedBy.USER));
        // A chat service that could not be reached gets the general notice too.
        chat.states.onNext(ConnectionLost.INSTANCE);

        List<String> notices = new ArrayList<>();
        for (Object m : adapter.messages) {
            assertTrue(m instanceof SystemMessage);
            notices.add(((HcMessage) m).getContent());
        }
        // The client's own end adds nothing; a newer notice may go on top, so order is not checked.
        java.util.Collections.sort(notices);
        // Both lists are sorted before comparing, so only which notices appear, and how many
        // times, is checked.
        List<String> expected = new ArrayList<>(Arrays.asList(res.getString(R.string.support_chat_agent_error),
                res.getString(R.string.support_chat_general_error), res.getString(R.string.support_chat_general_error)));
        java.util.Collections.sort(expected);
        assertEquals(expected, notices);
    }

    @Test
    public void failedSendShowsTheErrorAndASuccessfulOneClearsIt() {
        // The failure's message text is expected as errorMessage word for word.
        chat.sendError = new IllegalStateException("Only one Chat instance may exist at a time.");
        viewModel.sendMessage("hello");
        // Idling the main looper lets any value posted to errorMessage arrive before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Only one Chat instance may exist at a time.", viewModel.errorMessage.getValue());

        chat.sendError = null;
        viewModel.sendMessage("hello again");
        shadowOf(Looper.getMainLooper()).idle();
        // A successful send leaves the error as an empty string, not null.
        assertEquals("", viewModel.errorMessage.getValue());
    }

    /**
     * Casts each adapter entry to HcMessage, so a list holding anything else fails with a
     * ClassCastException.
     */
    private static List<String> ids(List<?> messages) {
        List<String> ids = new ArrayList<>();
        for (Object m : messages) ids.add(((HcMessage) m).getId());
        return ids;
    }
}
