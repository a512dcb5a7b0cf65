/*
 * Describes a content location that reports a URI and opens byte streams or character readers and
 * writers; only the two read methods declare IOException.
 */
package com.soltavik.ide.core.asset;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

public interface ContentSource {
    Uri getUri();

    InputStream openInputStream() throws IOException;

    OutputStream openOutputStream();

    Writer openWriter();

    Reader openReader() throws IOException;
}
