/*
 * Holds the support mail address and project page constants that FeedbackHelper uses for the
 * feedback mail and the website link. The private getters return null.
 */
package app.feedback;

import java.io.FileWriter;
import java.io.RandomAccessFile;

public class AppInfo {
    public static final String SUPPORT_EMAIL = "feedback@mail.example";
    public static final String PROJECT_URL = "http://translate.example/collaboration/project/259731";

    public Math mathHelper;

    protected FileWriter writer;
    protected RandomAccessFile randomAccessFile;
    protected UnsatisfiedLinkError linkError;

    private IncompatibleClassChangeError getClassError() {
        return null;
    }

    private Float getFloatValue() {
        return null;
    }
}
