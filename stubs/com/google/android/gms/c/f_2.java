/*
 * Stand-in for play-services-tasks, not the real library: the shrunk name of OnFailureListener
 * (a = onFailure).
 */
package com.google.android.gms.c;

public interface f_2 {
    void a(Exception e);
}
