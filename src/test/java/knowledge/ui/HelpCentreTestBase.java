package knowledge.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.lanletor.hyrecarandroid.app.DriverApp;
import com.salesforce.android.knowledge.ui.internal.activity.KnowledgeActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import rental.navigation.AppRentalNavigator;
import standin.server.StandInServers;

/** What the help centre's tests share: the stand-in servers, opening the help centre, waiting. */
public abstract class HelpCentreTestBase {
    protected KnowledgeActivity knowledge;

    @Before
    public void setUp() {
        StandInServers.start();
    }

    /** The analytics hub is shared: a help centre left open unregisters its handlers. */
    @After
    public void tearDown() {
        KnowledgeManager manager = knowledge == null ? null : knowledge.a.get();
        if (manager != null && !manager.sceneStack.stack.isEmpty()) manager.close();
    }

    protected static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Opens the help centre as the rental screen does and follows it to the knowledge activity. */
    protected void openHelpCentre() throws InterruptedException {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        FragmentActivity rental = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new AppRentalNavigator(rental, app.getNavigator()).openHelp();
        await("the knowledge activity to be started", () -> shadowOf(rental).peekNextStartedActivity() != null);
        Intent started = shadowOf(rental).getNextStartedActivity();
        assertEquals(KnowledgeActivity.class.getName(), started.getComponent().getClassName());
        knowledge = Robolectric.buildActivity(KnowledgeActivity.class, started).setup().get();
    }
}
