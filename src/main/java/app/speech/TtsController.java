/*
 * Turns ResourceLabel events from the default EventBus into speech by resolving each label to a
 * string and passing it to the inner Speaker. Speaker waits the label's count in milliseconds on a
 * Handler, then speaks and flushes anything already queued. The constructor creates the Speaker
 * before registering, so events that arrive find it in place.
 */
package app.speech;

import android.content.Context;
import android.os.Handler;
import android.speech.tts.TextToSpeech;

import org.greenrobot.eventbus.Subscribe;

import config.values.ResourceLabel;

import org.greenrobot.eventbus.EventBus;

public final class TtsController {

    public Context context;
    public Speaker speaker;
    public TtsController(Context context) {
        this.context = context.getApplicationContext();
        speaker = new Speaker();
        //register using the event bus when event arrives call me
        EventBus.getDefault().register(this);
    }

    //receive ResourceLabel from event bus
    @Subscribe
    public void onEvent(ResourceLabel resourceLabel) {
        if (null != speaker) {
            // A titleRes of -1 marks a literal-text label; any other value is looked up as a
            // string resource, and an unknown id throws.
            if (resourceLabel.titleRes == -1) {
                speaker.speak(resourceLabel.text, resourceLabel.count);
            } else {
                String text = context.getResources().getString(resourceLabel.titleRes);
                speaker.speak(text, resourceLabel.count);


            }
        }
    }

    public final class Speaker {
        public TextToSpeech tts;
        public Handler handler;

        public Speaker() {
            // Built on the constructing thread's Looper, so that thread must have one, and the
            // delayed speech runs there.
            handler = new Handler();
            tts = new TextToSpeech(context, new SpeechInitListener(this));
        }

        public final void speak(final String text, int count) {
            if (null != handler) {
                // Dropping every pending callback means that only the latest request inside the
                // delay is spoken.
                handler.removeCallbacksAndMessages(null);
            }
            if (null != tts && null != text) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tts.stop();

                        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                    }
                }, count);
            }
        }
    }
}
