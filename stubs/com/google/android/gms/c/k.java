/*
 * Stand-in for play-services-tasks, not the real library: the shrunk name of Task.
 */
package com.google.android.gms.c;

import com.google.android.gms.tasks.Task;

public class k<T> extends Task<T> {
    public k(Exception exception) {
        super(exception);
    }
}
