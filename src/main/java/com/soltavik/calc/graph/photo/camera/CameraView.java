package com.soltavik.calc.graph.photo.camera;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The camera preview of the photo math screen.
 */
public class CameraView extends com.google.android.cameraview.CameraView {
    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
