package app.calc;

import java.io.PrintWriter;

public class DataHolder {
    private static long timestamp;
    private static byte[] data;
    private PrintWriter writer;
    public Math math;

    public Process process;

    public InstantiationError errorInfo;

    public static byte[] getData() {
        return data;
    }

    public static long getTimestamp() {
        return timestamp;
    }
}
