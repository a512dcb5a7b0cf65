/*
 * Stand-in for Firebase Storage's FileDownloadTask, not the real library: a download that has
 * already ended, failed with the given exception or successful when it is null.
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
