/*
 * Checks four runtime permissions once, in the constructor, and keeps the answers as booleans that
 * Gson writes under the field names, for example
 * {"contacts":true,"storage":false,"location":true,"microphone":false}.
 */
package com.gm.energyassistant.datamodels;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.google.gson.Gson;

/**
 * Which of the permissions the bridge relies on the app holds, read when created.
 */
public class JsonPermissionStatus {
    private final boolean contacts;
    private final boolean storage;
    private final boolean location;
    private final boolean microphone;

    /**
     * The values do not follow later grants or revocations; a new instance is needed to see them.
     */
    public JsonPermissionStatus(Context context) {
        this.contacts = isGranted(context, Manifest.permission.READ_CONTACTS);
        this.storage = isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        this.location = isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
        this.microphone = isGranted(context, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Any result other than PERMISSION_GRANTED, such as PERMISSION_DENIED, counts as not granted.
     */
    private static boolean isGranted(Context context, String permission) {
        return ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
