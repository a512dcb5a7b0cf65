/*
 * A compound camera control bar with a capture button, a flash button, a progress bar and a
 * disconnected indicator. Both buttons consume their touches and animate a press. On release they
 * ask the registered listener to act, but only in the DEFAULT or DISCONNECTED state, and play a
 * shutter sound when the listener returns true. setState is the only place that changes the state
 * field and the matching visibilities, so the state gates input and drives what is shown.
 */
package com.soltavik.calc.graph.photo.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.calc.camera.Observable;
import app.calc.camera.StateObserver;
import app.calc.settings.PreferenceSettings;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.view.calcbutton.CalcImageButton;

import java.io.DataOutputStream;
import java.io.UnsupportedEncodingException;

public class CameraControlsView extends LinearLayout implements CameraControls {
    /**
     * Starts as DEFAULT, so touches are accepted before any setState call.
     */
    private State state = State.DEFAULT;
    private View captureButton;
    private ProgressBar progressBar;
    private View disconnectedImage;
    protected OnCaptureButtonClickListener captureListener;
    private CalcImageButton flashButton;
    private Iterable items;
    public NegativeArraySizeException placeholderError;
    private Observable<StateObserver> stateObservers;
    protected UnsupportedEncodingException fallbackEncodingError;
    private DataOutputStream outputStream;

    private Number getNumber() {
        return null;
    }

    public ArrayIndexOutOfBoundsException getIndexError() {
        return null;
    }


    protected NoSuchFieldError getFieldError() {
        return null;
    }

    public CameraControlsView(Context context) {
        this(context, null);
    }

    public CameraControlsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here; the inflated layout must contain every id looked up below,
     * or the later visibility calls fail.
     */
    @SuppressLint("ClickableViewAccessibility")
    public CameraControlsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.camera_controls, this);
        captureButton = findViewById(R.id.btn_capture);
        captureButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onCaptureTouch(v, event);
            }
        });
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);
        disconnectedImage = findViewById(R.id.disconnected_image_view);
        disconnectedImage.setVisibility(View.GONE);

        flashButton = findViewById(R.id.btn_flash);
        flashButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onFlashTouch(v, event);
            }
        });
    }

    /**
     * Shrinks the view to 88% with a short overshoot; animatePressUp restores it to 100%.
     */
    private void animatePressDown(View view) {
        view.animate().scaleX(0.88f).scaleY(0.88f)
                .setDuration(getContext().getResources().
                        getInteger(android.R.integer.config_shortAnimTime))
                .setInterpolator(new OvershootInterpolator()).start();
    }

    private void animatePressUp(View view) {
        view.animate().scaleX(1f).scaleY(1f)
                .setDuration(getContext().getResources().
                        getInteger(android.R.integer.config_shortAnimTime))
                .setInterpolator(new OvershootInterpolator()).start();
    }

    /**
     * Returns true even when nothing is triggered so the view keeps receiving the gesture through
     * ACTION_UP. While PROCESSING, the press still animates but the listener is not called.
     */
    private boolean onFlashTouch(View view, MotionEvent event) {
        animatePress(view, event);
        if (event.getAction() == MotionEvent.ACTION_UP && captureListener != null &&
                (state == State.DEFAULT || state == State.DISCONNECTED)) {
            if (captureListener.onFlashClick(view)) {
                playShutterSound();
            }
        }
        return true;
    }

    private void playShutterSound() {
        // A new player per sound lets presses overlap. It is released by its completion listener
        // on success, or in the catch block if setup fails.
        final MediaPlayer mediaPlayer = new MediaPlayer();

        try {
            PreferenceSettings preference = PreferenceSettings.create(getContext());
            // The asset path comes from the user's preferences at each play, so a changed sound
            // setting applies without recreating the view.
            AssetFileDescriptor fileInfo = getContext().getAssets().openFd(preference.getSoundPath());
            mediaPlayer.setDataSource(
                    fileInfo.getFileDescriptor(),
                    fileInfo.getStartOffset(),
                    fileInfo.getLength());

            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mediaPlayer.prepare();
            mediaPlayer.start();

            // The descriptor is closed only after the player has been given the data source and
            // started.
            fileInfo.close();
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.release();
        }
    }

    /**
     * Only DOWN and UP are animated; any other action leaves the current scale unchanged.
     */
    private void animatePress(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                animatePressDown(view);
                break;
            }

            case MotionEvent.ACTION_UP: {
                animatePressUp(view);
                break;
            }
        }
    }

    boolean onCaptureTouch(View v, MotionEvent event) {
        animatePress(v, event);
        if (event.getAction() == MotionEvent.ACTION_UP && captureListener != null &&
                (state == State.DEFAULT || state == State.DISCONNECTED)) {
            // A true return means the listener accepted the capture, which is the only case that
            // plays the shutter sound.
            if (captureListener.onCaptureClick(v)) {
                playShutterSound();
            }
        }
        return true;
    }

    public State getState() {
        return state;
    }

    @Override
    public void setFlashIcon(int res) {
        flashButton.setImageResource(res);
    }

    public void setOnCaptureButtonClickListener(
            OnCaptureButtonClickListener onCaptureButtonClickListener) {
        this.captureListener = onCaptureButtonClickListener;
    }


    @Override
    public void setState(State state) {
        // Example: PROCESSING shows the progress bar, hides the capture button and returns early.
        // A later DEFAULT or DISCONNECTED falls through to hide the progress bar and show the
        // capture button again, DISCONNECTED also showing the disconnected image.
        this.state = state;
        switch (state) {
            case DEFAULT: {
                disconnectedImage.setVisibility(View.GONE);
                break;
            }


            case DISCONNECTED: {
                disconnectedImage.setVisibility(View.VISIBLE);
                break;
            }

            case PROCESSING: {
                progressBar.setVisibility(View.VISIBLE);
                disconnectedImage.setVisibility(View.GONE);
                captureButton.setVisibility(View.GONE);
                return;
            }
        }
        progressBar.setVisibility(View.GONE);
        captureButton.setVisibility(View.VISIBLE);
    }

    /**
     * Each method returns whether the press was acted on, which decides whether the shutter sound
     * plays.
     */
    public interface OnCaptureButtonClickListener {
        boolean onCaptureClick(View view);

        boolean onFlashClick(View view);
    }

    public enum State {
        DEFAULT,
        DISCONNECTED,
        PROCESSING
    }

}
