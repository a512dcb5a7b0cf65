/*
 * Wraps one Symja ExprEvaluator behind a lazily created shared instance, with create giving
 * separate engines. The instance methods that touch the evaluator are synchronized on the engine,
 * so threads take turns on it, and putRule keeps a name map beside it. The static paths run the
 * shared instance and pass the raw answer to createOutput, which picks a result class from the
 * value's shape: polar, rectangular or DMS scalars, fractions, decimals, complex numbers,
 * matrices, vectors, or plain expressions. Factorising and solving build token lists from Symja's
 * list answers.
 */
package app.symbolic;

import java.util.HashMap;

import app.calc.evaluate.convert.ConvertHelper;
import app.calc.output.ComplexResult;
import app.calc.output.DecimalResult;
import app.calc.output.ExpressionResult;
import app.calc.output.FormattedResult;
import app.calc.output.FractionResult;
import app.calc.output.MatrixResult;
import app.calc.output.OutputFormat;
import app.calc.output.PolarResult;
import app.calc.output.RectangularResult;
import app.calc.output.SolveResult;
import app.core2.format.CellFormat;
import app.editor.token.TokenFactory;
import app.evaluate.config.AngleUnit;
import app.evaluate.config.CalculateType;
import app.evaluate.config.EvaluateConfig;
import app.evaluate.error.DomainException;
import app.evaluate.error.IoException;
import app.evaluate.error.MemoryOverflowException;
import app.evaluate.error.parse.ExternalException;
import app.expr.evaluate.ExpressionUtils;
import app.formula.matrix.ExpressionList;
import app.matrix.expr.Matrices;
import app.ops.api.OperatorFactory;
import app.ops.api.OperatorTokens;
import app.token.number.NumberToken;
import calc.core.engine.bitops.NumberBase;
import math.expr.symbols.ConstantFactory;

import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.eval.exception.LimitException;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.expression.S;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IFraction;
import org.matheclipse.core.interfaces.ISymbol;
import org.matheclipse.parser.client.SyntaxError;
import org.matheclipse.parser.client.math.MathException;

/**
 * Every calculation goes through here. A token list is written as Symja text (CellFormat.format,
 * which applies the angle unit, the variables and the other settings of the config), evaluated by
 * Symja's ExprEvaluator with the rules of RuleLibrary loaded, and the answer is turned back into
 * tokens wrapped in an OutputFormat.
 * <p>
 * Symja's errors become the app's: a SyntaxError an ExternalException, any other Symja
 * MathException an IoException (an exceeded limit a MemoryOverflowException), and a division by
 * zero (a ComplexInfinity or Indeterminate answer) a DomainException.
 */
public class Engine implements RuleStore {

    /**
     * Created lazily by getInstance and never reset; engines from create are separate and are not
     * stored here.
     */
    private static Engine instance;

    /**
     * One evaluator holds all variables and definitions, so anything defined through it is seen by
     * later calls on the same engine.
     */
    private final ExprEvaluator evaluator;

    /**
     * Rules added through putRule, by name.
     */
    private final HashMap<String, IExpr> rules = new HashMap<>();

    /**
     * With relaxed syntax, names ignore case and functions are called with round brackets, as in
     * "Sin(x)"; the text of CellFormat is written that way.
     */
    private Engine(boolean relaxed) {
        evaluator = new ExprEvaluator(new EvalEngine(relaxed), true, (short) 0);
        // The default rules are evaluated before the constructor returns, so every engine, shared
        // or created, starts with them; they are not stored in rules, so findRule does not return
        // them.
        for (String rule : RuleLibrary.getDefaultRules()) {
            evaluator.eval(rule);
        }
    }

    /**
     * The shared engine, with relaxed syntax.
     */
    public static synchronized Engine getInstance() {
        // synchronized makes the null check and the construction one step, so two threads cannot
        // build two shared engines.
        if (instance == null) {
            instance = new Engine(true);
        }
        return instance;
    }

    /**
     * A new engine of its own, so rules and variables defined in it stay there.
     */
    public static Engine create() {
        return create(true);
    }

    public static Engine create(boolean relaxed) {
        return new Engine(relaxed);
    }

    public ExprEvaluator getEvaluator() {
        return evaluator;
    }

    /**
     * Parses the text without evaluating it.
     */
    public synchronized IExpr parse(String text) {
        try {
            // A SyntaxError thrown here becomes ExternalException, as in evaluate.
            return evaluator.parse(text);
        } catch (RuntimeException e) {
            throw toAppError(e);
        }
    }

    /**
     * Evaluates an expression that is already parsed, as in parse(a.less(b)).isTrue().
     */
    public IExpr parse(IExpr expr) {
        // This evaluates rather than parses; it is the same as evaluate(expr).
        return evaluate(expr);
    }

    public synchronized IExpr evaluate(String text) {
        try {
            // The lock is the engine itself, so this also waits for parse, putRuleFor and
            // lookupRule running on other threads.
            return evaluator.eval(text);
        } catch (RuntimeException e) {
            throw toAppError(e);
        }
    }

    public synchronized IExpr evaluate(IExpr expr) {
        try {
            return evaluator.eval(expr);
        } catch (RuntimeException e) {
            throw toAppError(e);
        }
    }

    /**
     * With DECIMAL the value is numeric (N); otherwise it is exact.
     */
    public IExpr evaluate(IExpr expr, EvaluateConfig config) {
        if (config.getCalculateType() == CalculateType.DECIMAL) {
            // F.N wraps the expression, so numbers come back inexact; e.g. Sqrt(2) becomes
            // 1.414...
            return evaluate(F.N(expr));
        }
        return evaluate(expr);
    }

    public IExpr compute(String text) {
        return evaluate(text);
    }

    public IExpr execute(IExpr expr) {
        return evaluate(expr);
    }

    @Override
    public IExpr findRule(String name) {
        return rules.get(name);
    }

    @Override
    public IExpr simplify(IExpr expression) {
        return evaluate(F.Simplify(expression));
    }

    @Override
    public IExpr simplifyWith(IExpr expression, EvaluateConfig config) {
        return evaluate(F.Simplify(expression), config);
    }

    /**
     * The rule is a definition such as "f(x_):=x^2"; it is evaluated so that it applies from now
     * on.
     */
    @Override
    public void putRule(String name, IExpr rule) {
        // The rule is stored before it is evaluated, so it stays in the map even when evaluating
        // it throws.
        rules.put(name, rule);
        evaluate(rule);
    }

    @Override
    public synchronized void putRuleFor(ISymbol name, IExpr expression) {
        // Defined directly on the evaluator outside any try, so Symja's exceptions here are not
        // turned into the app's.
        evaluator.defineVariable(name, expression);
    }

    /**
     * The value given to a variable of that name (putRuleFor), or null.
     */
    @Override
    public synchronized IExpr lookupRule(String name) {
        return evaluator.getVariable(name);
    }

    @Override
    public IExpr expand(IExpr expression) {
        return evaluate(F.ExpandAll(expression));
    }

    @Override
    public IExpr toExpression(String text) {
        return parse(text);
    }

    /**
     * evaluate(list, config, true).
     */
    public static OutputFormat evaluate(ExpressionList list, EvaluateConfig config) {
        return evaluate(list, config, true);
    }

    /**
     * Evaluates the tokens with the shared engine. With approximate, an exact answer that is a
     * number but not a rational one (Cos(Pi/9), Sqrt(2)) is given as a decimal even in SYMBOLIC
     * mode; without it, such an answer stays exact.
     */
    public static OutputFormat evaluate(ExpressionList list, EvaluateConfig config, boolean approximate) {
        Engine engine = getInstance();
        // The config is used twice: CellFormat.format applies its settings when writing the input,
        // and createOutput uses it to shape the answer.
        IExpr exact = engine.evaluate(CellFormat.format(list, config));
        return engine.createOutput(list, exact, config, approximate);
    }

    /**
     * Evaluates Symja text, as written by CellFormat.format, into an output.
     */
    public static OutputFormat evaluate(String text, EvaluateConfig config) {
        Engine engine = getInstance();
        IExpr exact = engine.evaluate(text);
        // The text is turned back into tokens, so the output has input components as on the
        // token-list path.
        return engine.createOutput(CellFormat.parse(text), exact, config, true);
    }

    /**
     * The exact result, as for a derivative or an integral.
     */
    public static OutputFormat compute(ExpressionList list, EvaluateConfig config) {
        return evaluate(list, config, false);
    }

    public static OutputFormat calculate(ExpressionList list, EvaluateConfig config) {
        return evaluate(list, config, true);
    }

    /**
     * The output of a value given as Symja text, such as a cell of a table.
     */
    public static OutputFormat toOutput(String text, EvaluateConfig config) {
        return evaluate(text, config);
    }

    /**
     * The tokens of the answer in the output format the config asks for.
     */
    public static FormattedResult format(ExpressionList list, EvaluateConfig config) {
        // approximate is false, so an exact irrational answer stays exact unless the config is
        // DECIMAL.
        OutputFormat output = evaluate(list, config, false);
        return new FormattedResult(output.getComponents(), output.getDisplayComponents());
    }

    /**
     * The prime factors of the value, as p^k × q × ...; a prime gives one number token.
     */
    public static ExpressionList factorize(ExpressionList list, EvaluateConfig config) {
        Engine engine = getInstance();
        IExpr value = engine.evaluate(CellFormat.format(list, config));
        // FactorInteger gives pairs {prime, exponent}; for 12 that is {{2,2},{3,1}}, written as
        // 2^2×3.
        IExpr factors = engine.evaluate(F.FactorInteger(value));
        // A value FactorInteger cannot handle stays unevaluated rather than becoming a list of
        // lists, and is reported as a domain error.
        if (!factors.isListOfLists()) {
            throw new DomainException("Prime factors need a rational number");
        }
        ExpressionList result = new ExpressionList();
        for (IExpr factor : (IAST) factors) {
            if (!result.isEmpty()) {
                // A multiply sign goes only between factors, never before the first.
                result.add(OperatorFactory.multiply());
            }
            result.add(new NumberToken(factor.first().toString()));
            // An exponent of 1 is left out, so the factor 3^1 is written as 3.
            if (!factor.second().isOne()) {
                result.add(OperatorFactory.power());
                result.add(new NumberToken(factor.second().toString()));
            }
        }
        return result;
    }

    /**
     * Solves the Solve expression (its text is solveText) and lists each solution as x=.., y=..
     * in a SolveResult, exact and numeric. When Solve finds nothing and numericIfFail is set,
     * NSolve is tried.
     */
    public static OutputFormat createSolveOutput(ExpressionList input, String solveText, IExpr solve,
                                                 EvaluateConfig config, boolean numericIfFail) {
        Engine engine = getInstance();
        IExpr solutions = engine.evaluate(solveText);
        // An answer still headed by Solve means no solution was produced; replacing the head keeps
        // the arguments, so Solve({x^5+x==1},x) is retried as NSolve({x^5+x==1},x).
        if (solutions.isAST(S.Solve) && numericIfFail) {
            solutions = engine.evaluate(((IAST) solve).apply(S.NSolve));
        }
        SolveResult output = new SolveResult(null);
        // Only a list of lists is read as solutions; an empty list or any other answer leaves the
        // result with no rows.
        if (solutions.isListOfLists()) {
            for (IExpr solution : (IAST) solutions) {
                // Each row is paired with its numeric form, from evaluating N of the same rules.
                output.addRow(toRow((IAST) solution), toRow((IAST) engine.evaluate(F.N(solution))));
            }
        }
        output.setSymbolic(config.getCalculateType() == CalculateType.SYMBOLIC);
        return output;
    }

    /**
     * The rules {x->1, y->2} as the tokens x=1, y=2.
     */
    private static ExpressionList toRow(IAST rules) {
        ExpressionList row = new ExpressionList();
        for (IExpr rule : rules) {
            // An empty rule list gives an empty row; otherwise there is one separator fewer than
            // rules.
            if (!row.isEmpty()) {
                row.add(TokenFactory.createSeparatorToken());
            }
            row.addAll(toTokens(rule.first()));
            row.add(OperatorTokens.createEqual());
            row.addAll(toTokens(rule.second()));
        }
        return row;
    }

    /**
     * Tokens of an expression, each number as one NumberToken.
     */
    private static ExpressionList toTokens(IExpr expr) {
        // Always converted in decimal base, whatever the config's number base.
        return ExpressionUtils.convert(CellFormat.toExpressionList(expr), NumberBase.DECIMAL);
    }

    /**
     * Wraps the answer. The input tokens are kept as the components of the output, so the
     * as... forms evaluate them again with their own settings.
     */
    private OutputFormat createOutput(ExpressionList input, IExpr exact, EvaluateConfig config, boolean approximate) {
        // Checked on the exact answer before any numeric step; e.g. 1/0 gives ComplexInfinity and
        // 0/0 gives Indeterminate, and both are reported as division by zero.
        if (exact.isComplexInfinity() || exact.isIndeterminate()) {
            throw new DomainException("Division by zero");
        }
        IExpr value = exact;
        // DECIMAL always goes numeric; otherwise only with approximate, and only for a numeric
        // expression that is not already a number or a list. E.g. Sqrt(2) becomes 1.414..., while
        // 1/3 (a number) and {Sqrt(2)} (a list) stay exact.
        if (config.getCalculateType() == CalculateType.DECIMAL
                || (approximate && !exact.isNumber() && !exact.isList() && exact.isNumericFunction(true))) {
            value = evaluate(F.N(exact));
        }
        // a single number, exact (Sqrt(2), 3+4*I) or not
        boolean scalar = !value.isList() && value.isNumericFunction(true);
        // In real mode a scalar with an imaginary part is refused; lists and symbolic answers are
        // not checked here.
        if (!config.isComplexMode() && scalar && !value.isRealResult()) {
            throw new DomainException("Complex result in real mode");
        }
        app.evaluate.config.OutputFormat format = config.getOutputFormat();
        // A complex scalar is shown in polar form whenever the complex format asks for it,
        // overriding the general output format; real scalars keep the general one.
        if (scalar && !value.isRealResult()
                && config.getComplexOutputFormat() == app.evaluate.config.OutputFormat.POLAR_COORDINATES) {
            format = app.evaluate.config.OutputFormat.POLAR_COORDINATES;
        }
        if (scalar) {
            switch (format) {
                case POLAR_COORDINATES:
                    return new PolarResult(input, toTokens(evaluate(F.Abs(value))), angleTokens(value, config));
                case POLAR_TO_RECT:
                    return new RectangularResult(input, toTokens(evaluate(F.Re(value))), toTokens(evaluate(F.Im(value))));
                case DMS:
                    if (value.isRealResult()) {
                        // DMS applies only to real values and works from the input tokens, not
                        // from value; a complex value breaks out to the shape checks below.
                        return new DmsConverter().convertToDms(input, ConvertHelper.convert(input, config), config);
                    }
                    break;
                default:
                    break;
            }
        }
        // Order matters below: fractions are tested before inexact reals, and inexact numbers
        // before exact complex ones.
        if (value.isFraction()) {
            return new FractionResult((IFraction) value);
        }
        if (value.isReal() && value.isInexactNumber()) {
            return new DecimalResult(value.evalDouble());
        }
        if (value.isNumber() && value.isInexactNumber()) {
            return new ComplexResult(input, value.re().evalDouble(), value.im().evalDouble());
        }
        if (value.isNumber() && !value.isReal()) {
            return new ExpressionResult(input, complexTokens(value));
        }
        // isMatrix gives the row and column counts, or null when the value is not a matrix.
        int[] dimensions = value.isMatrix();
        if (dimensions != null) {
            ExpressionList[][] cells = new ExpressionList[dimensions[0]][dimensions[1]];
            for (int row = 0; row < dimensions[0]; row++) {
                for (int column = 0; column < dimensions[1]; column++) {
                    // Symja lists are 1-based, with the head at index 0, so row and column are
                    // shifted by one.
                    cells[row][column] = toTokens(((IAST) value).getAST(row + 1).get(column + 1));
                }
            }
            return new MatrixResult(Matrices.of(cells), (IAST) value);
        }
        // a list of numbers is a vector, shown as the VECTOR mode's vectors are
        int length = value.isVector();
        if (length >= 0 && value.isNumericFunction(true)) {
            ExpressionList[] cells = new ExpressionList[length];
            for (int i = 0; i < length; i++) {
                cells[i] = toTokens(((IAST) value).get(i + 1));
            }
            // The vector is passed as a single row of cells.
            return new MatrixResult(calc.vector.VectorFactory.fromMatrix(new ExpressionList[][]{cells}), (IAST) value);
        }
        // Anything else, such as a symbolic expression, is shown as its tokens with the input
        // kept.
        return new ExpressionResult(input, toTokens(value));
    }

    /**
     * An exact complex number as re+im i, e.g. 5+5i, 3-4i, -i, 1/2-1/2i (Symja writes 5+I*5): a zero
     * real part and an imaginary part of 1 are left out.
     */
    private static ExpressionList complexTokens(IExpr value) {
        ExpressionList tokens = new ExpressionList();
        if (!value.re().isZero()) {
            tokens.addAll(toTokens(value.re()));
        }
        // The sign comes from im alone: a negative im always writes minus, even with no real part,
        // and plus is written only after a real part. Trace for 1/2-1/2*I: 1/2, minus, 1/2, then
        // i.
        if (value.im().isNegative()) {
            tokens.add(OperatorFactory.minus());
        } else if (!tokens.isEmpty()) {
            tokens.add(OperatorFactory.plus());
        }
        if (!value.im().abs().isOne()) {
            tokens.addAll(toTokens(value.im().abs()));
        }
        tokens.add(ConstantFactory.imaginary());
        return tokens;
    }

    /**
     * Tokens of the angle of the value; in degrees the degree mark follows, as in 45°.
     */
    private ExpressionList angleTokens(IExpr value, EvaluateConfig config) {
        ExpressionList tokens = toTokens(angleOf(value, config));
        if (config.getAngleUnit() == AngleUnit.DEGREE) {
            tokens.add(TokenFactory.createDegreeToken());
        }
        return tokens;
    }

    /**
     * Arg of the value in the angle unit of the config (ArgDegree and ArgGradian are rules of
     * RuleLibrary).
     */
    private IExpr angleOf(IExpr value, EvaluateConfig config) {
        String name = "Arg";
        // Radians use Symja's own Arg; the other units need the rules loaded into this engine by
        // its constructor.
        if (config.getAngleUnit() == AngleUnit.DEGREE) {
            name = "ArgDegree";
        } else if (config.getAngleUnit() == AngleUnit.GRADIAN) {
            name = "ArgGradian";
        }
        IExpr angle = evaluate(name + "(" + CellFormat.format(value) + ")");
        // An inexact value gets an inexact angle, so a decimal modulus is not paired with an exact
        // angle.
        return value.isInexactNumber() ? evaluate(F.N(angle)) : angle;
    }

    /**
     * The app's error for a Symja error; other exceptions are returned as they are.
     */
    private static RuntimeException toAppError(RuntimeException e) {
        if (e instanceof SyntaxError) {
            return new ExternalException((SyntaxError) e);
        }
        // Checked before MathException, so an exceeded limit becomes MemoryOverflowException
        // rather than IoException.
        if (e instanceof LimitException) {
            return new MemoryOverflowException();
        }
        if (e instanceof MathException) {
            return new IoException((MathException) e);
        }
        // Anything else, including exceptions that are not Symja's, goes back unchanged, and the
        // caller rethrows it.
        return e;
    }
}
