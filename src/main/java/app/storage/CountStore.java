package app.storage;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.BufferUnderflowException;

import app.encoding.StringCodec;

public class CountStore {
    private static final String FILE_KEY = "";
    // Default and upper bound of a read count
    private static final int MAX_COUNT = 10;
    // Upper bound of a written count
    private static final int MAX_WRITE = MAX_COUNT + 5;
    private static final int UPGRADE_COUNT = 15;
    public BigDecimal decimalValue;
    protected IOException ioError;
    public Void voidValue;
    private ClassCastException castError;
    private Context context;

    public CountStore(Context context) {
        this.context = context;
    }

    private BufferUnderflowException bufferUnderflow() {
        return null;
    }

    private AbstractMethodError abstractMethodError() {
        return null;
    }

    /**
     * Read count from file in device.
     * <ul>
     *     <li>readCount() = 10 if file not exists.</li>
     *     <li>readCount() read count from file if file exists.</li>
     *     <li>readCount() = 10 if can not read from file.</li>
     * </ul>
     *
     * @return stored count, kept between 0 and 10
     */
    public int readCount() {
        int count = MAX_COUNT;
        try {
            File file = new File(context.getFilesDir(), StringCodec.encodeText(FILE_KEY));
            if (!file.exists()) return MAX_COUNT;
            FileReader fileReader = new FileReader(file);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String text = bufferedReader.readLine();
            byte[] decode = text.getBytes();
            int stored = StringCodec.bytesToInt(decode);
            bufferedReader.close();
            fileReader.close();
            return Math.min(Math.max(0, stored), MAX_COUNT);

        } catch (Exception e) {
            return count;
        }
    }

    public int limitFor(boolean upgrade) {
        return upgrade ? MAX_WRITE : MAX_COUNT;
    }

    /**
     * Write new count to file in device.
     * This operation may fail.
     *
     * @param count count to store, capped at 15
     */
    public void writeCount(int count) {
        try {
            count = Math.min(count, MAX_WRITE);

            String text = new String(StringCodec.intToBytes(count));
            File file = new File(context.getFilesDir(), StringCodec.encodeText(FILE_KEY));
            FileWriter fileWriter = new FileWriter(file);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(text);
            bufferedWriter.close();
            fileWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decrement count
     */
    public void decrement() {
        int count = readCount();
        count--;
        count = Math.max(0, count);
        writeCount(count);
    }

    /**
     * Adds {@code count} to the stored count
     *
     * @param count amount to add
     */

    public void increment(int count) {
        int prev = readCount();
        prev += count;
        writeCount(prev);
    }

    public boolean isZero() {
        return readCount() == 0;
    }
}
