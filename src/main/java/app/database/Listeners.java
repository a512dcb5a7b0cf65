/*
 * Groups the two callback interfaces: Lifecycle for a presenter's save, restore and lifecycle
 * hooks, and ResultListener for the outcomes it reports.
 */
package app.database;

/**
 * Listener used to get callback from database presenter
 */
public class Listeners {
public interface ResultListener {
    void onFailure(Exception e);

    void onStarted();

    void onFinished();

    void onReady(Lifecycle presenter);
}

public interface Lifecycle {

    void saveState();

    void restoreState();

    void onPause();

    void onStart();

    void onStop();
}
private NoSuchMethodError failure;
}
