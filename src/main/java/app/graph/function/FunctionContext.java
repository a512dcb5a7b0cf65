/*
 * Context used by CartesianFunction, built by passing the fixed value 1598 to its superclass.
 */
package app.graph.function;

import java.io.InvalidClassException;

import f.a.a.a.k;

class FunctionContext extends k {
    public InvalidClassException secondError;
    public UnsupportedClassVersionError firstError;

    FunctionContext() {
        super(1598);
    }
}
