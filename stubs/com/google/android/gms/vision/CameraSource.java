// Stands in for Play services vision's CameraSource over the phone's camera, a device: while it is started it hands what the camera sees to its detector, one frame each time the camera is started or aimed at something (aimAt, as the user holds the phone up to it).
package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraSource {
    private static final List<CameraSource> started = new ArrayList<>();
    private static Bitmap scene;
    private final Detector<?> detector;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    /** Aims the camera at a scene, or at nothing with null; each started source sees it. */
    public static void aimAt(Bitmap scene) {
        List<CameraSource> sources;
        synchronized (CameraSource.class) {
            CameraSource.scene = scene;
            sources = new ArrayList<>(started);
        }
        for (CameraSource source : sources) {
            source.see(scene);
        }
    }

    /** Opens the camera: from now on its frames go to the detector. */
    public CameraSource start() throws IOException {
        Bitmap scene;
        synchronized (CameraSource.class) {
            started.add(this);
            scene = CameraSource.scene;
        }
        see(scene);
        return this;
    }

    /** Closes the camera; no more frames go to the detector. */
    public void release() {
        synchronized (CameraSource.class) {
            started.remove(this);
        }
    }

    private void see(Bitmap scene) {
        if (scene != null) {
            detector.receiveFrame(new Frame.Builder().setBitmap(scene).build());
        }
    }

    public static class Builder {
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public CameraSource build() {
            return new CameraSource(detector);
        }
    }
}
