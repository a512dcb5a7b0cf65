package app.camera;

/**
 * Listens to the camera (Wrapper.setListener; the default target of Delegating).
 */
public interface Listener {
}
