package app.survey;

import static app.survey.SurveyTest.TARGET;
import static app.survey.SurveyTest.json;
import static app.survey.SurveyTest.openAppAndAwaitSdkScreen;
import static app.survey.SurveyTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.instabug.DeviceNetwork;
import standin.server.StandInServers;

/*
 * A sandbox of its own (the instrumented package named only for that): the SDK keeps one app per
 * process, so each test that drives it starts it afresh with its own app, as a new process would.
 */
/** A published announcement is shown to the driver at the start of a session, and the acknowledgement is sent back. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(instrumentedPackages = "app.survey.sandbox.announcements")
public class AnnouncementTest {
    @Before
    public void servers() {
        StandInServers.start();
    }

    @After
    public void dropServerData() {
        StandInServers.stop();
    }

    private static int answerCount() {
        synchronized (StandInServers.model()) {
            return StandInServers.model().announcementResponses.size();
        }
    }

    @Test
    public void anAnnouncementIsShownAndTheDriversAcknowledgementSent() {
        StandInServers.model().announcements.add(json("{\"id\":7001,\"type\":101,\"title\":\"Faster pick-ups\",\"announcement_items\":[{\"id\":1,"
                + "\"type\":101,\"title\":\"Faster pick-ups\",\"description\":\"Unlock your rental car from the app.\",\"options\":[\"Got it\"]}]," + TARGET + "}"));
        Intent shown = openAppAndAwaitSdkScreen();
        assertEquals(AnnouncementActivity.class.getName(), shown.getComponent().getClassName());
        AnnouncementActivity screen = Robolectric.buildActivity(AnnouncementActivity.class, shown).setup().get();
        settle(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Unlock your rental car from the app.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Got it", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the server keeps answers under the model's lock; an acknowledgement the SDK could not send stays
        // pending, and it sends pending ones again when the network comes back
        List<JsonObject> answers = StandInServers.model().announcementResponses;
        for (int round = 0; round < 4 && answerCount() == 0; round++) {
            for (int i = 0; i < 500 && answerCount() == 0; i++) settle(1);
            if (answerCount() == 0) DeviceNetwork.reconnect(RuntimeEnvironment.getApplication());
        }
        assertFalse("no acknowledgement reached the server: " + StandInServers.model().sdkRequests, answerCount() == 0);
        assertEquals(7001, answers.get(0).get("item_id").getAsLong());
        assertEquals("Got it", answers.get(0).getAsJsonArray("responses").get(0).getAsJsonObject().get("value").getAsString());
    }
}
