package app.dictionary.ui;

import android.os.AsyncTask;
import android.speech.tts.TextToSpeech;

import com.dalmedor.a_common.DictionaryActivityPagerAZ;

import java.util.Locale;

/**
 * Speaks a word with the platform's text to speech. Parameters: the package name (the utterance
 * id), the word's language tag and the word.
 */
public final class PronunciationTask extends AsyncTask<String, Void, String[]> implements TextToSpeech.OnInitListener {
    public DictionaryActivityPagerAZ activity;
    public String[] request;
    public TextToSpeech speech;

    @Override
    protected final String[] doInBackground(String... params) {
        // Hands the parameters through unchanged so that onPostExecute receives them on the main
        // thread.
        return params;
    }

    // The engine is created on the main thread; it calls onInit once it is bound.
    @Override
    protected final void onPostExecute(String[] params) {
        request = params;
        speech = new TextToSpeech(activity, this);
    }

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // request[1] is a language tag such as "zh" or "ja".
            speech.setLanguage(Locale.forLanguageTag(request[1]));
            // QUEUE_FLUSH drops any word still being spoken. request[0] is the utterance id, and
            // on a failed init nothing is spoken.
            speech.speak(request[2], TextToSpeech.QUEUE_FLUSH, null, request[0]);
        }
    }
}
