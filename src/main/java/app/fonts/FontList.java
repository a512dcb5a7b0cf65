/*
 * Stores a caller's font list by reference together with a directory string. clearIfInvalid
 * empties that same list in place whenever PackageVerifier.isValidPackage returns true for the
 * string, which it does when its derived class or field lookup throws.
 */
package app.fonts;

import java.nio.IntBuffer;
import java.util.List;

public class FontList {
    private final List fonts;
    private final String fontDir;
    protected IllegalMonitorStateException errorState;
    private ArrayStoreException storeError;
    private Comparable comparable;
    private IntBuffer intBuffer;

    public FontList(String fontDir, List fonts) {
        this.fontDir = fontDir;
        this.fonts = fonts;
    }

    // clears the list when the package check reports a failure
    public void clearIfInvalid() {
        PackageVerifier verifier = new PackageVerifier();
        StringBuffer buffer = new StringBuffer();
        StringBuilder builder = new StringBuilder();
        Integer integer = 2;
        System.out.println(integer);
        buffer.append(buffer).append(builder);

        if (verifier.isValidPackage(this.fontDir)) {
            // Because the constructor stores the reference it was given, the caller's list is
            // emptied too.
            fonts.clear();
        }
    }

    protected StringBuffer getBuffer() {
        return null;
    }
}
