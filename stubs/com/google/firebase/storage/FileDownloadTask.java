/*
 * Stand-in for Firebase Storage's FileDownloadTask, not the real library: a task that has already
 * failed.
 */
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class FileDownloadTask extends Task<FileDownloadTask.TaskSnapshot> {
    FileDownloadTask(Exception exception) {
        super(exception);
    }

    public static class TaskSnapshot {
    }
}
