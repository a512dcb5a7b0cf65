/*
 * Offers two registration methods that take a c_2.a_2 or d_2.a_2 argument and leave it unchanged,
 * plus openReader, which returns null.
 */
package ads.admob;

import java.io.DataInputStream;
import java.io.InputStreamReader;
import java.nio.BufferUnderflowException;
import java.nio.InvalidMarkException;

public class AdsRegistry {
    private BufferUnderflowException bufferUnderflowException2;

    protected InvalidMarkException invalidMarkException1;

    protected DataInputStream dataInputStream0;


    private InputStreamReader openReader() {
        return null;
    }

    public void registerAdListener(com.google.android.gms.ads.c_2.a_2 listener) {

    }

    public void registerDoubleClickListener(com.google.android.gms.ads.doubleclick.d_2.a_2 listener) {

    }


}
