/*
 * Posts labels on the default EventBus to a TtsController. Through the shadow of its speaker's
 * text-to-speech engine, it checks that only the last label posted is spoken, and only once its
 * delay has passed on the main looper.
 */
package app.speech;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import com.lanletor.hyrecarandroid.R;
import config.values.ResourceLabel;
import java.time.Duration;
import java.util.Collections;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The capture screens' spoken guidance: a label posted on the event bus is spoken after its delay. */
@RunWith(RobolectricTestRunner.class)
public class TtsControllerTest {
    private TtsController controller;

    @After
    public void unregister() {
        // The controller receives events from the shared default bus without the test registering
        // it, so unregistering here keeps it from getting later tests' events.
        EventBus.getDefault().unregister(controller);
    }

    @Test
    public void onlyTheLatestLabelIsSpokenAfterItsDelay() {
        Context context = RuntimeEnvironment.getApplication();
        controller = new TtsController(context);

        EventBus.getDefault().post(new ResourceLabel("Hold still", 300));
        // A new label before the delay ends replaces the pending one.
        EventBus.getDefault().post(new ResourceLabel());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(Collections.emptyList(), shadowOf(controller.speaker.tts).getSpokenTextList());

        // After 600 ms in total, the replacing label has been spoken, and it is the only entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(Collections.singletonList(context.getString(R.string.obrerio_capture_review_tts)),
                shadowOf(controller.speaker.tts).getSpokenTextList());
    }
}
