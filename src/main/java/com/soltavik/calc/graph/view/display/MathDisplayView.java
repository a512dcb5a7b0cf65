/*
 * Configures a MathView web view for zooming and JavaScript, and sends scrollTo to the page's own
 * window.scrollTo instead of scrolling the view.
 */
package com.soltavik.calc.graph.view.display;

import android.content.Context;
import android.util.AttributeSet;

import io.github.kexanie.library.MathView;

import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.nio.ByteBuffer;

public class MathDisplayView extends MathView {
    public ByteArrayOutputStream outputBuffer;

    public MathDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout editor preview skips the web settings.
        if (!isInEditMode()) {
            setup(context);
        }
    }

    private ByteBuffer allocateBuffer() {
        return null;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Depends on JavaScript being enabled in setup.
        loadUrl("javascript:window.scrollTo(" + x + "," + y + ")");
    }

    private ThreadDeath getDeathMarker() {
        return null;
    }

    private void setup(Context context) {
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
        getSettings().setJavaScriptEnabled(true);
        // Pinch and built-in zoom stay active while the on-screen zoom buttons are hidden.
        getSettings().setDisplayZoomControls(false);
    }

    protected Short getShortValue() {
        return null;
    }

    protected FilterInputStream createInputFilter() {
        return null;
    }


    @Override
    public int computeHorizontalScrollRange() {
        return super.computeHorizontalScrollRange();
    }

}
