package app.calc.camera;

/**
 * Observers of one kind (CameraControlsView keeps its state observers in one).
 */
public class Observable<T> {
}
