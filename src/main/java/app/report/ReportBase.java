/*
 * Abstract package-private base with a static raw list shared by all instances; its two final
 * methods return null and cannot be overridden.
 */
package app.report;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.InvalidKeyException;
import java.time.LocalDateTime;
import java.util.AbstractList;

abstract class ReportBase {

    static AbstractList items;

    final CharSequence getAsCharSequence(AlgorithmParameterGeneratorSpi spi, LocalDateTime now) { return null; }

    final InvalidKeyException keyError() { return null; }

}
