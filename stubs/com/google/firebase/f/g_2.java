/*
 * Stand-in for Firebase Storage, not the real library: the shrunk name of OnProgressListener
 * (a = onProgress).
 */
package com.google.firebase.f;

public interface g_2<T> {
    void a(T snapshot);
}
