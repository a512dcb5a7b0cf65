/*
 * Holds a volatile byte order and a transient thread group.
 */
package app.cache;

import java.nio.ByteOrder;

final class EnvHolder {
    volatile ByteOrder byteOrder;
    transient ThreadGroup threadGroup;
}
