/*
 * Stand-in for play-services-tasks' OnFailureListener, not the real library.
 */
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
