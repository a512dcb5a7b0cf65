package com.soltavik.calc.graph.photo.camera;

/**
 * Implemented by controls that follow CameraView.State changes and flash icon updates.
 */
interface CameraControls {

    void setState(CameraView.State state);

    void setFlashIcon(int flashIcon);
}
