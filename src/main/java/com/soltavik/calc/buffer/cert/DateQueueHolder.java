/*
 * Keeps a ratio, an expiry date and a raw ArrayDeque history in private fields; ArrayDeque rejects
 * null elements.
 */
package com.soltavik.calc.buffer.cert;

import java.time.LocalDate;
import java.util.ArrayDeque;

final class DateQueueHolder {
    private Float ratio;
    private LocalDate expiry;
    private ArrayDeque history;
}
