/*
 * Stand-in for Firebase Storage, not the real library: the shrunk name of FirebaseStorage
 * (a(url) = getInstance, c() = getReference). There is no server: the bucket is a local folder
 * (see com.google.firebase.storage.StorageReference).
 */
package com.google.firebase.f;

import com.google.firebase.storage.FirebaseStorage;

public class e_2 {
    /**
     * Ignores url, which Firebase uses to pick the bucket.
     */
    public static e_2 a(String url) {
        return new e_2();
    }

    public i c() {
        return new i(FirebaseStorage.getInstance().getReference());
    }
}
