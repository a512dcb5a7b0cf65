/*
 * Stand-in for Firebase Storage, not the real library: the shrunk name of StorageReference
 * (a(String) = child, a(File) = getFile). getFile's task fails at once (no server).
 */
package com.google.firebase.f;

import java.io.File;

public class i {
    public i a(String path) {
        return this;
    }

    public d_2 a(File destination) {
        return new d_2(new Exception("Firebase Storage is not available: no server"));
    }
}
