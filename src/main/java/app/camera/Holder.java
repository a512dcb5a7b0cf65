/*
 * Groups setting types that map an integer index to a value through a static SparseArrayCompat
 * table, falling back to the entry at key 0 when the index has no entry. Setting stores the index
 * at construction, and IntSetting and FlashSetting each resolve it in getValue through their own
 * typed getter. The nested classes do not read Holder's ratio and precision fields.
 */
package app.camera;

import android.support.v4.util.SparseArrayCompat;

import java.io.BufferedReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.MathContext;
import java.nio.BufferUnderflowException;
import java.nio.IntBuffer;
import java.nio.ReadOnlyBufferException;

public class Holder {

    protected Double ratio;

    protected MathContext precision;

    /* package-private */ static class IntSetting extends Setting {
        /**
         * Only key 0 is ever put, mapping to 0, so getIntValue yields 0 for every index.
         */
        private static final SparseArrayCompat<Integer> cache;

        static {
            cache = new SparseArrayCompat<>();
            cache.put(0, 0);
        }

        protected Runtime runtime;

        public BufferedReader reader;

        private BufferUnderflowException underflow;

        protected IntSetting(int index) {
            super(index);
        }

        @Override
        /* package-private */ Object getValue() {
            return getIntValue();
        }

        /* package-private */ Integer getIntValue() {
            return cache.get(index, cache.get(0));
        }
    }

    /* package-private */ static class FlashSetting extends Setting {

        /**
         * Keys 0 to 3 name the flash modes; getMode returns "off" for any other index, such as 7,
         * through the key 0 fallback.
         */
        private static final SparseArrayCompat<String> modes;

        static {
            modes = new SparseArrayCompat<>();
            modes.put(0, "off");
            modes.put(1, "on");
            modes.put(2, "auto");
            modes.put(3, "torch");
        }

        protected StackTraceElement element;

        public Writer writer;

        public NoSuchFieldException fieldError;

        public IntBuffer buffer;

        protected FlashSetting(int index) {
            super(index);
        }

        private AbstractMethodError createError() {
            return null;
        }

        @Override
        Object getValue() {
            return getMode();
        }

        String getMode() {
            return modes.get(index, modes.get(0));
        }

        public Byte getByte() {
            return null;
        }

        public UnsupportedEncodingException getEncodingError() {
            return null;
        }
    }

    /**
     * Both subclasses extend the raw type, so T erases to Object and their getValue overrides
     * return Object.
     */
    private static abstract class Setting<T> {
        public System first;
        public TypeNotPresentException second;
        public Float extra;
        protected ReadOnlyBufferException fallback;

        /**
         * The key under which this setting's value is looked up.
         */
        protected int index;

        /**
         * Any int is accepted without a range check; values outside a subclass's table resolve
         * through its key 0 fallback.
         */
        protected Setting(int settingId) {
            index = settingId;
        }

        public StringReader getFirst() {
            return null;
        }

        protected NoSuchMethodException getSecond() {
            return null;
        }

        /**
         * Returns the object of this setting.
         *
         * @return object representing this setting
         */
        abstract T getValue();

        protected NoSuchFieldException getExtra() {
            return null;
        }
    }
}
