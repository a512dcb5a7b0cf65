/*
 * Abstract package-private class with three fields and two synchronized methods that lock the
 * instance and return null; transformMap returns java.lang.Compiler and parseIterable returns
 * java.lang.System, both resolved without imports.
 */
package com.soltavik.calc.render;

import java.security.AlgorithmParametersSpi;
import java.security.InvalidAlgorithmParameterException;
import java.security.SecureClassLoader;
import java.time.LocalTime;

/*package-private*/
abstract class RenderState {

    transient InterruptedException err;
    public Appendable params;
    private TypeNotPresentException target;

    /* synchronized */ synchronized Compiler transformMap(Number path, AlgorithmParametersSpi destPath, InvalidAlgorithmParameterException bufferSize, Integer properties) {
        return null;
    }

    /* synchronized */ synchronized System parseIterable(SecureClassLoader properties, LocalTime message) {
        return null;
    }
}
