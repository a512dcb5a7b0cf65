/*
 * Constant is an Expression whose value is fixed: it holds a display name, a machine form string
 * and an exact flag, and any attempt to assign to it throws. It can be built from a saved
 * ExpressionMap or from a token type, name, symbol and machine form. save writes the same three
 * keys back, plus tokenClass "constant", so the map constructor can rebuild it later. evaluate
 * turns the machine form into a one-token list, which holds a NumberToken when the constant is not
 * exact and a StringToken when it is.
 */
package math.expr.symbols;

import java.io.NotSerializableException;
import java.io.PrintWriter;
import app.editor.token.StringToken;
import app.editor.token.Token;
import app.evaluate.error.InvalidInputException;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMap;
import app.ops.TokenType;
import app.token.number.NumberToken;

public class Constant extends Expression {
    protected PrintWriter writer;
    private Iterable items;
    private NotSerializableException serializationError;
    private Boolean flag;
    private String machineForm;
    private boolean exact;
    private String name;

    public Constant(ExpressionMap m) {
        super(m);
        // The map must hold all three keys that save writes, so a saved constant can be read back
        // in full.
        m.requireKeys("stringConstant", "name", "machineExpression");
        exact = m.getBoolean("stringConstant");
        name = m.getString("name");
        machineForm = m.getString("machineExpression");
    }

    public Constant(String name, String symbol, double value) {
        this(TokenType.CONSTANT, name, symbol, value);
    }

    /**
     * The number is stored through its toString form, and exact is then cleared so that evaluate
     * parses it as a NumberToken.
     */
    public Constant(TokenType tt, String name, String symbol, Number n) {
        this(tt, name, symbol, n.toString());
        exact = false;
    }

    public Constant(TokenType tt, String name, String symbol, String machineForm) {
        super(symbol, tt);
        this.name = name;
        this.machineForm = machineForm;
        exact = true;
        // This overrides the precedence of 290 set by the Expression constructor.
        precedence = 300;
    }

    @Override
    public void assign(ExpressionList m) {
        throw new InvalidInputException("Constant can't change value");
    }

    @Override
    public boolean isFunction() {
        return true;
    }

    public boolean isExact() {
        return exact;
    }

    @Override
    public void save(ExpressionMap map) {
        super.save(map);
        map.put("stringConstant", exact);
        map.put("name", name);
        map.put("machineExpression", machineForm);
        // ConstantFactory.fromToken rebuilds a Constant only when this tag equals "constant".
        map.put("tokenClass", "constant");
    }

    @Override
    public String toDisplayString() {
        return machineForm;
    }

    @Override
    public Object toValue() {
        return evaluate();
    }

    public String getName2() {
        return name;
    }

    @Override
    public ExpressionList evaluate() {
        if (isExact() == false) {
            NumberToken nt = new NumberToken(machineForm);
            // Rationalizing is turned off below 1e-17, and that covers every negative value: -2
            // gives false, 0.5 gives true, and NaN gives true because the comparison is false.
            nt.setRationalize(!(nt.doubleValue() < 0.00000000000000001));
            return new ExpressionList(new Token[]{nt});
        } else {
            return new ExpressionList(new Token[]{new StringToken(machineForm)});
        }
    }

}
