/*
 * Wraps one TextToSpeech engine that is set up asynchronously and calls back onInit when it is
 * ready.
 */
package data;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks text through Android's TextToSpeech in English.
 */
public final class Speaker implements TextToSpeech.OnInitListener {

    public final Locale locale = Locale.ENGLISH;
    // the language's name, for example "English"
    public final String name = locale.getDisplayLanguage(Locale.ENGLISH);
    public final TextToSpeech textToSpeech;

    public Speaker(Context context) {
        // Passing this as the listener means onInit runs later, after the constructor has
        // returned.
        textToSpeech = new TextToSpeech(context, this);
    }

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // The language is set only on success; on failure the engine keeps its own default.
            textToSpeech.setLanguage(locale);
        }
    }

    // A new text cuts off whatever is still being spoken.
    public final void speak(String text) {
        // The text itself is passed as the utterance id, and no parameters are given.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
    }
}
