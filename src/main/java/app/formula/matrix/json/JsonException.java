/*
 * An unchecked exception that carries only the message of the org.json error it replaces.
 */
package app.formula.matrix.json;

/**
 * A JSON parse or type error. Unchecked: JsonObject(String) is used where only IOException is
 * declared (FileHistoryStore.readFile).
 */
public class JsonException extends RuntimeException {

    public JsonException(String message) {
        super(message);
    }
}
