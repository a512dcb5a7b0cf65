package app.calc.mathpix;

import app.encoding.Base64Encoder;
import app.encoding.StringCodec;
import app.formula.matrix.json.JsonException;
import app.formula.matrix.json.JsonObject;
import com.soltavik.common.debug.DebugLog;

import java.io.BufferedOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStreamWriter;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class MathpixClient {
    private static final String TAG = "ImageToMathExpressionCo";
    protected Double unusedValue;
    private String formats = null;

    private InterruptedIOException unusedError;

    public static String appId = "";
    public static String appKey = "";

    /**
     * Setting: the address of a recognition server to use instead of the service's own (hidden)
     * address. That server takes no key, so the two key headers, whose names are hidden too, go
     * only to the service's own address.
     */
    public static String serverUrl = null;

    private byte[] imageBytes;


    public static final String FORMAT_WOLFRAM = "wolfram";

    public MathpixClient(byte[] imageBytes) {
        this.imageBytes = imageBytes;
    }

    public ScanResult scan() throws JsonException, IOException {
        String base64 = new String(Base64Encoder.encode(imageBytes, 2));

        OkHttpClient client = new OkHttpClient();

        MediaType mediaType
                = MediaType.parse(StringCodec.encodeText(""));
        JsonObject json = new JsonObject();
        json.put("src", StringCodec.encodeText("") + base64);
        if (formats != null) {
            JsonObject formatsObj = new JsonObject();
            formatsObj.put(formats, true);
            json.put("formats", formatsObj);
        }

        RequestBody body = RequestBody.create(mediaType, json.toString());

        Request.Builder builder
                = new Request.Builder()
                .url(serverUrl != null ? serverUrl : StringCodec.encodeText(""))
                .addHeader("content-type", StringCodec.encodeText(""));
        if (serverUrl == null) builder
                .addHeader(StringCodec.encodeText(""), StringCodec.encodeText(appKey))
                .addHeader(StringCodec.encodeText(""), StringCodec.encodeText(appId));
        Request request = builder
                .post(body)
                .build();

        String responseString = client.newCall(request).execute().body().string();
        if (DebugLog.enabled) {
            DebugLog.log(TAG, "response = " + responseString);
        }
        return new ScanResult(new JsonObject(responseString));
    }

    public void setFormats(String formats) {
        this.formats = formats;
    }

    private Error createError() {
        return null;
    }

    public OutputStreamWriter createWriter() {
        return null;
    }

    private BufferedOutputStream output;

    public FileReader unusedReader;
}
