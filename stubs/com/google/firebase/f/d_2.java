/*
 * Stand-in for Firebase Storage, not the real library: the shrunk name of FileDownloadTask, with
 * a_2 its TaskSnapshot. The download has already ended, so listeners run at once when added:
 * complete listeners always, success and progress listeners after a download, failure listeners
 * after a failure.
 */
package com.google.firebase.f;

import com.google.android.gms.c.e_2;
import com.google.android.gms.c.f_2;
import com.google.android.gms.c.g_2;
import com.google.android.gms.c.k;

public class d_2 extends k<d_2.a_2> {
    private final a_2 snapshot;

    d_2(Exception exception, long bytes) {
        super(exception);
        snapshot = new a_2(exception == null ? bytes : 0);
    }

    /** addOnCompleteListener */
    public d_2 b(e_2<a_2> listener) {
        listener.a(this);
        return this;
    }

    /** addOnFailureListener */
    public d_2 b(f_2 listener) {
        if (exception != null) {
            listener.a(exception);
        }
        return this;
    }

    /** addOnSuccessListener */
    public d_2 b(g_2<a_2> listener) {
        if (exception == null) {
            listener.a(snapshot);
        }
        return this;
    }

    /** addOnProgressListener */
    public d_2 a(com.google.firebase.f.g_2<a_2> listener) {
        if (exception == null) {
            listener.a(snapshot);
        }
        return this;
    }

    public static class a_2 {
        private final long bytes;

        a_2(long bytes) {
            this.bytes = bytes;
        }

        /** getBytesTransferred */
        public long a() {
            return bytes;
        }

        /** getTotalByteCount */
        public long b() {
            return bytes;
        }
    }
}
