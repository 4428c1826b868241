// Stands in for Play services vision's Detector: it finds items in the frames it is given and hands them to its processor.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    private Processor<T> processor;

    /** The items found in one frame, keyed by their id. */
    public abstract SparseArray<T> detect(Frame frame);

    /** Detects the frame's items and hands them to the processor, if one is set. */
    public void receiveFrame(Frame frame) {
        Processor<T> processor;
        synchronized (this) {
            processor = this.processor;
        }
        if (processor != null) {
            processor.receiveDetections(new Detections<>(detect(frame)));
        }
    }

    public synchronized void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** Takes what the detector found in each frame. */
    public interface Processor<T> {
        void receiveDetections(Detections<T> detections);
    }

    /** What was found in one frame. */
    public static class Detections<T> {
        private final SparseArray<T> items;

        Detections(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }
}
