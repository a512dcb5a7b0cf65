/*
 * Holds a synchronized toMonth that returns null for every input.
 */
package app.calc.settings.pages;

import java.time.Month;
import java.time.OffsetTime;

final class MonthResolver {
    synchronized Month toMonth(OffsetTime time) {
        return null;
    }
}
