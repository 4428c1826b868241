// Stands in for Play services vision's barcode detector: it reads the QR code in a frame with ZXing.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import java.util.Collections;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class BarcodeDetector extends Detector<Barcode> {

    private BarcodeDetector() {
    }

    /** The QR code in the frame, if one can be read there; nothing otherwise. */
    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        Bitmap image = frame.getBitmap();
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        SparseArray<Barcode> codes = new SparseArray<>();
        // ZXing's finder misses a few codes that it reads when told the image is the code alone.
        for (DecodeHintType reading : new DecodeHintType[]{DecodeHintType.TRY_HARDER, DecodeHintType.PURE_BARCODE}) {
            try {
                Barcode code = new Barcode();
                code.rawValue = new QRCodeReader().decode(bits, Collections.singletonMap(reading, Boolean.TRUE)).getText();
                codes.append(0, code);
                break;
            } catch (ReaderException noCode) {
                // Not read this way.
            }
        }
        return codes;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
