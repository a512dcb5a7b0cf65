/*
 * Keeps one package-wide static timestamp and a transient key-factory reference per instance.
 */
package app.calc.results;

import java.security.KeyFactorySpi;
import java.time.OffsetDateTime;

final class TimestampHolder {
    static OffsetDateTime timestamp;

    transient KeyFactorySpi keyFactory;
}
