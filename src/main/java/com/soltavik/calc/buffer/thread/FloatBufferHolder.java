/*
 * Keeps a public FloatBuffer, a transient class-version error and a private Thread reference.
 */
package com.soltavik.calc.buffer.thread;

import java.nio.FloatBuffer;

public class FloatBufferHolder {
    public FloatBuffer floats;
    transient UnsupportedClassVersionError versionError;
    private Thread ioThread;
}
