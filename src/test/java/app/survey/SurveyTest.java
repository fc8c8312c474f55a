package app.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.instabug.survey.ui.SurveyActivity;
import com.welvolin.graphql.api.DriverSession;
import com.welvolin.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import standin.instabug.DeviceNetwork;
import standin.server.StandInServers;

/*
 * A sandbox of its own (the instrumented package named only for that): the SDK keeps one app per
 * process, so each test that drives it starts it afresh with its own app, as a new process would.
 */
/** A published survey is shown to the driver at the start of a session, and the answer is sent back. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(instrumentedPackages = "app.survey.sandbox.surveys")
public class SurveyTest {
    /** No conditions: shown to everyone at the start of a session (AnnouncementTest shares it). */
    static final String TARGET = "\"target\":{\"primitive_types\":[],\"custom_attributes\":[],\"user_events\":[],\"events\":[],\"trigger\":{\"trigger_after\":2},\"frequency\":{}}";

    @Before
    public void servers() {
        StandInServers.start();
    }

    @After
    public void dropServerData() {
        StandInServers.stop();
    }

    static void settle(int rounds) {
        for (int i = 0; i < rounds; i++) {
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** The driver opens the app online (AnnouncementTest shares it) (the device's task list has it on top); returns what the SDK opened over home. */
    static Intent openAppAndAwaitSdkScreen() {
        new DriverSession("driver@example.com", "driver-pass-1");
        Context app = RuntimeEnvironment.getApplication();
        // the SDK is up and watching the device's network (its callback registered) before the network comes up
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int i = 0; i < 300 && (!com.instabug.library.Instabug.isBuilt() || shadowOf(connectivity).getNetworkCallbacks().isEmpty()); i++) settle(1);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, HomeActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // the driver is in the app and the SDK's session has started (it fetches the lists only in the foreground, once its
        // features are in); then the network comes up, and with it the features fetch, the lists' fetch and what they hold
        Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        for (int i = 0; i < 300 && com.instabug.library.core.InstabugCore.getRunningSession() == null; i++) settle(1);
        DeviceNetwork.online(app);
        List<String> requests = StandInServers.model().sdkRequests;
        // a features fetch that went out while the SDK still thought the device offline is lost: the network drops and returns
        for (int round = 0; round < 8 && !requests.contains("/api/sdk/v3/features"); round++) {
            for (int i = 0; i < 100 && !requests.contains("/api/sdk/v3/features"); i++) settle(1);
            if (!requests.contains("/api/sdk/v3/features")) DeviceNetwork.reconnect(app);
        }
        Intent next = awaitStarted();
        assertNotNull("the SDK showed nothing", next);
        return next;
    }

    private static Intent awaitStarted() {
        Intent next = null;
        for (int i = 0; i < 1500 && next == null; i++) {
            settle(1);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // the home screen's location onboarding asks the system for the permission first (an intent with no component)
            if (next != null && next.getComponent() == null) next = null;
        }
        return next;
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static int answerCount() {
        synchronized (StandInServers.model()) {
            return StandInServers.model().surveyResponses.size();
        }
    }

    @Test
    public void aPublishedSurveyIsShownAndItsAnswerSent() {
        StandInServers.model().surveys.add(json("{\"id\":9001,\"type\":0,\"title\":\"Rental feedback\",\"questions\":[{\"id\":1,"
                + "\"title\":\"How was picking up your car?\",\"type\":1,\"options\":[\"Easy\",\"Okay\",\"Hard\"]}]," + TARGET + "}"));
        Intent shown = openAppAndAwaitSdkScreen();
        assertEquals(SurveyActivity.class.getName(), shown.getComponent().getClassName());
        SurveyActivity survey = Robolectric.buildActivity(SurveyActivity.class, shown).setup().get();
        settle(100);
        assertEquals("How was picking up your car?", ((TextView) survey.findViewById(id(survey, "instabug_text_view_question"))).getText().toString());

        // the first tap opens the whole survey, then "Okay" is picked and submitted
        ((GridView) survey.findViewById(id(survey, "instabug_survey_mcq_grid_view"))).getChildAt(1).performClick();
        settle(100);
        ((GridView) survey.findViewById(id(survey, "instabug_survey_mcq_grid_view"))).getChildAt(1).performClick();
        settle(20);
        survey.findViewById(id(survey, "instabug_btn_submit")).performClick();

        // the server keeps answers under the model's lock; an answer the SDK could not send stays pending,
        // and it sends pending answers again when the network comes back
        List<JsonObject> answers = StandInServers.model().surveyResponses;
        for (int round = 0; round < 4 && answerCount() == 0; round++) {
            for (int i = 0; i < 500 && answerCount() == 0; i++) settle(1);
            if (answerCount() == 0) DeviceNetwork.reconnect(RuntimeEnvironment.getApplication());
        }
        assertFalse("no answer reached the server: " + StandInServers.model().sdkRequests, answerCount() == 0);
        JsonObject answer = answers.get(0);
        assertEquals(9001, answer.get("item_id").getAsLong());
        JsonObject response = answer.getAsJsonArray("responses").get(0).getAsJsonObject();
        assertEquals(1, response.get("question_id").getAsLong());
        assertEquals("Okay", response.get("value").getAsString());
    }

}
