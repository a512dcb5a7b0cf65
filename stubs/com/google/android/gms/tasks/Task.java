/*
 * Stand-in for play-services-tasks' Task, not the real library. The only tasks here are Firebase
 * calls with no server behind them, so a task is created already complete and failed with the
 * given exception; listeners run at once when they are added.
 */
package com.google.android.gms.tasks;

public class Task<T> {
    protected final Exception exception;

    public Task(Exception exception) {
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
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
