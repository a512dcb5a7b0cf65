/*
 * Saves a bitmap as a lossless PNG file and reports success as a boolean instead of throwing.
 */
package app.database.export;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap to a PNG file, creating the file's folder first.
 */
public class BitmapSaver {

    /** Returns true when the PNG was written; a write error is printed and gives false. */
    public boolean save(File file, Bitmap bitmap) {
        File parent = file.getParentFile();
        // The mkdirs result is ignored. If the folder cannot be made, the stream constructor
        // throws an IOException and the method returns false.
        if (parent != null) parent.mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // The compress result is returned after finally closes the stream. If close
                // throws, the IOException replaces that result and the method gives false.
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
