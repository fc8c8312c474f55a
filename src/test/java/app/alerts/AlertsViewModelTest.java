package app.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.channels.ui.ChannelListAdapter;
import app.chat.InAppAlertSourceImpl;

import com.iterable.iterableapi.IterableApi;
import com.iterable.iterableapi.IterableInAppManager;
import com.iterable.iterableapi.IterableInAppMessage;
import com.lanletor.coremodule.core.DepositCheck;
import com.lanletor.coremodule.db.CachedRCParams;
import com.welvolin.chat.channels.data.HcChannel;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

import navigation.RemoteConfigSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The inbox's alerts tab: the in-app inbox's messages as alert rows, newest first, and a dismissed one leaving the list. */
@RunWith(RobolectricTestRunner.class)
public class AlertsViewModelTest {

    @SuppressWarnings("unchecked")
    private static List<IterableInAppMessage> held() throws Exception {
        // The in-app inbox receives its messages from its server's sync; the test puts them in directly.
        Field messages = IterableInAppManager.class.getDeclaredField("messages");
        messages.setAccessible(true);
        return (List<IterableInAppMessage>) messages.get(IterableApi.instance.getInAppManager());
    }

    @org.junit.Before // the inbox is process-wide: a chat test run before may have left its synced messages
    @After
    public void tearDown() throws Exception {
        held().clear();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 20; i++) { settle(); if (done.getAsBoolean()) return; }
    }

    @Test
    public void listsTheInboxNewestFirstAndDropsADismissedAlert() throws Exception {
        IterableInAppMessage older = new IterableInAppMessage("a-1", new Date(1_000L),
                new IterableInAppMessage.InboxMetadata("Welcome", "Your first rental", null));
        older.read = true;
        IterableInAppMessage newer = new IterableInAppMessage("a-2", new Date(2_000L),
                new IterableInAppMessage.InboxMetadata("Deposit back", "Refund sent", null));
        held().add(older);
        held().add(newer);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RemoteConfigSource noConfig = new RemoteConfigSource() {
            @Override public CachedRCParams getCachedParams(String param) { throw new IllegalStateException("no config"); }
            @Override public DepositCheck getDepositCheck() { return null; }
            @Override public String getValue(String param) { return null; }
        };
        InAppAlertSourceImpl source = new InAppAlertSourceImpl();
        ChannelListAdapter adapter = new ChannelListAdapter(activity, activity.getResources());
        AlertsViewModel viewModel = new AlertsViewModel(source, adapter, null, noConfig);

        viewModel.bootstrap();
        settle(() -> viewModel.channels.getValue() != null && viewModel.channels.getValue().size() == 2 && adapter.getItemCount() == 2);

        List<HcChannel> rows = viewModel.channels.getValue();
        assertEquals(2, rows.size());
        assertEquals("a-2", rows.get(0).getId());
        assertEquals("Deposit back", rows.get(0).getTitle());
        assertEquals("Refund sent", rows.get(0).getDes());
        assertEquals(1, rows.get(0).getNumOfNewMessage());
        assertEquals("a-1", rows.get(1).getId());
        assertEquals(0, rows.get(1).getNumOfNewMessage());
        assertFalse(viewModel.isEmpty.getValue());
        assertEquals(2, adapter.getItemCount());

        source.dismissAlert("a-2");
        settle(() -> viewModel.channels.getValue().size() == 1 && adapter.getItemCount() == 1);

        rows = viewModel.channels.getValue();
        assertEquals(1, rows.size());
        assertEquals("a-1", rows.get(0).getId());
        assertEquals(1, adapter.getItemCount());
    }
}
