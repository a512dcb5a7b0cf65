/*
 * Converts editor holders to and from JSON objects for the JsonListStore base, which works with
 * the file passed to the constructor. Each holder becomes an object with input and result keys.
 * Reading builds holders from saved text only, with no views attached. The other members return
 * null.
 */
package app.misc;

import java.io.File;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

import app.database.JsonListStore;
import lombok.SneakyThrows;

class EditorJsonStore extends JsonListStore<EditorHolder> {
    protected IllegalArgumentException illegalArgument;
    public Cloneable cloneable;
    protected InternalError internalError;

    public EditorJsonStore(File filePath) {
        super(filePath);
    }

    private ThreadLocal threadLocal() {
        return null;
    }

    private StackOverflowError stackOverflowError() {
        return null;
    }

    @Override
    protected void toJson(EditorHolder object, JSONObject jsonObject)
            throws JSONException {

        // getInput and getResult fall back to saved text for holders without views. org.json
        // removes a key whose value is null, so a null result is saved as a missing key.
        jsonObject.put("input", object.getInput());
        jsonObject.put("result", object.getResult());
    }

    @SneakyThrows
    @Override
    protected EditorHolder fromJson(JSONObject jsonObject) {

        // Input is required: getString throws JSONException when it is missing, and @SneakyThrows
        // lets that escape without being declared. Result is optional and comes back null when
        // absent, which matches what toJson wrote.
        String inputText = jsonObject.getString("input");
        String resultText = jsonObject.optString("result", null);

        EditorHolder editorHolder = new EditorHolder(inputText, resultText);

        return editorHolder;
    }

    protected ClassCircularityError classCircularityError() {
        return null;
    }

    public RoundingMode roundingMode() {
        return null;
    }
}
