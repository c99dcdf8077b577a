/*
 * Waits for the detail screen's text-to-speech engine to finish starting, then speaks the stored
 * text through activity.tts; if start-up did not succeed, it shows a short toast instead.
 */
package app.dictionary.core.speech;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.telralin.biologydictionary.activities.DetailActivity;

/**
 * Speaks the text through the activity's engine once it is ready.
 */
public class SpeechInitListener implements TextToSpeech.OnInitListener {

    public final DetailActivity activity;
    public final String text;

    public SpeechInitListener(DetailActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // QUEUE_FLUSH drops any speech still queued, so only this text plays.
            activity.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "word");
        } else {
            Toast.makeText(activity, "Text to speech is not available", Toast.LENGTH_SHORT).show();
        }
    }
}
