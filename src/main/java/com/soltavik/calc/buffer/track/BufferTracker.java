/*
 * Holds a transient expression list and a protected monitor-state exception.
 */
package com.soltavik.calc.buffer.track;

import app.formula.matrix.ExpressionList;

public class BufferTracker {
    transient ExpressionList tracker;
    protected IllegalMonitorStateException monitorError;
}
