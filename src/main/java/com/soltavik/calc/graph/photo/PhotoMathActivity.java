package com.soltavik.calc.graph.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.calc.CalcCallback;
import app.calc.mathpix.ErrorMessages;
import app.calc.mathpix.ScanResult;

import com.math.parser.ExpressionParser;
import com.soltavik.calc.graph.BaseActivity;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.photo.camera.CameraControlsView;
import com.soltavik.calc.graph.photo.camera.CameraView;
import com.soltavik.calc.graph.photo.camera.CropOverlayView;

/**
 * The capture screen of photo math: a picture of a formula is cropped to the frame and recognised
 * (ScanTask); a confident answer opens PhotoMathResultActivity, and the expression picked there
 * goes back to the caller as JSON.
 */
public class PhotoMathActivity extends BaseActivity implements CalcCallback,
        CameraControlsView.OnCaptureButtonClickListener {
    private static final int REQUEST_RESULT = 1006;

    private CameraView cameraView;
    private CropOverlayView cropOverlay;
    private CameraControlsView controls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_math);
        setupToolbar();
        setTitle(R.string.title_activity_photo_math);
        cameraView = findViewById(R.id.camera_view);
        cropOverlay = findViewById(R.id.crop_overlay);
        controls = findViewById(R.id.camera_controls);
        controls.setOnCaptureButtonClickListener(this);
        cameraView.addCallback(new CameraView.Callback() {
            @Override
            public void onPictureTaken(com.google.android.cameraview.CameraView view, byte[] data) {
                controls.setState(CameraControlsView.State.PROCESSING);
                new ScanTask(PhotoMathActivity.this)
                        .execute(new PictureProcessor(cameraView, data, cropOverlay).process());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.start();
    }

    @Override
    protected void onPause() {
        cameraView.stop();
        super.onPause();
    }

    @Override
    public boolean onCaptureClick(View view) {
        cameraView.takePicture();
        return true;
    }

    @Override
    public boolean onFlashClick(View view) {
        cameraView.setFlash(cameraView.getFlash() == CameraView.FLASH_OFF ? CameraView.FLASH_TORCH : CameraView.FLASH_OFF);
        return false;
    }

    /** An error, or a latex confidence under ScanResult.CONFIDENCE_THRESHOLD, shows its message. */
    @Override
    public void onSuccess(ScanResult result) {
        controls.setState(CameraControlsView.State.DEFAULT);
        if (result.hasError()) {
            showMessage(ErrorMessages.messageForCode(this, result.getErrorInfo()));
        } else if (result.getLatexConfidence() < ScanResult.CONFIDENCE_THRESHOLD) {
            showMessage(ErrorMessages.messageForCode(this, "math_confidence"));
        } else {
            PhotoMathResultActivity.launch(this, new ExpressionParser().parse(result.getWolframResult()), REQUEST_RESULT);
        }
    }

    @Override
    public void onError(Exception e) {
        controls.setState(CameraControlsView.State.DISCONNECTED);
        showMessage(ErrorMessages.messageForException(this, e));
    }

    private void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /** The expression picked on the result screen goes on to the caller. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RESULT && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
