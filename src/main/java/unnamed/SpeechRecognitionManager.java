/*
 * The constructor creates the platform recognizer and attaches a private listener. That listener
 * turns each result or error into a single report call. Results use the first entry of
 * RESULTS_RECOGNITION, and a missing or empty list counts as NO_MATCH. Error codes are translated
 * by RecognitionError.fromCode. All other recognizer events are ignored.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import java.util.List;

/**
 * Runs one voice recognition with the platform recognizer and reports its outcome to callback:
 * the best match, or the error.
 */
public class SpeechRecognitionManager {

    public enum RecognitionError {
        NETWORK_TIMEOUT,
        NETWORK,
        AUDIO,
        SERVER,
        CLIENT,
        SPEECH_TIMEOUT,
        NO_MATCH,
        RECOGNIZER_BUSY,
        MISSING_PERMISSION;

        /**
         * For example, ERROR_NO_MATCH maps to NO_MATCH. ERROR_CLIENT has no case of its own, so it
         * and any unlisted code fall to the default, CLIENT.
         */
        static RecognitionError fromCode(int code) {
            switch (code) {
                case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                    return NETWORK_TIMEOUT;
                case SpeechRecognizer.ERROR_NETWORK:
                    return NETWORK;
                case SpeechRecognizer.ERROR_AUDIO:
                    return AUDIO;
                case SpeechRecognizer.ERROR_SERVER:
                    return SERVER;
                case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                    return SPEECH_TIMEOUT;
                case SpeechRecognizer.ERROR_NO_MATCH:
                    return NO_MATCH;
                case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                    return RECOGNIZER_BUSY;
                case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                    return MISSING_PERMISSION;
                default:
                    return CLIENT;
            }
        }
    }

    /**
     * Gets the recognised text with a null error, or a null text with the error.
     */
    public interface RecognitionCallback {
        void onResult(String queryResult, RecognitionError error);
    }

    public final SpeechRecognizer speechRecognizer;
    /**
     * May stay null; report then drops the outcome silently.
     */
    public RecognitionCallback callback;

    public SpeechRecognitionManager(Context context) {
        this.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
        // One listener for the recognizer's whole life; every outcome passes through report.
        this.speechRecognizer.setRecognitionListener(new Listener());
    }

    /**
     * Stops any recognition under way; its outcome is not reported.
     */
    public void reset() {
        this.speechRecognizer.cancel();
    }

    void report(String queryResult, RecognitionError error) {
        // With no callback set, the outcome is lost; it is not kept for later delivery.
        if (this.callback != null) {
            this.callback.onResult(queryResult, error);
        }
    }

    private final class Listener implements RecognitionListener {
        @Override
        public void onResults(Bundle results) {
            // Null results and a missing list are both treated as an empty list.
            List<String> matches = results != null ? results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) : null;
            if (matches == null || matches.isEmpty()) {
                report(null, RecognitionError.NO_MATCH);
            } else {
                // Only the first candidate is reported; any other matches are dropped.
                report(matches.get(0), null);
            }
        }

        @Override
        public void onError(int error) {
            report(null, RecognitionError.fromCode(error));
        }

        /**
         * Progress events need no handling here; only results and errors reach the callback.
         */
        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }
}
