/*
 * Stand-in for play-services-tasks, not the real library: the shrunk name of OnSuccessListener
 * (a = onSuccess).
 */
package com.google.android.gms.c;

public interface g_2<T> {
    void a(T result);
}
