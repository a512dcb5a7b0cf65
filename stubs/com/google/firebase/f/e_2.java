/*
 * Stand-in for Firebase Storage, not the real library: the shrunk name of FirebaseStorage
 * (a(url) = getInstance, c() = getReference). There is no server: every download fails.
 */
package com.google.firebase.f;

public class e_2 {
    public static e_2 a(String url) {
        return new e_2();
    }

    public i c() {
        return new i();
    }
}
