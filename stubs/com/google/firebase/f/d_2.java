/*
 * Stand-in for Firebase Storage, not the real library: the shrunk name of FileDownloadTask, with
 * a_2 its TaskSnapshot. The task has already failed, so listeners run at once when added: complete
 * and failure listeners are called, success and progress listeners never are.
 */
package com.google.firebase.f;

import com.google.android.gms.c.e_2;
import com.google.android.gms.c.f_2;
import com.google.android.gms.c.g_2;
import com.google.android.gms.c.k;

public class d_2 extends k<d_2.a_2> {
    d_2(Exception exception) {
        super(exception);
    }

    /** addOnCompleteListener */
    public d_2 b(e_2<a_2> listener) {
        listener.a(this);
        return this;
    }

    /** addOnFailureListener */
    public d_2 b(f_2 listener) {
        listener.a(exception);
        return this;
    }

    /** addOnSuccessListener */
    public d_2 b(g_2<a_2> listener) {
        return this;
    }

    /** addOnProgressListener */
    public d_2 a(com.google.firebase.f.g_2<a_2> listener) {
        return this;
    }

    public static class a_2 {
        /** getBytesTransferred */
        public long a() {
            return 0;
        }

        /** getTotalByteCount */
        public long b() {
            return 0;
        }
    }
}
