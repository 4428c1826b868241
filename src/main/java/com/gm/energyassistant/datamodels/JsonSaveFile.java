package com.gm.energyassistant.datamodels;

import android.os.Environment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * A file the JS asks to save, given as {"fileName": ..., "content": ...}; it is written to the
 * external storage directory.
 */
public class JsonSaveFile {
    private final String fileName;
    private final String content;

    public JsonSaveFile(String arguments) throws JSONException {
        JSONObject json = new JSONObject(arguments);
        this.fileName = json.getString("fileName");
        this.content = json.getString("content");
    }

    /**
     * Writes the content, replacing any file of that name, and returns the file written.
     */
    public File saveFile() throws IOException {
        File dir = Environment.getExternalStorageDirectory();
        File file = new File(dir, fileName);
        if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
            throw new IOException("File name is outside the storage directory: " + fileName);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(content.getBytes(Charset.forName("UTF-8")));
        } finally {
            out.close();
        }
        return file;
    }
}
