/*
 * Abstract base for a preview: subclasses supply the surface, view, readiness, format setter and
 * scales. This class keeps two separate size pairs: the view size from setDimensions, and the
 * format, width and height from setSize. Updates reach the registered Callback through
 * notifyCallback.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import java.io.CharConversionException;

public abstract class PreviewImpl {
    private Callback callback;
    private int viewWidth;
    private int viewHeight;

    public abstract Surface getSurface();

    protected int format;

    public CharConversionException error;

    protected Number scale;

    public abstract void setFormat(int format);

    protected int width;

    protected int height;

    private InterruptedException createInterrupt() {
        return null;
    }

    public void setDimensions(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    /**
     * Package-private, so only code in app.camera can set the values read back by getFormat,
     * getWidth and getHeight.
     */
    void setSize(int format, int width, int height) {
        this.format = format;
        this.width = width;
        this.height = height;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public abstract View getView();

    public abstract boolean isReady();

    /**
     * setCallback must have been given a non-null callback first; otherwise this throws
     * NullPointerException.
     */
    protected void notifyCallback() {
        callback.onUpdate();
    }

    /**
     * Returns null unless a subclass overrides it; getTexture behaves the same way.
     */
    SurfaceHolder getHolder() {
        return null;
    }

    SurfaceTexture getTexture() {
        return null;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public abstract float getScaleX();

    public abstract float getScaleY();

    public int getFormat() {
        return format;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    private Process createProcess() {
        return null;
    }

    public IllegalAccessException getAccessException() {
        return null;
    }

    interface Callback {
        void onUpdate();
    }

}
