/*
 * All three methods ignore the key and return the given text as it is, so encode followed by
 * decode gives back the original string, and a null text comes back null.
 */
package com.soltavik.common.utils;

/**
 * Keyed encoding of stored names. The keys in the code are placeholders and no working coder is
 * written: every method returns its text unchanged, so stored names read back as they were saved.
 */
public class KeyedStringUtils {

    public static String encode(String text, String key) {
        return text;
    }

    public static String decode(String text, String key) {
        return text;
    }

    public static String applyKey(String text, String key) {
        return text;
    }
}
