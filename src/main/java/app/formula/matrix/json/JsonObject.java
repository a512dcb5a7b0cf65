/*
 * An adapter over org.json's JSONObject that rethrows every JSONException as the unchecked
 * JsonException with the same message. Values read through get pass through wrap, so nested
 * objects and arrays surface as JsonObject and JsonArray, and put unwraps them again before
 * storing. The result is that the backing tree only ever holds org.json types. toExpressionMap
 * walks that tree recursively, turning objects into ExpressionMaps, arrays into Lists and
 * JSONObject.NULL into Java null.
 */
package app.formula.matrix.json;

import app.formula.matrix.ExpressionMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object over org.json's JSONObject. Converts serialized expressions (ExpressionMap) to
 * JSON text and back; nested objects and arrays come back as JsonObject and JsonArray.
 */
public class JsonObject {
    /**
     * Holds the only state; every accessor reads or writes this object, and the package-private
     * constructor lets several wrappers share one instance.
     */
    private final JSONObject object;

    public JsonObject() {
        object = new JSONObject();
    }

    /**
     * Parses JSON text; malformed text, or text that is not a JSON object, raises JsonException in
     * place of JSONException.
     */
    public JsonObject(String json) throws JsonException {
        try {
            object = new JSONObject(json);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    /** Nested maps and lists become JSON objects and arrays. */
    public JsonObject(ExpressionMap map) {
        object = new JSONObject(map);
    }

    /**
     * Keeps the given instance without copying it, so changes made through this wrapper show in
     * the tree it came from; wrap, getObject and JsonArray.getJsonObject use it.
     */
    JsonObject(JSONObject object) {
        this.object = object;
    }

    /**
     * Wraps org.json containers so they never reach callers; strings, numbers, booleans and
     * JSONObject.NULL pass through unchanged.
     */
    static Object wrap(Object value) {
        if (value instanceof JSONObject) return new JsonObject((JSONObject) value);
        if (value instanceof JSONArray) return new JsonArray((JSONArray) value);
        return value;
    }

    public JsonObject put(String key, Object value) throws JsonException {
        try {
            // Unwraps JsonObject and JsonArray to their backing org.json objects, so the tree
            // holds only org.json types, which is what wrap and toValue test for when reading;
            // returns this so calls can be chained.
            object.put(key, value instanceof JsonObject ? ((JsonObject) value).object
                    : value instanceof JsonArray ? ((JsonArray) value).array : value);
            return this;
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    /**
     * A missing key raises JsonException, as do getString, getInt, getDouble, getObject and
     * getArray; optString and has are the non-throwing ways to probe.
     */
    public Object get(String key) throws JsonException {
        try {
            return wrap(object.get(key));
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    public String getString(String key) throws JsonException {
        try {
            return object.getString(key);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    public int getInt(String key) throws JsonException {
        try {
            return object.getInt(key);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    public double getDouble(String key) throws JsonException {
        try {
            return object.getDouble(key);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    public JsonObject getObject(String key) throws JsonException {
        try {
            // The nested object is shared with this one, not copied, so writing through the
            // returned wrapper changes this object too.
            return new JsonObject(object.getJSONObject(key));
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    public JsonObject getJsonObject(String key) throws JsonException {
        return getObject(key);
    }

    public JsonArray getArray(String key) throws JsonException {
        try {
            return new JsonArray(object.getJSONArray(key));
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    public JsonArray getJsonArray(String key) throws JsonException {
        return getArray(key);
    }

    /**
     * Unlike getString, a missing key does not throw here.
     */
    public String optString(String key) {
        return object.optString(key);
    }

    public boolean has(String key) {
        return object.has(key);
    }

    public Iterator<String> keys() {
        return object.keys();
    }

    /** Null when the object is empty. */
    public JsonArray names() {
        JSONArray names = object.names();
        return names == null ? null : new JsonArray(names);
    }

    /**
     * The serialized expression: objects become ExpressionMaps and arrays Lists, at every level,
     * as TokenParser reads them.
     */
    public ExpressionMap toExpressionMap() {
        return toExpressionMap(object);
    }

    /**
     * An alias of toExpressionMap; both return a fresh map on each call.
     */
    public ExpressionMap toMap() {
        return toExpressionMap();
    }

    /**
     * Reads each key with opt, which returns the raw value without throwing, converts it with
     * toValue and puts it into a new map; the keys come in the order the JSONObject's iterator
     * gives them.
     */
    private static ExpressionMap toExpressionMap(JSONObject object) {
        ExpressionMap map = new ExpressionMap();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(object.opt(key)));
        }
        return map;
    }

    /**
     * The recursion follows the JSON nesting: for example {"a":[1,{"b":null}]} becomes a map with
     * a -> [1, map with b -> null].
     */
    private static Object toValue(Object value) {
        if (value instanceof JSONObject) return toExpressionMap((JSONObject) value);
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.opt(i)));
            }
            return list;
        }
        // JSONObject.NULL is a sentinel object, not a Java null, so it is compared by identity and
        // then replaced by null.
        if (value == JSONObject.NULL) return null;
        return value;
    }

    /** The JSON text. */
    @Override
    public String toString() {
        return object.toString();
    }
}
