// A stand-in for the Mathpix recognition server (POST v3/latex), not the real service: a small
// HTTP server on this machine. It reads the request MathpixClient sends (the picture as base64
// JPEG in "src") and answers with what the run handed it for the picture (latex, its confidence
// and the wolfram text), in the keys ScanResult reads.
package com.mathpix;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class RecognitionServer {
    private final ServerSocket socket;
    private volatile JSONObject answer;
    /** The picture of the last request, decoded. */
    private volatile byte[] lastPicture;

    public RecognitionServer() throws IOException {
        socket = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                serve();
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/v3/latex";
    }

    /** What the next picture shows. */
    public void recognise(String latex, double confidence, String wolfram) throws JSONException {
        answer = new JSONObject().put("latex", latex).put("latex_confidence", confidence)
                .put("wolfram", wolfram);
    }

    public byte[] getLastPicture() {
        return lastPicture;
    }

    public void stop() throws IOException {
        socket.close();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                InputStream in = client.getInputStream();
                int length = 0;
                // Only Content-Length is read, and the app_id and app_key headers that Mathpix
                // requires are never checked.
                for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                    if (line.toLowerCase().startsWith("content-length:")) {
                        length = Integer.parseInt(line.substring(15).trim());
                    }
                }
                byte[] body = new byte[length];
                for (int read = 0; read < length; ) read += in.read(body, read, length - read);
                byte[] reply = respond(new String(body, StandardCharsets.UTF_8)).toString()
                        .getBytes(StandardCharsets.UTF_8);
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: "
                        + reply.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(reply);
                out.flush();
            } catch (Exception e) {
                // closed, or a broken request: wait for the next one
            }
        }
    }

    private JSONObject respond(String body) throws JSONException {
        // Mathpix also takes an image URL or a data URL in src, but here src is only decoded as
        // bare base64.
        String src = new JSONObject(body).optString("src");
        if (src.isEmpty()) return error("image_decode_error");
        lastPicture = Base64.getDecoder().decode(src);
        return answer == null ? error("image_no_content") : answer;
    }

    private static JSONObject error(String id) throws JSONException {
        return new JSONObject().put("error", id)
                .put("error_info", new JSONObject().put("id", id).put("message", id));
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') line.write(c);
        }
        return line.toString("UTF-8");
    }
}
