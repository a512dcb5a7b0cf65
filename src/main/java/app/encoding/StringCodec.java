/*
 * Converts ints to and from two's-complement byte arrays, and passes text through Base64Encoder
 * and KeyedStringUtils.applyKey with a fixed key. The keyed methods run those two steps in
 * opposite orders.
 */
package app.encoding;

import com.soltavik.common.utils.KeyedStringUtils;

import java.io.OutputStreamWriter;
import java.math.BigInteger;

public class StringCodec {
    public OutputStreamWriter outputStreamWriter;

    /**
     * Reads the bytes as a big-endian two's-complement number and keeps its low 32 bits, so
     * intToBytes(255) = {0x00, 0xFF} gives back 255. An empty array throws NumberFormatException.
     */
    public static int bytesToInt(byte[] array) {
        return new BigInteger(array).intValue();
    }

    public static String decodeText(String text) {
        // Uses the platform default charset for both getBytes and the new String.
        return new String(transformBytes(text.getBytes(), 0));
    }

    public static byte[] intToBytes(int integer) {
        return BigInteger.valueOf(integer).toByteArray();
    }

    public static byte[] transformBytes(byte[] text, int flag) {
        return Base64Encoder.decode(text, flag);
    }

    public static String encodeText(String src) {
        // Decodes first and then applies the key; decodeKeyedText applies the key first and then
        // encodes.
        String base64 = new String(Base64Encoder.decode(src, 0));
        return KeyedStringUtils.applyKey(base64, "<codec-key>");
    }

    public static byte[] reverseTransformBytes(byte[] text, int flag) {
        return Base64Encoder.encode(text, flag);
    }

    public static String decodeKeyedText(String text) {
        String s = KeyedStringUtils.applyKey(text, "<codec-key>");
        return new String(Base64Encoder.encode(s.getBytes(), 0));
    }

    public Comparable getKey() {
        return null;
    }
}
