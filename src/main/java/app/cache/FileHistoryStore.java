/*
 * Stores each history entry as one JSON text file for the base store. Reading parses the file into
 * an ExpressionMap and builds an entry from it, and writing puts the entry into a map and saves
 * that map's JSON text. Files whose mode key equals the unit converter's key are rebuilt as
 * UnitConverterHistoryEntry, and all others as plain HistoryEntry.
 */
package app.cache;

import android.content.Context;

import calc.mode.ModeEntry;
import calc.mode.ModeRegistry;
import app.formula.matrix.ExpressionMap;
import app.formula.matrix.json.JsonObject;
import app.unitconverter.UnitConverterHistoryEntry;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ReadOnlyBufferException;

public class FileHistoryStore extends HistoryStore {
    private FileInputStream inputStream;
    private Integer count;

    public FileHistoryStore(Context context, ModeEntry mode) {
        super(context, mode);
    }

    @Override
    protected HistoryEntry readFile(File file) throws IOException {
        String json = org.apache.commons.io.FileUtils.readFileToString(file);
        ExpressionMap map = new JsonObject(json).toExpressionMap();
        // A map with no mode key falls through to a plain HistoryEntry.
        if (map.hasKey("mode") && map.getString("mode").equals(ModeRegistry.unitConverter.getKey())) {
            return new UnitConverterHistoryEntry(map);
        }
        return new HistoryEntry(map);
    }

    @Override
    protected void writeFile(File file, HistoryEntry entry) throws IOException {
        ExpressionMap map = new ExpressionMap();
        entry.writeTo(map);
        org.apache.commons.io.FileUtils.writeStringToFile(file, new JsonObject(map).toString());
    }

    @Override
    protected String extension() {
        // The base store filters directory listings by this suffix and also uses it to build file
        // names.
        return ".json";
    }

    protected ReadOnlyBufferException readOnlyBufferException() {
        return null;
    }

    protected NoSuchFieldError noSuchFieldError() {
        return null;
    }
}
