/*
 * Stand-in for Firebase Storage's StorageReference, not the real library. getFile's task fails at
 * once (no server) and the file is left as it was.
 */
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {
    public StorageReference child(String path) {
        return this;
    }

    public FileDownloadTask getFile(File destination) {
        return new FileDownloadTask(new Exception("Firebase Storage is not available: no server"));
    }
}
