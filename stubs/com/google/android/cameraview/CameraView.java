// A stand-in for com.google.android.cameraview.CameraView (google/cameraview, not published), not
// the real library: there is no device camera, the picture it "takes" is the one a run handed it.
package com.google.android.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    public static final int FLASH_OFF = 0;
    public static final int FLASH_TORCH = 3;

    /** The JPEG the next takePicture delivers. */
    private static byte[] picture;

    private final List<Callback> callbacks = new ArrayList<>();
    private boolean opened;
    private int flash = FLASH_OFF;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** What the lens sees next: a run hands the picture here. */
    public static void handPicture(byte[] jpeg) {
        picture = jpeg;
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void start() {
        opened = true;
        for (Callback callback : callbacks) callback.onCameraOpened(this);
    }

    public void stop() {
        opened = false;
        for (Callback callback : callbacks) callback.onCameraClosed(this);
    }

    public boolean isCameraOpened() { return opened; }

    /**
     * Only stored in this stub, since no camera reads it.
     */
    public void setFlash(int flash) { this.flash = flash; }

    public int getFlash() { return flash; }

    /** Delivers the handed picture to the callbacks, as the camera does, after this call returns. */
    public void takePicture() {
        if (!opened || picture == null) return;
        final byte[] data = picture;
        post(new Runnable() {
            @Override
            public void run() {
                for (Callback callback : callbacks) callback.onPictureTaken(CameraView.this, data);
            }
        });
    }

    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }
}
