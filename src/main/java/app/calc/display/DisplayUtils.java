package app.calc.display;

import android.content.Context;
import android.util.DisplayMetrics;

import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;

public class DisplayUtils {

    //density of the display.
    public static float density = 1;
    private CharArrayWriter charWriter;
    private Number number;
    private ByteArrayInputStream byteInput;
    private Appendable appendable;

    /**
     * Converts density independent pixels (dp) unit to pixel (px) unit
     *
     * @param dps - number of dp to convert
     * @return converted number of px
     */
    public static int dpToPx(float dps) {
        return (int) (dps * density + 0.5f);
    }

    /**
     * The device display density is expressed as a scaling factor.
     * This value is the recommended multiplicative scaling factor to use on the device
     * when converting between Density Independent Pixels and physical pixels.
     */
    public static synchronized void loadDensity(Context context) {
        if (context == null || context.getResources() == null) {
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
    }

    private AbstractMethodError abstractMethodError() {
        return null;
    }

    private Appendable getAppendable() {
        return null;
    }

    public ClassFormatError classFormatError() {
        return null;
    }
}
