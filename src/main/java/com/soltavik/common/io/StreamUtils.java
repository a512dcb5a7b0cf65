/*
 * readString copies the stream in 8 KB chunks into memory until read returns -1 and decodes all
 * the bytes at once, so a multi-byte UTF-8 character split across two chunks still decodes
 * correctly; the other read methods only forward to it. writeString replaces the file's contents
 * and always closes its own output stream.
 */
package com.soltavik.common.io;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a stream into a string and writes a string into a file, as UTF-8. The stream is left open
 * for the caller to close.
 */
public class StreamUtils {

    public static String readString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // An empty stream ends at once and yields an empty string.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    public static String streamToString(InputStream in) throws IOException {
        return readString(in);
    }

    public static String readToString(InputStream in) throws IOException {
        return readString(in);
    }

    public static String readText(InputStream in) throws IOException {
        return readString(in);
    }

    public static String read(InputStream in) throws IOException {
        return readString(in);
    }

    /** Writes the text over the file, creating its folder first. */
    public static void writeString(File file, String text) throws IOException {
        File parent = file.getParentFile();
        // The mkdirs result is ignored; if the folder cannot be made, the FileOutputStream
        // constructor throws FileNotFoundException.
        if (parent != null) parent.mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(text.getBytes("UTF-8"));
        } finally {
            // Closes the file even when the write fails; the exception then propagates to the
            // caller.
            out.close();
        }
    }
}
