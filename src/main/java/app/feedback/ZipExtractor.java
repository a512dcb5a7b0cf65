/*
 * Extracts every entry of a zip archive into a target directory, recreating folders and writing
 * files in entry order. Each entry's resolved path is checked against the target before anything
 * is created. One rejected entry aborts the whole extraction with an IOException, and files
 * already written stay in place.
 */
package app.feedback;

import com.soltavik.common.debug.DebugLog;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipExtractor {
    private static final String TAG = "ZipUtils";

    public static void unzip(File zipFile, File targetDirectory) throws IOException {
        ZipFile zfile = new ZipFile(zipFile);
        try {
            // Canonical form resolves ".." and symbolic links, so the prefix test below compares
            // real locations.
            String targetPath = targetDirectory.getCanonicalPath();
            Enumeration<?> zenum = zfile.entries();
            while (zenum.hasMoreElements()) {
                ZipEntry zentry = (ZipEntry) zenum.nextElement();
                if (DebugLog.DEBUG)
                    DebugLog.debug(TAG, (Object) ("entry = " + zentry));

                File t = new File(targetDirectory, zentry.getName());
                // Refuse entries whose names lead outside the target directory
                String entryPath = t.getCanonicalPath();
                // Appending the separator stops a sibling such as /data/outx from passing as
                // inside /data/out. The equality case admits an entry naming the target itself.
                if (!entryPath.equals(targetPath) && !entryPath.startsWith(targetPath + File.separator)) {
                    throw new IOException("Entry is outside of the target directory: " + zentry.getName());
                }
                if (zentry.isDirectory()) {
                    t.mkdirs();
                } else {
                    // Creates missing parent folders, since an archive may list a file before its
                    // directory entry or omit that entry.
                    t.getParentFile().mkdirs();
                    InputStream is = zfile.getInputStream(zentry);
                    // FileOutputStream replaces any existing file at this path.
                    OutputStream os = new FileOutputStream(t);
                    IOUtils.copy(is, os);
                    IOUtils.closeQuietly(is);
                    os.close();
                }
            }
        } finally {
            // Closing in finally releases the archive even when an entry is rejected or a copy
            // fails.
            zfile.close();
        }
    }
}
