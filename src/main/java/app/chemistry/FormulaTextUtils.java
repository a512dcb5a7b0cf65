/*
 * Turns plain chemical formula text into styled Android text, and turns parsed JSON values into
 * plain string lists and maps. formatFormula walks the string one character at a time: marked
 * characters become their own styled one-character pieces, and the rest are appended unchanged.
 * The JSON helpers are independent static functions with no shared state.
 */
package app.chemistry;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;

import app.formula.matrix.json.JsonArray;
import app.formula.matrix.json.JsonException;
import app.formula.matrix.json.JsonObject;

import java.nio.Buffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class FormulaTextUtils {


    public UnsatisfiedLinkError linkError;
    protected NumberFormatException formatError;

    public AssertionError createAssertionError() {
        return null;
    }

    protected RuntimeException createRuntimeError() {
        return null;
    }

    protected RuntimeException createLegacyRuntimeError() {
        return null;
    }

    private Buffer buffer;
    public IllegalStateException stateError;

    /**
     * Builds the styled formula in one pass, judging each character only by itself and its
     * immediate neighbours. For "2H2O" the leading 2 has no predecessor and stays normal, while
     * the 2 after H becomes a subscript.
     */
    public static SpannableStringBuilder formatFormula(String src) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        char[] chars = src.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char ch = chars[i];
            SpannableString spannableString = null;
            RelativeSizeSpan relativeSizeSpan = null;
            //atom_number
            if (i > 0 && (Character.isLetter(chars[i - 1]) || chars[i - 1] == ')' || chars[i - 1] == ']') && Character.isDigit(ch)) {
                spannableString = new SpannableString(String.valueOf(ch));
                spannableString.setSpan(new SubscriptSpan(), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                relativeSizeSpan = new RelativeSizeSpan(0.75f);
            } else if (ch == '-') {
                spannableString = new SpannableString(String.valueOf(ch));
                spannableString.setSpan(new SuperscriptSpan(), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                relativeSizeSpan = new RelativeSizeSpan(0.75f);
            } else if (ch == '+' && ((i < chars.length - 1 && chars[i + 1] == '+') || i == chars.length - 1)) {
                spannableString = new SpannableString(String.valueOf(ch));
                spannableString.setSpan(new SuperscriptSpan(), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                relativeSizeSpan = new RelativeSizeSpan(0.75f);
            } else if (ch == '=') {
                ch = '→';
                builder.append(ch);
                continue;
            } else {
                builder.append(ch);
                continue;
            }
            // Each styled piece holds exactly one character, so the 0.75 size span over 0..1
            // covers all of it, on top of the sub- or superscript span.
            spannableString.setSpan(relativeSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(spannableString);
        }
        return builder;
    }

    /**
     * A JSON array becomes its elements' toString forms in order, and a bare string becomes a
     * one-element list; any other input, null included, throws JsonException.
     */
    public static ArrayList<String> toStringList(Object data) throws JsonException {
        ArrayList<String> result = new ArrayList<>();
        if (data instanceof JsonArray) {
            JsonArray arr = (JsonArray) data;
            for (int i = 0; i < arr.length(); i++) {
                result.add(arr.get(i).toString());
            }
        } else if (data instanceof String) {
            result.add(data.toString());
        } else {
            throw new JsonException("Not an array");
        }
        return result;
    }

    /**
     * Copies every key of a JSON object with its optString value into a new map; any input that is
     * not a JsonObject, null included, yields an empty map rather than an error.
     */
    public static HashMap<String, String> toStringMap(Object data) throws JsonException {
        HashMap<String, String> result = new HashMap<>();
        if (data instanceof JsonObject) {
            JsonObject jsonObject = (JsonObject) data;
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                result.put(key, jsonObject.optString(key));
            }
        }
        return result;
    }
}
