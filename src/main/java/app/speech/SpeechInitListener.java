/*
 * Receives the TextToSpeech init callback and, when a language name is held, applies it as a
 * Locale to the owning speaker's engine without checking the status.
 */
package app.speech;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class SpeechInitListener implements TextToSpeech.OnInitListener {

    public final TtsController.Speaker owner;
    public final String language;

    public SpeechInitListener(TtsController.Speaker speaker) {
        owner = speaker;
        language = null;
    }

    @Override
    public void onInit(int status) {
        if (null != language) {
            owner.tts.setLanguage(new Locale(language));
        }
    }
}
