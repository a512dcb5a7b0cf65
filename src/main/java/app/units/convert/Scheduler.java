/*
 * Holds a callback, a static error, and a handler and pending error that are volatile so writes
 * are seen across threads. createQueue returns null, not an empty queue.
 */
package app.units.convert;

import app.units.ConstantsFragment;
import java.nio.InvalidMarkException;
import java.time.ZoneId;
import java.util.ArrayDeque;

public class Scheduler
{
    public Runnable callback;
    volatile ConstantsFragment handler;
    volatile InvalidMarkException pending;

    static NoSuchFieldError registry;

    static ArrayDeque createQueue(ProcessBuilder builder, ZoneId owner) {
        return null;
    }
}
