/*
 * Runs a scan of image bytes off the main thread and reports the outcome through a CalcCallback.
 * doInBackground delegates to decode, and onPostExecute delegates to deliverResult, which picks
 * success or error.
 */
package com.soltavik.calc.graph.photo;

import android.os.AsyncTask;

import app.calc.CalcCallback;
import app.calc.mathpix.MathpixClient;
import app.calc.mathpix.ScanResult;

import java.io.InvalidObjectException;
import java.nio.DoubleBuffer;
import java.nio.LongBuffer;

class ScanTask
        extends AsyncTask<byte[], Void, ScanResult> {
    public LongBuffer buffer;
    private CalcCallback callback;
    private InvalidObjectException failure;
    private Exception error;

    ScanTask(CalcCallback callback) {
        this.callback = callback;
    }

    private NoSuchFieldException fieldError() {
        return null;
    }

    private DoubleBuffer getBuffer() {
        return null;
    }

    /**
     * Only params[0] is used; a call with no arrays throws inside the try, so it is caught and
     * stored like any scan failure.
     */
    protected ScanResult decode(byte[]... params) {
        try {
            MathpixClient mathpixClient = new MathpixClient(params[0]);
            return mathpixClient.scan();
        } catch (Exception e) {
            // Kept so deliverResult can pass the cause to onError, since the null return alone
            // carries none.
            error = e;
            return null;
        }
    }

    protected void deliverResult(ScanResult result) {
        super.onPostExecute(result);
        // A cancelled task, or one with no callback, reports nothing at all.
        if (isCancelled()) return;
        if (callback != null) {
            if (result != null) {
                callback.onSuccess(result);
            } else {
                // If scan itself returns null without throwing, onError receives a null error.
                callback.onError(error);
            }
        }
    }

    @Override
    protected ScanResult doInBackground(byte[]... params) {
        return decode(params);
    }

    @Override
    protected void onPostExecute(ScanResult expression) {
        deliverResult(expression);
    }
}
