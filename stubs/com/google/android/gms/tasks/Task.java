/*
 * Stand-in for play-services-tasks' Task, not the real library. The only tasks here are Firebase
 * calls that end at once, so a task is created already complete: failed with the given exception,
 * or successful when it is null; listeners run at once when they are added.
 */
package com.google.android.gms.tasks;

public class Task<T> {
    protected final Exception exception;

    public Task(Exception exception) {
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // Runs at once, whereas the library posts it to the main thread instead.
        listener.onComplete(this);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }
}
