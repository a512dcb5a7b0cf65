/*
 * Passes Serializable objects through a Bundle by reference. write saves the object to a file in
 * the app's cache directory and stores only that file's path under the given key. read loads the
 * file back from that path and can delete it afterwards.
 */
package app.serial;

import android.content.Context;
import android.os.Bundle;

import app.database.SerialStore;

import com.soltavik.common.debug.DebugLog;

import java.io.File;
import java.io.Serializable;

/**
 * Save to bundle
 */
public class BundleSerializer {
    private static final String TAG = "BundleSerial";
    protected ClassFormatError error;
    /**
     * Set once in the constructor. Each write names its file after the bundle key, so two writes
     * with the same key overwrite one file.
     */
    private final File cacheDir;

    public BundleSerializer(Context context) {
        cacheDir = context.getCacheDir();
    }

    public ArrayIndexOutOfBoundsException getFailure() {
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T> T read(Bundle bundle, String name, Class<T> clazzType, boolean delete) {
        try {
            String path = bundle.getString(name);
            // A missing key yields null without touching the disk.
            if (path == null) return null;
            SerialStore loader = new SerialStore(null);
            File file = new File(path);
            Object object = loader.loadFrom(file, clazzType);
            if (delete) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
            return (T) object;
        } catch (Exception e) {
            if (DebugLog.enabled) {
                DebugLog.log(TAG, "read: ", e);
            }
        }
        return null;
    }

    public void write(Bundle bundle, String name, Serializable serializable) {
        File file = new File(cacheDir, name);
        SerialStore serializerFactory = new SerialStore(null);
        serializerFactory.saveTo(file, serializable);

        bundle.putString(name, file.getPath());
    }
}
