/*
 * Stand-in for play-services-tasks, not the real library: the shrunk name of OnCompleteListener
 * (a = onComplete).
 */
package com.google.android.gms.c;

public interface e_2<T> {
    void a(k<T> task);
}
