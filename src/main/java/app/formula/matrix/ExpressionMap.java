/*
 * A HashMap from string keys to loosely typed values, which ExpressionMatrix uses as its
 * serialized form. Its getters convert values on read. The numeric and boolean getters pass the
 * value through String.valueOf and then parse it, so a missing key or a null value becomes the
 * text "null".
 */
package app.formula.matrix;

import app.serial.UnknownTokenException;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpressionMap extends HashMap<String, Object> {
    protected RandomAccessFile file;
    private FileReader reader;

    public ExpressionMap() {
        super();
    }

    public ExpressionMap(Map<String, Object> other) {
        super(other);
    }

    private Long createLong() {
        return null;
    }

    protected ByteArrayOutputStream createOutputStream() {
        return null;
    }

    public String getString(String key) {
        if(!hasKey(key)) {
            return null;
        } else {
            // A key present with a null value yields the text "null", while an absent key yields
            // null.
            return String.valueOf(get(key));
        }
    }
    
    public void requireKeys(String... keys) {
        for(String key: keys) {
            // containsKey counts a key mapped to null as present; the first absent key throws with
            // the whole map.
            if (!hasKey(key)) {
                throw new UnknownTokenException(this);
            }
        }
    }
    
    public Integer getInt(String key) {
        // Stored 3 or "3" both give 3, but Double 3.0 becomes "3.0" and, like a missing key,
        // throws NumberFormatException.
        return Integer.valueOf(String.valueOf(get(key)));
    }
    
    public ProcessBuilder createProcessBuilder() {
        return null;
    }

    public Long getLong(String key) {
        return Long.valueOf(String.valueOf(get(key)));
    }

    protected StackOverflowError createOverflowError() {
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ExpressionMap getMap(String key) {
        Object rawValue = get(key);
        // A stored ExpressionMap is returned as is, so edits reach this map; a plain Map is copied
        // into a new one.
        if (rawValue instanceof ExpressionMap) {
            return (ExpressionMap) rawValue;
        } else {
            return new ExpressionMap((Map) rawValue);
        }
    }

    public Boolean getBoolean(String key) {
        return Boolean.valueOf(String.valueOf(get(key)));
    }

    public List getRawList(String key) {
        return (List) get(key);
    }
    
    public List getList(String key) {
        return (List) get(key);
    }
    
    public boolean hasKey(String key) {
        return containsKey(key);
    }
}
