/*
 * Reads a chemistry JSON document and turns one top-level section into model objects: the "atomic"
 * object becomes ChemistryAtomic instances and the "equations" object becomes Equation instances.
 * Each kind has three overloads that chain File to InputStream to JsonObject.
 */
package app.chemistry2;

import app.formula.matrix.json.JsonException;
import app.formula.matrix.json.JsonObject;
import com.soltavik.common.io.StreamUtils;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public class ChemistryLoader {
    public IllegalAccessException parseError;
    protected Exception error;

    /**
     * Only the section's values are kept; their keys are dropped, and the list follows the order
     * keys() yields. An empty section gives an empty list.
     */
    public static ArrayList<ChemistryAtomic> parseAtomics(JsonObject object) throws JsonException {
        ArrayList<ChemistryAtomic> atomics = new ArrayList<>();
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            JsonObject json = object.getObject(iterator.next());
            ChemistryAtomic chemistry = new ChemistryAtomic(json);
            atomics.add(chemistry);
        }
        return atomics;
    }

    public static ArrayList<ChemistryAtomic> parseAtomics(File file) throws JsonException, IOException {
        ArrayList<ChemistryAtomic> atomics;
        // This overload opens the file itself and closes it after parsing returns.
        FileInputStream stream = new FileInputStream(file);
        atomics = parseAtomics(stream);
        stream.close();
        return atomics;
    }

    public static ArrayList<ChemistryAtomic> parseAtomics(InputStream stream) throws JsonException, IOException {
        // Reads the whole stream into one string before parsing. The stream is not closed here, so
        // the caller still owns it.
        String data = StreamUtils.readString(stream);
        JsonObject json = new JsonObject(data);
        JsonObject object = json.getObject("atomic");
        return parseAtomics(object);
    }

    public static ArrayList<Equation> parseEquations(JsonObject object) throws JsonException {
        ArrayList<Equation> equations = new ArrayList<>();
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            JsonObject json = object.getObject(iterator.next());
            Equation equation = new Equation(json);
            equations.add(equation);
        }
        return equations;
    }

    /**
     * Same file handling as the atomic overload above.
     */
    public static ArrayList<Equation> parseEquations(File file) throws JsonException, IOException {
        ArrayList<Equation> equations;
        FileInputStream stream = new FileInputStream(file);
        equations = parseEquations(stream);
        stream.close();
        return equations;
    }

    public static ArrayList<Equation> parseEquations(InputStream stream) throws JsonException, IOException {
        // Same full read and caller-owned stream as parseAtomics, but selects the "equations"
        // section.
        String data = StreamUtils.readString(stream);
        JsonObject json = new JsonObject(data);
        JsonObject object = json.getObject("equations");
        return parseEquations(object);
    }
}
