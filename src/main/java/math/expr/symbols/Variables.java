/*
 * Variables keeps every variable's value in one static HashMap keyed by name, shared by all
 * callers. VariableExpr is a lightweight handle onto that map, and ofName creates a fresh handle
 * on each call. A handle's assign stores a copy in the map, and its evaluate reads the map back,
 * first inserting an empty list when the name is absent. answer and previousAnswer seed zero when
 * their entry is empty. storeAnswer shifts Ans into PreAns before it writes the new result, and
 * resetAll empties every entry but keeps its key.
 */
package math.expr.symbols;

import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.LongBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMap;
import app.ops.TokenType;

public class Variables implements Serializable {
    public static final String VARIABLE_A = "a";
    public static final String VARIABLE_B = "b";
    public static final String VARIABLE_C = "c";
    public static final String VARIABLE_D = "d";
    public static final String VARIABLE_E = "e";
    public static final String VARIABLE_F = "f";
    public static final String VARIABLE_M = "m";
    public static final String VARIABLE_R = "r";
    public static final String VARIABLE_S = "s";
    public static final String VARIABLE_T = "t";
    public static final String VARIABLE_U = "u";
    public static final String VARIABLE_V = "v";
    public static final String VARIABLE_X = "x";
    public static final String VARIABLE_Y = "y";
    public static final String VARIABLE_Z = "z";
    public static final String ANSWER = "Ans";
    public static final String PREVIOUS_ANSWER = "PreAns";

    /**
     * Ans and PreAns are listed here, yet isVariable returns false for both.
     */
    public static final String[] RESERVED_NAMES = new String[]{
            VARIABLE_A, VARIABLE_B, VARIABLE_C, VARIABLE_D, VARIABLE_E, VARIABLE_F,
            VARIABLE_M, VARIABLE_R, VARIABLE_S, VARIABLE_T, VARIABLE_U, VARIABLE_V,
            VARIABLE_X, VARIABLE_Y, VARIABLE_Z, ANSWER, PREVIOUS_ANSWER
    };

    /**
     * This plain HashMap has no synchronization, and its state persists for the life of the class.
     */
    private static final HashMap<String, ExpressionList> values = new HashMap<>();

    private Variables() {
        // static
    }

    public static Token create(TokenType tt, ExpressionMap map) {
        switch(tt) {
            // Only EXPR_VARIABLE is handled, and every other token type returns null.
            case EXPR_VARIABLE: return new VariableExpr(map);
        }
        return null;
    }

    public static Expression ofVariableA() {
        return ofName(Variables.VARIABLE_A);
    }

    // lookup or create variable
    public static Expression ofName(String name) {
        Expression variable = new VariableExpr(name);
        ExpressionList value = lookup(name);
        if (value != null) {
            // assign wraps the found list in a new ExpressionList, so each ofName call on an
            // existing name replaces the stored list with a copy of itself. A list taken earlier
            // from lookup is then no longer the stored one.
            variable.assign(value);
        }
        return variable;
    }

    public static void storeAnswer(ExpressionList result) {
        // The old answer must be read before it is overwritten. With Ans=5, storeAnswer(7) leaves
        // PreAns=5 and Ans=7, and on the first call answer() seeds zero, so PreAns becomes 0.
        previousAnswer().assign(answer().evaluate());
        answer().assign(result);
    }

    public static void store(String name, ExpressionList value) {
        // Unlike VariableExpr.assign, store keeps the caller's list itself with no copy, so later
        // changes to that list show through.
        values.put(name, value);
    }

    public static boolean isVariable(Expression e) {
        // Only VariableExpr handles with one of the fifteen single-letter names count as
        // variables.
        if (e instanceof VariableExpr) {
            switch (e.getName()) {
                case VARIABLE_A:
                case VARIABLE_B:
                case VARIABLE_C:
                case VARIABLE_D:
                case VARIABLE_E:
                case VARIABLE_F:
                case VARIABLE_M:
                case VARIABLE_R:
                case VARIABLE_S:
                case VARIABLE_T:
                case VARIABLE_U:
                case VARIABLE_V:
                case VARIABLE_X:
                case VARIABLE_Y:
                case VARIABLE_Z:
                    return true;
            }
        }
        return false;
    }

    // lookup variable value
    public static ExpressionList lookup(String name) {
        return values.get(name);
    }

    public static Expression variableB() {
        return ofName(Variables.VARIABLE_B);
    }

    public static Expression variableC() {
        return ofName(Variables.VARIABLE_C);
    }

    public static Expression variableD() {
        return ofName(Variables.VARIABLE_D);
    }

    public static Expression variableE() {
        return ofName(Variables.VARIABLE_E);
    }

    public static Expression variableF() {
        return ofName(Variables.VARIABLE_F);
    }

    public static Expression variableM() {
        return ofName(Variables.VARIABLE_M);
    }

    public static Expression variableX() {
        return ofName(Variables.VARIABLE_X);
    }

    public static Expression variableY() {
        return ofName(Variables.VARIABLE_Y);
    }

    public static Expression variableZ() {
        return ofName(Variables.VARIABLE_Z);
    }

    public static Expression answer() {
        Expression answer = ofName(Variables.ANSWER);
        // evaluate inserts an empty list for a name that is missing, so this check covers both a
        // new entry and a cleared one, and in either case Ans ends up holding zero.
        if (answer.evaluate().isEmpty()) {
            answer.assign(ExpressionList.ZERO.duplicate());
        }
        return answer;
    }

    public static Expression previousAnswer() {
        Expression pre = ofName(PREVIOUS_ANSWER);
        // PreAns is seeded with zero the same way, so storeAnswer always has a value to shift.
        if (pre.evaluate().isEmpty()) {
            pre.assign(ExpressionList.ZERO.duplicate());
        }
        return pre;
    }

    public static Set<Map.Entry<String, ExpressionList>> entries() {
        // This returns the live entry set of the shared map, not a snapshot.
        return values.entrySet();
    }

    public static void resetAll() {
        Set<Map.Entry<String, ExpressionList>> entries = entries();
        for (Map.Entry<String, ExpressionList> entry : entries) {
            // Every key already exists, so put only replaces values during the loop and the map
            // keeps all its keys.
            Expression e = Variables.ofName(entry.getKey());
            e.assign(ExpressionList.newList());
        }
    }

    private static class VariableExpr extends Expression {
        public LongBuffer buffer;
        public FileReader reader;
        protected IOException failure;

        VariableExpr(ExpressionMap map) {
            super(map);
        }

        VariableExpr(String name) {
            super(name, TokenType.EXPR_VARIABLE);
        }

        @Override
        public void assign(ExpressionList value) {
            // symbol is the name given at construction, and storing a new list means the caller's
            // list isn't shared with the map.
            Variables.store(symbol, new ExpressionList(value));
        }

        @Override
        public Object toValue() {
            return evaluate();
        }

        @Override
        public ExpressionList evaluate() {
            ExpressionList value = Variables.lookup(getName());
            if (null == value) {
                // Reading an unknown name adds it to the map, so it then appears in entries and
                // resetAll.
                value = ExpressionList.newList();
                assign(value);
            }
            return value;
        }
    }
    public ObjectOutputStream out;
    private Number cached;
    private ExceptionInInitializerError initError;
    /**
     * createWriter returns null.
     */
    protected BufferedWriter createWriter() {
        BufferedWriter values = null;
        return values;
    }
    /**
     * getText returns null.
     */
    public CharSequence getText() {
        CharSequence updated = null;
        return updated;
    }
}
