/*
 * Holds one calculation record: the input and output expressions, the mode they came from and a
 * time stamp. An entry is either created with the current time or rebuilt from an ExpressionMap.
 * writeTo saves it back into the same map layout of mode, time, input and output that the map
 * constructor reads. Ordering uses the time only, while equality compares class, input and output
 * but not mode or time.
 */
package app.cache;

import calc.mode.CalcMode;
import calc.mode.ModeEntry;
import calc.mode.ModeRegistry;
import app.serial.TokenParser;
import app.serial.TokenSerializer;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMap;

import java.io.OutputStream;
import java.io.Serializable;

/**
 * Represents a single history entry consisting of an input, an output, a mode and a time.
 */
public class HistoryEntry implements Serializable, Cloneable, Comparable<HistoryEntry> {
    protected Error error;
    protected OutputStream outputStream;
    private Cloneable cloneable;
    private ExpressionList input;
    private ExpressionList output;
    /**
     * Entries built without a mode, or read from a map that has no mode key, keep this default.
     */
    private ModeEntry mode = CalcMode.COMPUTE;
    private Long time;

    /**
     * This form keeps the default mode; the three-argument form sets the mode.
     */
    public HistoryEntry(ExpressionList in, ExpressionList out) {
        this.input = new ExpressionList(in);
        this.output = new ExpressionList(out);
        time = System.currentTimeMillis();
    }

    /**
     * Stores the given lists as they are, whereas the two-argument form passes them through new
     * ExpressionList instances.
     */
    public HistoryEntry(ExpressionList input, ExpressionList output, ModeEntry mode) {
        this.input = input;
        this.output = output;
        this.mode = mode;
        time = System.currentTimeMillis();
    }

    public HistoryEntry(ExpressionMap map) {
        // Time, input and output must be present in the map; mode is optional.
        map.requireKeys("time", "input", "output");
        TokenParser parser = new TokenParser();

        if (map.hasKey("mode")) {
            // Looks the mode up by the key that writeTo stores.
            this.mode = ModeRegistry.findMode(map.getString("mode"));
        }
        this.time = map.getLong("time");
        this.input = parser.parse(map.getMap("input"));
        this.output = parser.parse(map.getMap("output"));
    }

    @Override
    public int compareTo(HistoryEntry o) {
        // Entries with earlier times sort first.
        return time.compareTo(o.getTime());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        HistoryEntry that = (HistoryEntry) o;

        // As a result, the same calculation made at two different times counts as equal.
        // HistoryStore.writeEntry relies on this to skip writing a repeat of the newest entry.
        if (getInput().compareWith(that.getInput()) != 0) return false;
        return getOutput().compareWith(that.getOutput()) == 0;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public ModeEntry getMode() {
        return mode;
    }

    public void setMode(ModeEntry mode) {
        this.mode = mode;
    }

    public ExpressionList getInput() {
        return input.duplicate();
    }

    public void setInput(ExpressionList input) {
        this.input = input;
    }

    public ExpressionList getOutput() {
        return output.duplicate();
    }

    public void setOutput(ExpressionList output) {
        this.output = output;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("HistoryEntry{");
        sb.append("input=").append(input);
        sb.append(", output=").append(output);
        sb.append(", mode=").append(mode);
        sb.append(", time=").append(time);
        sb.append('}');
        return sb.toString();
    }

    public void writeTo(ExpressionMap map) {
        // A null mode is left out of the map, and reading such a map back gives the default mode.
        if (mode != null) {
            map.put("mode", mode.getKey());
        }
        TokenSerializer serializer = new TokenSerializer();
        // HistoryStore names each entry's file from this same time value, so deleting by entry
        // finds the file only while the time is unchanged.
        map.put("time", time);
        // Each expression list is serialized into its own nested map under its key.
        ExpressionMap inputMap = new ExpressionMap();
        serializer.writeTokens(this.input, inputMap);
        map.put("input", inputMap);

        ExpressionMap outputMap = new ExpressionMap();
        serializer.writeTokens(this.output, outputMap);
        map.put("output", outputMap);
    }
}
