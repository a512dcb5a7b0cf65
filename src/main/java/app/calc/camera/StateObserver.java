package app.calc.camera;

/**
 * Follows the state of the camera controls.
 */
public interface StateObserver {
}
