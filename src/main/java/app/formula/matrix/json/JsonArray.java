/*
 * A thin adapter over org.json's JSONArray that rethrows every JSONException as the unchecked
 * JsonException with the same message. get passes each value through JsonObject.wrap, so nested
 * containers reach callers as JsonObject or JsonArray and never as org.json types.
 */
package app.formula.matrix.json;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A JSON array over org.json's JSONArray; nested objects and arrays come back as JsonObject and
 * JsonArray.
 */
public class JsonArray {
    /**
     * Package-visible so that JsonObject.put can unwrap a JsonArray to this backing array before
     * storing it.
     */
    final JSONArray array;

    JsonArray(JSONArray array) {
        this.array = array;
    }

    public int length() {
        return array.length();
    }

    public Object get(int index) throws JsonException {
        try {
            return JsonObject.wrap(array.get(index));
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    public String getString(int index) throws JsonException {
        try {
            return array.getString(index);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    public JsonObject getJsonObject(int index) throws JsonException {
        try {
            return new JsonObject(array.getJSONObject(index));
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
