/*
 * Read-only ContentSource backed by one Android asset: reads open the path through the
 * AssetManager, while writing throws UnsupportedOperationException and getUri returns null.
 */
package com.soltavik.ide.core.asset;

import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

public class AssetContentSource implements ContentSource {
    private final AssetManager assets;
    private final String path;

    public AssetContentSource(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    private StackOverflowError createError(){
        return null;
    }

    @Override
    public Uri getUri() {
        return null;
    }

    @Override
    public InputStream openInputStream() throws IOException {
        // Each call opens a new stream that the caller must close; a path absent from the assets
        // surfaces as an IOException.
        return assets.open(path);
    }

    @Override
    public OutputStream openOutputStream() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Writer openWriter() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Reader openReader() throws IOException {
        // No charset is given, so bytes decode with the platform default charset; closing the
        // reader also closes the asset stream.
        return new InputStreamReader(openInputStream());
    }

    protected IllegalMonitorStateException createMonitorException() {
        return null;
    }
}
