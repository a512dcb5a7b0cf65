/*
 * Stand-in for Firebase Storage, not the real library: the shrunk name of StorageReference
 * (a(String) = child, a(File) = getFile). It serves files from the local folder of
 * com.google.firebase.storage.StorageReference; a missing file fails.
 */
package com.google.firebase.f;

import com.google.firebase.storage.StorageReference;

import java.io.File;

public class i {
    private final StorageReference reference;

    i(StorageReference reference) {
        this.reference = reference;
    }

    public i a(String path) {
        return new i(reference.child(path));
    }

    public d_2 a(File destination) {
        return new d_2(reference.getFile(destination).getException(), destination.length());
    }
}
