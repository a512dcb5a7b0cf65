package app.calc;

import java.security.Key;
import java.util.ArrayDeque;

public class QueueHolder {
    volatile ArrayDeque queue;

    final IllegalMonitorStateException peekQueue() {
        return null;
    }

    protected Key getKey() {
        return null;
    }

    static UnsatisfiedLinkError sharedItems;

    static Iterable getSharedItems() {
        return null;
    }
}
