/*
 * Stand-in for Firebase Storage's StorageReference, not the real library. There is no server: the
 * bucket is the local folder named by the system property "firebase.storage.dir". getFile copies
 * the file at this reference's path in that folder to the destination; a missing file (or no
 * folder set) fails and leaves the destination as it was.
 */
package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    /** The system property that names the local folder standing for the storage bucket. */
    public static final String ROOT_PROPERTY = "firebase.storage.dir";

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        // Slashes are joined as given, where Firebase drops leading, trailing and doubled ones.
        return new StorageReference(path + "/" + pathString);
    }

    public FileDownloadTask getFile(File destination) {
        String root = System.getProperty(ROOT_PROPERTY);
        File source = root == null ? null : new File(root, path);
        if (source == null || !source.isFile()) {
            // Firebase fails with a StorageException here, not a plain Exception.
            return new FileDownloadTask(new Exception("Object does not exist at location: " + path));
        }
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            return new FileDownloadTask(e);
        }
        return new FileDownloadTask(null);
    }
}
