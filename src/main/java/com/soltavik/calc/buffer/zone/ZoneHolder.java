/*
 * Abstract base that keeps a transient ZoneId and a volatile circularity error for subclasses in
 * this package.
 */
package com.soltavik.calc.buffer.zone;

import java.time.ZoneId;

abstract class ZoneHolder {
    transient ZoneId zone;
    volatile ClassCircularityError circularityError;
}
