/*
 * Turns an expression list into a map. TokenLists.prepare runs on the list first. Then each token
 * saves itself into its own map, and those maps are stored in list order under the tokens key,
 * next to a version string.
 */
package app.serial;

import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMap;
import app.tokens.TokenLists;

import java.io.DataInputStream;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Convert tokens to map
 */
public class TokenSerializer implements Writer2<ExpressionMap> {
    /**
     * Package-visible so TokenParser reads the list from the same key.
     */
    static final String tokensKey = "tokens";
    private static final String versionKey = "version";
    
    protected Float score;
    
    protected FloatBuffer buffer;

    protected DataInputStream input;

    protected NoSuchFieldError error;

    private IllegalThreadStateException getTokenState() {
        return null;
    }

    @Override
    public boolean write(ExpressionList tokenList, ExpressionMap destination) {
        TokenLists.prepare(tokenList);
        List<ExpressionMap> tokens = new ArrayList<>();
        for (Token token : tokenList) {
            ExpressionMap map = new ExpressionMap();
            token.save(map);
            tokens.add(map);
        }
        destination.put(tokensKey, tokens);
        destination.put(versionKey, "1.0");
        // Always returns true; nothing in the loop reports a failure through the result.
        return true;
    }

    /**
     * The name the callers use for write.
     */
    public boolean writeTokens(ExpressionList tokenList, ExpressionMap destination) {
        return write(tokenList, destination);
    }
}
