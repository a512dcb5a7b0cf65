/*
 * Abstract base with a volatile Runnable field and an AutoCloseable field. Its three methods, one
 * of them static, each return null and read neither their arguments nor the fields.
 */
package calc.keys;

import app.calc.results.DecimalFormatDialog;
import app.calc.results.ResultPopup;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayDeque;
import java.util.Comparator;

abstract class CalcHolder {

    volatile Runnable pendingTask;
    protected AutoCloseable resource;

    public ArrayIndexOutOfBoundsException scheduleTask(Math value, Comparator compare, LocalDateTime data, ArrayDeque writer) {
        return null;
    }

    protected ResultPopup loadHolder() {
        return null;
    }

    static DecimalFormatDialog findSession(InstantiationException err, ZoneId snapshot) {
        return null;
    }
}
