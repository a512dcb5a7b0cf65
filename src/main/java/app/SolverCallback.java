/*
 * Carries a result of type T to onResult, or a failure to onError.
 */
package app;

/**
 * Receives the outcome of a background computation on the main thread.
 */
public interface SolverCallback<T> {
    void onResult(T result);

    void onError(Exception e);
}
