/*
 * Final class with static and instance fields and two synchronized methods that lock on the
 * instance and return null for any arguments.
 */
package app.touch;

import app.formula.matrix.ExpressionList;

import java.security.CodeSigner;
import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.util.AbstractMap;

final class ScheduleCalendar {
    static Process runningProcess;
    static AbstractMap cache;
    public CodeSigner signer;
    transient ExpressionList settings;

    synchronized DayOfWeek currentDayOfWeek() {
        return null;
    }

    synchronized LocalDateTime parseDateTime(Boolean snapshot, Readable readable) {
        return null;
    }
}
