package com.gm.plugin.ble.ui.fullscreen.infoblock;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import unnamed.BarcodeValidationTask;
import unnamed.ComponentInjector;
import unnamed.InfoBlockButtonIndexListener;
import unnamed.KeyPassInfoBlock;
import unnamed.PairingPresenter;
import unnamed.QrPassPhraseData;
import unnamed.R;

import java.io.IOException;

/**
 * Info block for pairing the phone with the vehicle by its QR code: the step's texts and buttons,
 * a secondary action, the progress of the vehicle search, and the place of the camera preview
 * while the code is scanned. The presenter drives it through the PairingView callbacks. Without
 * the camera the pass phrase is typed instead.
 */
public class PairingInfoBlock extends KeyPassInfoBlock implements PairingPresenter.PairingView {
    public PairingPresenter presenter;
    private final ProgressBar scanProgress;
    private final FrameLayout cameraPreview;
    private final TextView secondaryButton;
    private CameraSource camera;
    private ViewGroup step;

    public PairingInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanProgress = new ProgressBar(context);
        scanProgress.setIndeterminate(true);
        scanProgress.setVisibility(View.GONE);
        cameraPreview = new FrameLayout(context);
        cameraPreview.setVisibility(View.GONE);
        secondaryButton = new TextView(context);
        secondaryButton.setVisibility(View.GONE);
        addView(scanProgress, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(cameraPreview, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(secondaryButton, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Injection has to run before presenter is read; presenter.view routes its callbacks here.
        ComponentInjector.getComponent().inject(this);
        presenter.view = this;
    }

    /** Stops reading QR codes and takes the camera preview away. */
    public void stopScanning() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
        cameraPreview.setVisibility(View.GONE);
        scanProgress.setVisibility(View.GONE);
    }

    @Override
    public void closeView() {
        stopScanning();
        setVisibility(View.GONE);
    }

    /**
     * Shows the progress and reads QR codes with the camera; where the pass phrase field took the
     * block's place before the camera was allowed, the block takes it back.
     */
    @Override
    public void showScanProgress() {
        if (getParent() == null && step != null) {
            step.removeAllViews();
            step.addView(this);
        }
        scanProgress.setVisibility(View.VISIBLE);
        BarcodeDetector detector = new BarcodeDetector.Builder(getContext()).build();
        detector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                SparseArray<Barcode> codes = detections.getDetectedItems();
                if (codes.size() > 0) {
                    post(new BarcodeValidationTask(PairingInfoBlock.this, codes.valueAt(0)));
                }
            }
        });
        camera = new CameraSource.Builder(getContext(), detector).build();
        try {
            camera.start();
        } catch (IOException e) {
            stopScanning();
        }
    }

    /** Shown while the block waits for the user to start pairing: no progress yet. */
    @Override
    public void showBusy() {
        scanProgress.setVisibility(View.GONE);
    }

    @Override
    public void showPermissionDenied() {
        stopScanning();
        QrPassPhraseInfoBlock passPhrase = new QrPassPhraseInfoBlock(getContext(), null);
        passPhrase.setQrPassPhraseInfoBlockData(QrPassPhraseData.ENTER_PASS_PHRASE);
        step = (ViewGroup) getParent();
        step.removeView(this);
        step.addView(passPhrase);
    }

    @Override
    public boolean isScanning() {
        return camera != null;
    }

    /** Clears the text below the code field; the step's description stays. */
    @Override
    public void clearDescription() {
        editTextDescription.setText("");
    }

    /** Shows the step: the presenter fills in its texts and buttons. */
    @Override
    public void setPairingInfoBlockData(QrPassPhraseData data) {
        presenter.updateForState(data);
    }

    @Override
    public void hideButtons() {
        buttons.clearButtons();
    }

    @Override
    public void setButtons(InfoBlockButtonIndexListener listener, int... buttonsRes) {
        super.setButtons(listener, buttonsRes);
    }

    /** A tap on it goes to the presenter as a button with this label. */
    @Override
    public void setSecondaryButton(final int buttonRes) {
        secondaryButton.setText(buttonRes);
        secondaryButton.setVisibility(View.VISIBLE);
        secondaryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.infoBlockButtonClicked(buttonRes);
            }
        });
    }

    @Override
    public void hideSecondaryAction() {
        secondaryButton.setOnClickListener(null);
    }

    @Override
    public void hideSecondaryButton() {
        secondaryButton.setVisibility(View.GONE);
    }

    @Override
    public void setCameraVisible(boolean visible) {
        cameraPreview.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
