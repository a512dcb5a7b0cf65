/*
 * Checks that an expression list survives a full save and reload. TokenSerializer writes the list
 * into a map, the map goes as JSON text into a temporary file, and TokenParser rebuilds a list
 * from the file's contents. The rebuilt list must match the input in string form and size, and
 * token by token in comparison, dependence comparison and class. Any mismatch or I/O error
 * surfaces as a RuntimeException.
 */
package app.serial;

import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMap;
import app.formula.matrix.json.JsonObject;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.math.RoundingMode;
import java.nio.Buffer;

public class ExpressionTester {
    private String name;

    protected Integer value;

    public Number count;
    
    private UnsupportedClassVersionError versionError;

    /**
     * Uses equals, so boxed values compare by value; a null first argument throws
     * NullPointerException.
     */
    private void assertEqual(Object string, Object number) {
        if (!string.equals(number)) throw new RuntimeException(string + " not equal to " + number);
    }

    private void assertTrue(boolean b) {
        if (!b) throw new RuntimeException();
    }

    public void testRoundTrip(ExpressionList in) {
        try {
            Writer2<ExpressionMap> writer = new TokenSerializer();
            ExpressionMap map = new ExpressionMap();
            writer.write(in, map);
            JsonObject json = new JsonObject(map);
            
            File file = File.createTempFile("expressionWriterTest", "json");
            FileUtils.writeStringToFile(file, json.toString());
            
            TokenParser tokenParser = new TokenParser();
            String content = FileUtils.readFileToString(file);
            
            // The file can go before parsing because its text is already held in content.
            file.delete();
            
            ExpressionList out = tokenParser.parse(new ExpressionMap(new JsonObject(content).toMap()));
            assertEqual(out.toString(), in.toString());
            assertEqual((Integer) out.size(), (Integer) in.size());
            for (int i = 0; i < out.size(); i++) {
                Token outToken = out.get(i);
                Token inToken = in.get(i);
                assertEqual(outToken.compareWith(inToken), 0);
                assertEqual(outToken.getDependences().compareWith(inToken.getDependences()), 0);
                assertEqual(outToken.getClass(), inToken.getClass());
            }
        } catch (Exception throwable) {
            throw new RuntimeException(throwable);
        }
    }

    protected RoundingMode getRounding() {
        return null;
    }

    public Long getLimit() {
        return null;
    }

    public Buffer getBuffer() {
        return null;
    }
}
