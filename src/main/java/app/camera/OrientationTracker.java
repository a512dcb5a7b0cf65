package app.camera;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.OrientationEventListener;

/**
 * A tracker for the device's display orientation.
 */
public abstract class OrientationTracker {

    /**
     * Keys are the Surface rotation constants returned by Display.getRotation() (0 to 3); values
     * are those rotations in degrees.
     */
    static final SparseIntArray DEGREES = new SparseIntArray();

    static {
        DEGREES.put(0, 0);
        DEGREES.put(1, 90);
        DEGREES.put(2, 180);
        DEGREES.put(3, 270);
    }

    private final OrientationEventListener orientationListener;

    /**
     * The display associated with this listener.
     */
    private Display display;

    /**
     * The display rotation in degrees.
     */
    private int displayRotation = 0;

    /**
     * The rotation of the device as degrees, snapped to 90° steps.
     */
    private int deviceRotation = 0;

    public OrientationTracker(Context context) {
        orientationListener = new OrientationEventListener(context) {

            // Starts at -1, which matches no rotation constant, so the first reading always counts
            // as a change and dispatches.
            private int lastRotation = -1;

            @Override
            public void onOrientationChanged(int orientationDegrees) {
                // The listener reports ORIENTATION_UNKNOWN when the device lies flat; that reading
                // gives no rotation to snap to.
                if (orientationDegrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Readings that arrive before enable() or after disable() are dropped, because
                // display is null then.
                if (display == null) {
                    return;
                }
                // This local holds the raw rotation constant (0 to 3), not degrees; DEGREES
                // converts it at dispatch.
                int displayRotation = display.getRotation();

                boolean hasChanged = lastRotation != displayRotation;
                if (hasChanged) {
                    lastRotation = displayRotation;
                }

                int deviceRotation = 0;
                // The ranges share their endpoints and the first match wins, so 140 gives 270 and
                // 220 gives 180. Readings below 60 or above 300 keep 0. For example, 100 gives 270
                // and 250 gives 90.
                if (orientationDegrees >= 60 && orientationDegrees <= 140) {
                    deviceRotation = 270;
                } else if (orientationDegrees >= 140 && orientationDegrees <= 220) {
                    deviceRotation = 180;
                } else if (orientationDegrees >= 220 && orientationDegrees <= 300) {
                    deviceRotation = 90;
                }

                if (OrientationTracker.this.deviceRotation != deviceRotation) {
                    OrientationTracker.this.deviceRotation = deviceRotation;
                    hasChanged = true;
                }
                if (hasChanged) {
                    updateRotation(DEGREES.get(lastRotation));
                }
            }
        };
    }

    /**
     * Stops the orientation listener.
     */
    public void disable() {
        orientationListener.disable();
        display = null;
    }

    void updateRotation(int displayRotation) {
        this.displayRotation = displayRotation;
        // Without an orientation sensor, the device rotation is reported as equal to the display
        // rotation.
        if (orientationListener.canDetectOrientation()) {
            dispatchOrientation(displayRotation, deviceRotation);
        } else {
            dispatchOrientation(displayRotation, displayRotation);
        }
    }

    /**
     * Called with the display rotation and the device rotation whenever either may have changed.
     * @param displayRotation the display rotation in degrees
     * @param deviceRotation the rotation of the device, snapped to 90° steps.
     */
    public abstract void dispatchOrientation(int displayRotation, int deviceRotation);

    /**
     * Starts listening to the device's orientation for the given display.
     */
    public void enable(Display display) {
        // Set before the listener is enabled so that callbacks find the display. It must not be
        // null, because getRotation() is called on it below.
        this.display = display;
        orientationListener.enable();
        int displayRotation = DEGREES.get(display.getRotation());
        // Dispatches at once, so observers get the current rotation without waiting for a sensor
        // event.
        updateRotation(displayRotation);
    }

    /**
     * Returns the display rotation as degrees, 0° to 270°.
     *
     * @return degrees
     */
    public int getDisplayRotation() {
        return displayRotation;
    }
}
