package com.soltavik.calc.graph.photo.camera;

/**
 * Implemented by controls that follow CameraControlsView.State changes and flash icon updates.
 */
interface CameraControls {

    void setState(CameraControlsView.State state);

    void setFlashIcon(int flashIcon);
}
