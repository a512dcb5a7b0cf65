/*
 * Extends UnitConverterFragment with two fault fields, a stream-field descriptor and a Double
 * weight. Its three accessors return null; getNumber is private and the other two are public.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.ObjectStreamField;
import java.nio.ByteBuffer;

public class ObjectFieldHolder extends UnitConverterFragment {
    protected IllegalAccessError accessFault;
    public ArithmeticException arithmeticFault;
    private ObjectStreamField streamField;
    private Double weight;

    public ByteBuffer getByteBuffer() {
        return null;
    }

    private Number getNumber() {
        return null;
    }

    public NoSuchMethodException getMethodError() {
        return null;
    }
}
