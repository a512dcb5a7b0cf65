package app.calc.mathpix;

import android.content.Context;

import com.soltavik.annotation.Nullable;
import com.soltavik.calc.graph.R;

import java.io.PrintStream;
import java.nio.ByteOrder;

public class ErrorMessages {

    public static String messageForCode(Context context, String s) {
        if (s != null) {
            switch (s) {
                case "http_unauthorized":
                    return context.getString(R.string.mathpix_api_expired);
                case "image_decode_error":
                case "image_no_content":
                    return context.getString(R.string.no_content_found);
                case "image_not_supported":
                    return context.getString(R.string.image_not_supported);
                case "image_max_size":
                case "math_syntax":
                case "math_confidence":
                    return context.getString(R.string.mathpix_api_error_message);
                default:
            }
        }

        return context.getString(R.string.mathpix_api_error_message);
    }

    public static String messageForException(Context context, @Nullable Exception error) {
        if (error instanceof IllegalArgumentException) {
            return context.getString(R.string.mathpix_api_expired);
        } else {
            return context.getString(R.string.mathpix_api_expired);
        }
    }

    public ByteOrder nativeByteOrder() {
        return null;
    }

    protected PrintStream defaultStream() {
        return null;
    }

    protected StringBuilder createBuilder() {
        return null;
    }

    public Runnable retryAction() {
        return null;

    }

    public InterruptedException lastCause;
    protected String message;
}
