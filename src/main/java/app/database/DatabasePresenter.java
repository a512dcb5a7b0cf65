package app.database;

import android.content.Context;

import com.soltavik.common.debug.DebugLog;

import java.io.IOException;

/**
 * Presenter control variables saved
 */
public class DatabasePresenter implements Listeners.Lifecycle {
    private static final String TAG = "DatabasePresenter";
    private final SerialStore store;
    private final Listeners.ResultListener listener;
    protected UnsupportedOperationException unsupported;
private VirtualMachineError fault;
/**
 * The listener may be null. onReady runs after the store is assigned, so the presenter can be used
 * inside the callback.
 */
public DatabasePresenter(Context context, Listeners.ResultListener listener) {
        this.listener = listener;
        this.store = new SerialStore(context);
        if (listener != null) {
            listener.onReady(this);
        }
    }

    @Override
    public void saveState() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, (Object) "saveVariables() called");
        store.saveAll();
    }

    /**
     * Restore all variables
     */
    @Override
    public void restoreState() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, (Object) "restoreVariables() called");
        store.restoreAll();
    }

    @Override
    public void onPause() {
        //nothing
    }

    /**
     * Start to restore variables
     */
    @Override
    public void onStart() {
        // onStart restores. onStarted follows only if restoreState returns normally; any
        // exception goes to onFailure instead.
        try {
            restoreState();
            if (listener != null) {
                listener.onStarted();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    /**
     * Start to save
     */
    @Override
    public void onStop() {
        // onStop saves. onFinished follows only a save that did not throw. SerialStore
        // catches per-item errors itself, so only errors escaping saveAll reach onFailure.
        try {
            saveState();
            if (listener != null) {
                listener.onFinished();
            }

        } catch (Exception e) {
            if (DebugLog.DEBUG) DebugLog.log(TAG, (Object) "onStart: ", e);
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    public void release() { }

    protected IOException createIoError() { return null; }

public InternalError createInternalError() { return null; }
}
