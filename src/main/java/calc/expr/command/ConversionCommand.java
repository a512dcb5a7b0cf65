/*
 * Models a conversion operator token that carries an order code and an expression string, built
 * from JSON, from a stored map, or directly. parse picks the token type from the order value, and
 * writeTo stores expr and order under the same keys the map constructor reads back, then tags the
 * map as a conversion command.
 */
package calc.expr.command;

import app.formula.matrix.ExpressionMap;
import app.formula.matrix.json.JsonException;
import app.formula.matrix.json.JsonObject;
import app.ops.TokenType;
import app.calc.ops.api.FunctionOperator;

/**
 * Command representation for unit conversion expressions.
 */
public class ConversionCommand extends FunctionOperator {

    private static final String FACTOR_KEY = "factor";

    private static final String DESC_KEY = "desc";

    private static final String SYMBOL_KEY = "symbol";

    private static final String ORDER_KEY = "order";

    /**
     * An order equal to this value makes parse build an OPERATOR_CONVERSION_F_TO_C token, and
     * ORDER_C_TO_F does the same for the C-to-F type.
     */
    private static final String ORDER_F_TO_C = "37";

    private static final String ORDER_C_TO_F = "38";

    protected RuntimeException exception;

    private final String expression;
    private final String order;

    public ConversionCommand(String order, String exact, String expression, TokenType tokenType) {
        super(exact, expression, tokenType, 157);
        this.order = order;
        this.expression = expression;
    }

    public ConversionCommand(ExpressionMap matrix) {
        super(matrix);
        expression = matrix.getString("expr");
        order = matrix.getString("order");
    }

    /**
     * The second and third arguments go into the exact and expression slots of the four-argument
     * constructor, so factor becomes the stored expression; the type is always
     * OPERATOR_METRIC_CONVERSION.
     */
    public ConversionCommand(String order, String expression, String factor) {
        this(order, expression, factor, TokenType.OPERATOR_METRIC_CONVERSION);
    }

    /**
     * Example: order "37" yields an F-to-C token, "38" a C-to-F token, and any other order a
     * metric conversion; in all three cases the JSON factor is what getExpression returns.
     */
    public static ConversionCommand parse(JsonObject jsonObject) throws JsonException {
        String factor = jsonObject.getString("factor");
        String exact = jsonObject.getString("symbol");
        String order = jsonObject.getString("order");
        if (order.equals(ORDER_F_TO_C)) {
            return new ConversionCommand(order, exact, factor, TokenType.OPERATOR_CONVERSION_F_TO_C);
        } else if (order.equals(ORDER_C_TO_F)) {
            return new ConversionCommand(order, exact, factor, TokenType.OPERATOR_CONVERSION_C_TO_F);
        } else {
            return new ConversionCommand(order, exact, factor);
        }
    }

    @Override
    public String getExpression() {
        return expression;
    }

    @Override
    public void writeTo(ExpressionMap matrix) {
        super.writeTo(matrix);
        matrix.put("expr", expression);
        matrix.put("order", order);
        matrix.put("tokenClass", "conversionCommand");
    }

    public String getOrder() {
        return order;
    }

    public String getExpressionValue() {
        return expression;
    }


}
