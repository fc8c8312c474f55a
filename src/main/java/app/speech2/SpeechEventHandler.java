/*
 * Speaks labels posted on the default EventBus. The constructor builds a voice output from the
 * context and registers this handler. Each ResourceLabel event then becomes spoken text, taken
 * from a string resource or from the label's own text.
 */
package app.speech2;

import android.content.Context;

import app.events.EventSubscriber;
import app.text.regex.StringPrefixMatcher;
import app.voice.VoiceOutput;

import config.values.ResourceLabel;

import org.greenrobot.eventbus.EventBus;

public final class SpeechEventHandler {
    public final VoiceOutput speaker;

    public SpeechEventHandler(Context context) {
        context.getApplicationContext();
        this.speaker = new VoiceOutput(context);
        // Without this registration onEvent never receives events.
        EventBus.getDefault().register(this);
    }

    @EventSubscriber
    public final void onEvent(ResourceLabel resourceLabel) {
        int resId = resourceLabel.titleRes;
        // -1 means there is no string resource, so the plain text is spoken instead
        if (-1 != resId) {
            VoiceOutput voiceOutput = this.speaker;
            long count = resourceLabel.count;
            // The resource is resolved through the speaker's own context, and the label's count is
            // passed along with the text.
            String string = ((Context) voiceOutput.context).getString(resId);
            voiceOutput.speak(string, count);
        } else {
            String text = resourceLabel.text;
            // Null or blank text is skipped, so nothing empty is spoken.
            if (text != null && !StringPrefixMatcher.isBlank(text)) {
                VoiceOutput voiceOutput = this.speaker;
                String spokenText = resourceLabel.text;
                voiceOutput.speak(spokenText, resourceLabel.count);
            }
        }
    }
}
