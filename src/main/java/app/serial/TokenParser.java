/*
 * Rebuilds a token list from a serialized map in two passes. parse turns each map under the tokens
 * key into a Token, then lets every token resolve its dependences against the complete list.
 * parseToken chooses the token kind by asking a fixed chain of factories in order, and the first
 * non-null result wins. That order therefore decides which factory owns a type several could
 * accept. A map that no factory accepts, and that is not a string token, raises
 * UnknownTokenException.
 */
package app.serial;

import app.editor.token.BlockTokenFactory;
import app.editor.token.StringToken;
import app.editor.token.Token;
import app.editor.token.TokenFactory;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMap;
import app.matrix.expr.MatrixFunctions;
import app.matrix.expr.Matrices;
import app.ops.TokenType;
import app.ops.api.ExtraTokens;
import app.ops.api.OperatorTokens;
import app.ops.api.SymbolTokens;
import app.ops.names.FunctionFactory;
import app.ops.operators.BitOperators;
import app.ops.operators.OperatorFactory;
import app.token.number.DigitTokens;
import calc.stat.StatFactory;
import calc.stat.StatLabels;
import calc.vector.VectorFactory;
import editor.math.bracket.BracketFactory;
import math.expr.symbols.ConstantFactory;
import math.expr.symbols.Variables;

import java.io.StreamTokenizer;
import java.nio.IntBuffer;
import java.util.List;

/**
 * Parser to convert parse expression to token
 */

public class TokenParser implements Parser<ExpressionMap> {
    protected VirtualMachineError vmError;
    public StreamTokenizer tokenizer;

    protected IntBuffer buffer;
    private NullPointerException pointer;

    private Token parseToken(ExpressionMap expressionMap) {
        // A map without a type key cannot be matched, so it fails before any factory is asked.
        if (!expressionMap.hasKey("type")) {
            throw new UnknownTokenException(expressionMap);
        }

        Token token;
        // valueOf throws IllegalArgumentException for a name TokenType does not declare, so
        // unknown type names fail here rather than with UnknownTokenException.
        TokenType type = TokenType.valueOf(expressionMap.getString("type"));
        // BitOperators, MatrixFunctions and OperatorFactory are passed only the map, not the
        // parsed type.
        if ((token = BitOperators.fromToken(expressionMap)) != null) {
            return token;
        }
        if ((token = MatrixFunctions.parse(expressionMap)) != null) {
            return token;
        }
        if ((token = StatLabels.createStat(type, expressionMap)) != null) {
            return token;
        }
        if ((token = FunctionFactory.fromToken(type, expressionMap)) != null) {
            return token;
        }
        if ((token = BracketFactory.fromTypeAndSettings(type, expressionMap)) != null) {
            return token;
        }
        if ((token = DigitTokens.create(type, expressionMap)) != null) {
            return token;
        }
        if ((token = OperatorFactory.fromToken(expressionMap)) != null) {
            return token;
        }
        if ((token = OperatorTokens.create(type, expressionMap)) != null) {
            return token;
        }
        if ((token = SymbolTokens.create(type, expressionMap)) != null) {
            return token;
        }
        if ((token = ExtraTokens.create(type, expressionMap)) != null) {
            return token;
        }
        if ((token = ConstantFactory.fromToken(type, expressionMap)) != null) {
            return token;
        }
        if ((token = Matrices.create(type, expressionMap)) != null) {
            return token;
        }
        if ((token = StatFactory.createStat(type, expressionMap)) != null) {
            return token;
        }
        if ((token = VectorFactory.create(type, expressionMap)) != null) {
            return token;
        }
        if ((token = Variables.create(type, expressionMap)) != null) {
            return token;
        }
        if ((token = BlockTokenFactory.create(type, expressionMap)) != null) {
            return token;
        }
        if ((token = TokenFactory.create(type, expressionMap)) != null) {
            return token;
        }
        // STRING is the one type handled directly, and only after every factory has declined it.
        switch (type) {
            case STRING: {
                token = new StringToken(expressionMap);
                return token;
            }
        }
        throw new UnknownTokenException(expressionMap);
    }


    @Override
    public ExpressionList parse(ExpressionMap expressionMap) {
        ExpressionList tokenList = new ExpressionList();
        // Reads under the same key that TokenSerializer writes to.
        List list = expressionMap.getList(TokenSerializer.tokensKey);
        for (int i = 0; i < list.size(); i++) {
            Object serializedToken = list.get(i);
            // Every entry must be a map. Anything else aborts the whole parse, and the exception
            // reports the outer map, not the bad entry.
            if (serializedToken instanceof ExpressionMap) {
                ExpressionMap tokenMap = (ExpressionMap) serializedToken;
                Token token = parseToken(tokenMap);
                tokenList.add(token);
            } else {
                throw new UnknownTokenException(expressionMap);
            }
        }
        // Runs only after every token exists, so a token can link to one that appears later in the
        // list.
        for (Token token : tokenList) {
            token.resolveDependences(tokenList);
        }
        return tokenList;
    }
}
