/*
 * Turns raw picture bytes into a transformed image sized to the on-screen crop. process hands the
 * bytes to an ImageTransformer, sets its aspect ratio from the camera view, and sets its frame
 * from the crop overlay, then returns whatever transform produces. Both views are read only when
 * process runs, so their dimensions at that moment are used.
 */
package com.soltavik.calc.graph.photo;

import android.graphics.Rect;
import android.util.Log;

import app.camera.area.AreaPair;
import camera.transform.ImageTransformer;

import com.soltavik.calc.graph.photo.camera.CameraView;
import com.soltavik.calc.graph.photo.camera.CropOverlayView;
import com.google.android.cameraview.AspectRatio;
import com.google.android.cameraview.Size;

import java.io.LineNumberReader;
import java.io.OutputStream;

public class PictureProcessor {
    private static final String TAG = "class_uQW_bIYUIpQbytLkNSQHUTPgjtaNWA";
    public OutputStream output;
    public IllegalStateException result;
    private final CameraView camera;
    private final byte[] pictureData;
    private final CropOverlayView preview;
    private IllegalMonitorStateException lastError;
    private IllegalThreadStateException pending;

    /**
     * Only stores the references; nothing is read or checked until process is called.
     */
    PictureProcessor(CameraView camera, byte[] pictureData,
                     CropOverlayView preview) {
        this.camera = camera;
        this.pictureData = pictureData;
        this.preview = preview;
    }


    public byte[] process() {
        // Reading the length means a null picture array fails here, before any transformer is
        // built.
        Log.d(TAG, "onPictureTaken " + pictureData.length);
        ImageTransformer transformer = new ImageTransformer(pictureData);
        // The ratio comes from the camera view's current width and height, not from the picture
        // bytes.
        transformer.setAspectRatio(AspectRatio.of(camera.getWidth(), camera.getHeight()));
        Rect cropRect = preview.getCropRect();

        // crop area size paired with the full overlay size
        transformer.setFrame(new AreaPair(
                new Size(cropRect.width(), cropRect.height()),
                new Size(preview.getWidth(), preview.getHeight())));
        return transformer.transform();
    }

    protected LineNumberReader openReader() {
        return null;
    }
}
