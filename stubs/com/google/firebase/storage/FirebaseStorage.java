/*
 * Stand-in for Firebase Storage's FirebaseStorage, not the real library. There is no server: the
 * bucket is a local folder (see StorageReference).
 */
package com.google.firebase.storage;

public class FirebaseStorage {
    public static FirebaseStorage getInstance() {
        return new FirebaseStorage();
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
