package com.gm.energyassistant.datamodels;

import com.google.gson.Gson;

import unnamed.SpeechRecognitionManager;

/**
 * The outcome of a voice recognition told to the JS: the recognised text, or the error.
 */
public class JsonVoiceRecognition {
    private final String query;
    private final SpeechRecognitionManager.RecognitionError error;

    public JsonVoiceRecognition(String query, SpeechRecognitionManager.RecognitionError error) {
        this.query = query;
        this.error = error;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
