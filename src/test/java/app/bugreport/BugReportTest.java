/*
 * Walks the whole "report a bug" flow from the Profile tab through Settings to the bug reporting
 * screen, fills in the email and message, draws a stroke on the captured screenshot and sends the
 * report. Then it polls the local server model until a report with a "main-screenshot" attachment
 * arrives, and checks its fields and pixels. The main looper only moves when settle advances it,
 * so each click is followed by enough rounds for the screens and background work to catch up.
 * Views in the reporting SDK are found by resource name, not by generated R fields.
 */
package app.bugreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.lanletor.hyrecarandroid.R;
import com.welvolin.graphql.api.DriverSession;
import com.welvolin.home.HomeActivity;
import com.welvolin.profile.ProfileContainerFragment;
import com.welvolin.profile.main.MainProfileFragment;
import com.welvolin.profile.setttings.SettingsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.ProfileBinding;
import app.navigation2.NavItem;
import standin.instabug.DeviceNetwork;
import standin.server.Model;
import standin.server.StandInServers;

/*
 * A sandbox of its own (the instrumented package named only for that): the SDK keeps one app per
 * process, so each test that drives it starts it afresh with its own app, as a new process would.
 */
/** Settings' "report a bug": the screen is captured, the driver marks it up and sends it with a description. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(instrumentedPackages = "app.bugreport.sandbox")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class BugReportTest {

    /**
     * Servers start fresh for each test and stop after it, so no report or file carries over into
     * another test.
     */
    @Before
    public void servers() {
        StandInServers.start();
    }

    @After
    public void dropServerData() {
        StandInServers.stop();
    }

    /**
     * Each round sleeps 10 ms of real time so background threads can progress, then runs 50 ms of
     * queued main-looper work; settle(60) is about 0.6 s of sleeping and 3 s of looper time.
     */
    private static void settle(int rounds) {
        for (int i = 0; i < rounds; i++) {
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    /**
     * Resolves the id from its resource name in the activity's package, which lets the test reach
     * library views without their R constants.
     */
    private static View byName(Activity activity, View in, String name) {
        return in.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    /**
     * The named field is a container row; the editable text view sits inside it under the id
     * "ib_edit_text".
     */
    private static void type(Activity activity, String field, String text) {
        View row = byName(activity, activity.getWindow().getDecorView(), field);
        ((EditText) byName(activity, row, "ib_edit_text")).setText(text);
    }

    @Test
    public void anAnnotatedScreenshotReachesTheServerWithTheReport() {
        new DriverSession("driver@example.com", "driver-pass-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        // The tab extra carries the enum ordinal, so the home screen opens directly on the Profile
        // tab.
        intent.putExtra(HomeActivity.KEY_TAB, NavItem.PROFILE.ordinal());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        settle(60);
        DeviceNetwork.online(home);
        // The Profile tab's fragment is tagged with its nav item's name.
        ProfileContainerFragment tab = (ProfileContainerFragment) home.getSupportFragmentManager().findFragmentByTag(NavItem.PROFILE.name());
        MainProfileFragment main = (MainProfileFragment) tab.getChildFragmentManager().findFragmentById(R.id.profileHostFragment);
        ((ProfileBinding) main.binding).mSettingsRow.getRoot().performClick();
        settle(20);
        // After the click, the same host container holds the settings screen, so the lookup by id
        // now returns SettingsFragment.
        SettingsFragment settings = (SettingsFragment) tab.getChildFragmentManager().findFragmentById(R.id.profileHostFragment);
        ((app.databinding.ProfileSettingsBindingImpl) settings.binding).reportBugRow.getRoot().performClick();
        settle(60);

        // Robolectric only records the activity that the report row starts, so the test checks
        // that intent and then builds the reporting activity from it itself.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReportingContainerActivity.class.getName(), started.getComponent().getClassName());
        ReportingContainerActivity report = Robolectric.buildActivity(ReportingContainerActivity.class, started).setup().get();
        settle(60);
        type(report, "instabug_edit_text_email", "driver@example.com");
        type(report, "instabug_edit_text_message", "The map froze on the rentals tab");

        // the captured screen is the report's first attachment: open it and draw a stroke on it
        settle(60);
        byName(report, report.getWindow().getDecorView(), "instabug_img_attachment").performClick();
        settle(60);
        View canvas = byName(report, report.getWindow().getDecorView(), "instabug_annotation_image");
        // One stroke: down at (20,20), then 12 moves of 15 px diagonally every 10 ms (k=12 reaches
        // 20+180 = 200), then up at (200,200) at 200 ms.
        long t0 = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int k = 1; k <= 12; k++) {
            canvas.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + k * 10, MotionEvent.ACTION_MOVE, 20 + k * 15, 20 + k * 15, 0));
        }
        canvas.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 200, MotionEvent.ACTION_UP, 200, 200, 0));
        settle(10);
        byName(report, report.getWindow().getDecorView(), "instabug_bugreporting_annotaion_done").performClick();
        settle(60);
        byName(report, report.getWindow().getDecorView(), "instabug_bugreporting_send").performClick();

        // Sending is asynchronous, so the server's model is polled for up to 600 single settle
        // rounds until a screenshot attachment shows up.
        Model model = StandInServers.model();
        Model.StoredFile screenshot = null;
        Model.BugReport sent = null;
        for (int i = 0; i < 600 && screenshot == null; i++) {
            settle(1);
            // The map is iterated while holding the model's monitor, so the read cannot overlap
            // code that locks the same object.
            synchronized (model) {
                for (Model.BugReport r : model.bugReports.values()) {
                    // If several reports carry a screenshot, the last one found is used for the
                    // field checks.
                    for (Model.StoredFile f : r.attachments) if ("main-screenshot".equals(f.type)) { screenshot = f; sent = r; }
                }
            }
        }
        assertNotNull("no report with its screenshot reached the server", screenshot);
        // The typed message text is stored under the report's "title" field.
        assertEquals("The map froze on the rentals tab", sent.fields.get("title").getAsString());
        assertEquals("driver@example.com", sent.fields.get("email").getAsString());
        // the screenshot sent is the marked-up one: the stroke is drawn in the brush's red
        Bitmap shot = BitmapFactory.decodeByteArray(screenshot.data, 0, screenshot.data.length);
        // Samples k = 2, 6, 10, i.e. (50,50), (110,110) and (170,170), points on the stroke's
        // diagonal path; each must be strong red, or the assertion message shows the pixel in hex.
        for (int k = 2; k <= 10; k += 4) {
            int pixel = shot.getPixel(20 + k * 15, 20 + k * 15);
            assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
        }
    }
}
