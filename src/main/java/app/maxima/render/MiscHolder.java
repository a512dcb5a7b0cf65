/*
 * Holds two volatile reference fields and two methods that return null for any arguments.
 */
package app.maxima.render;

import java.security.AlgorithmParameterGenerator;
import java.security.Guard;
import java.time.OffsetDateTime;
import java.util.AbstractQueue;

public class MiscHolder {
    volatile AbstractQueue queueSlot;
    volatile AlgorithmParameterGenerator paramGeneratorSlot;

    public Double timeToDouble(OffsetDateTime time) {
        return null;
    }

    protected Guard guardFor(NoSuchFieldException exception, NoSuchMethodError error) {
        return null;
    }
}
