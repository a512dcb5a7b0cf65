package ads.admob;

/**
 * Listener events when loading ads
 */
public interface AdCallback {
    /**
     * Called when an ad has loaded.
     */
    void onLoaded();

    /**
     * Called when an ad request fails.
     */
    void onFailed();

    /**
     * Called when an ad is closed.
     */
    void onClosed();
}
