/*
 * Turns a named function call node into a command string for the evaluation engine. render first
 * asks convertTrig, which handles trigonometric and inverse trigonometric names and returns null
 * for anything else. It then switches on the function type, and types without their own case go
 * through convertSpecial. Most cases copy the config and mark the bound variable as kept, so a
 * VariableNode in the body prints its name instead of its stored value, while bounds use the
 * caller's config. isMatrix and isConstant classify list nodes by their children and other calls
 * by name through FunctionNames.
 */
package app.maxima.render;

import android.os.Build;

import app.editor.token.Token;
import app.evaluate.config.AngleUnit;
import app.evaluate.config.EvaluateConfig;
import app.evaluate.error.parse.ParsingException;
import app.ops.names.NamedFunction;
import com.soltavik.common.debug.DebugLog;
import math.convert.FunctionNames;
import math.expr.symbols.Expression;

/**
 * Node for a named function call.
 *
 */
public class FunctionNode extends ArgSource<NamedFunction> {

    public FunctionNode(NamedFunction expr) {
        super(expr);
    }

    @Override
    public String render(EvaluateConfig config) {
        // trig function first
        String trigToString = convertTrig(config);
        // A non-null result means the name matched one of the trig groups and rendering is
        // finished; the type switch below is reached only for other names.
        if (trigToString != null) {
            return trigToString;
        }

         // not a trig function
        switch (((NamedFunction) token).getType()) {
            case FUN_SUM:
            case FUN_PRODUCT: {
                // Three arguments mean (body, from, to) with an implicit x; any other count must
                // be exactly four, (body, variable, from, to). For sum(k^2, k, 1, 10) the
                // four-argument branch yields the function name followed by (k^2,{k,1,10}), with k
                // printed as a name.
                if (getArgumentCount() == 3) {
                    // no variable given, x is used
                    String symbol = "x";
                    EvaluateConfig newConfig = config.copy().keepVariables(symbol);

                    // Only the body is rendered with x kept; the bounds use config, so a stored
                    // value of x inside a bound is still substituted.
                    String arg0 = arguments.get(0).toMathString(newConfig);
                    String from = arguments.get(1).toMathString(config);
                    String to = arguments.get(2).toMathString(config);

                    return "" +
                            ((NamedFunction) token).toString() + "(" +
                            arg0 +
                            ",{" + symbol + "," + from + "," + to + "})";
                } else {
                    // The count and variable checks run before the second argument is cast to
                    // VariableNode and its name is read.
                    checkArgumentCount(4);
                    checkVariableArgument(1);
                    VariableNode var = (VariableNode) getArguments().get(1);
                    String symbol = ((Expression) var.getToken()).getName();
                    EvaluateConfig newConfig = config.copy().keepVariables(symbol);

                    String fun = arguments.get(0).toMathString(newConfig);
                    String from = arguments.get(2).toMathString(config);
                    String to = arguments.get(3).toMathString(config);

                    return "" +
                            ((NamedFunction) token).toString() + "(" +
                            fun +
                            ",{" + symbol + "," + from + "," + to + "})";
                }
            }

            case FUN_NUMERIC_DERIVATIVE: {
                checkArgumentCount(2);
                // All arguments, not just the body, are rendered with x kept.
                EvaluateConfig newConfig = config.copy().keepVariables("x");
                return "" +
                        ((NamedFunction) token).toString() + "(" +
                        joinArguments(newConfig) +
                        ")";
            }

            case FUN_DERIVATIVE: {
                checkArgumentCount(2);
                // The second argument must carry an Expression token, otherwise a ParsingException
                // names it; every variable is then kept and angles switch to radians for all
                // arguments.
                ArgSource<? extends Token> function = getArguments().get(1);
                Token universalToken = function.getToken();
                if (universalToken instanceof Expression) {
                    EvaluateConfig newConfig = config.copy();
                    newConfig.setKeepAllVariables(true);
                    newConfig.setAngleUnit(AngleUnit.RADIAN);
                    return "" +
                            ((NamedFunction) token).toString() + "(" +
                            joinArguments(newConfig) +
                            ")";
                } else {
                    throw new ParsingException(universalToken);
                }
            }
            case FUN_UNDEFINED_INTEGRATE: {
                checkArgumentCount(2);
                ArgSource<? extends Token> function = getArguments().get(1);
                Token universalToken = function.getToken();
                if (universalToken instanceof Expression) {
                    // Only the symbol of the second argument is kept, unlike FUN_DERIVATIVE, which
                    // keeps every variable.
                    EvaluateConfig newConfig = config.copy().keepVariables(universalToken.getSymbol());

                    newConfig.setAngleUnit(AngleUnit.RADIAN);
                    return "" +
                            ((NamedFunction) token).toString() + "(" +
                            joinArguments(newConfig) +
                            ")";
                } else {
                    throw new ParsingException(universalToken);
                }
            }

            case FUN_DEFINED_INTEGRATE: {
                // Three or four arguments pass; any other count is handed to
                // checkArgumentCount(3).
                if (getArgumentCount() == 3 || getArgumentCount() == 4) {
                    // valid argument count
                } else {
                    checkArgumentCount(3);
                }

                EvaluateConfig newConfig;
                // With four arguments the second names the variable; with three, x is assumed.
                if (getArgumentCount() == 4) {
                    checkVariableArgument(1);
                    VariableNode var = (VariableNode) getArguments().get(1);
                    String symbol = ((Expression) var.getToken()).getName();
                    newConfig = config.copy().keepVariables(symbol);
                } else {
                    newConfig = config.copy().keepVariables("x");
                }

                String fun = arguments.get(0).toMathString(newConfig);
                String varName;
                String from, to;
                if (getArgumentCount() == 3) {
                    varName = "x";
                    from = arguments.get(1).toMathString(config);
                    to = arguments.get(2).toMathString(config);
                } else {
                    // Rendered with newConfig, where this variable is kept, so the variable
                    // argument prints as its name.
                    varName = arguments.get(1).toMathString(newConfig);
                    from = arguments.get(2).toMathString(config);
                    to = arguments.get(3).toMathString(config);
                }

                // On API level 21 (Lollipop) or later, or whenever DebugLog.DEBUG is false, a
                // symbolic Integrate is emitted; only a debug build on an older API gets
                // NIntegrate with Method->Romberg. Example: body x^2 from 0 to 1 gives
                // Integrate(x^2,{x,0,1}).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || !DebugLog.DEBUG) {
                    return "Integrate(" +
                            fun + "," +
                            "{" + varName + "," + from + "," + to + "})";
                } else {
                    return "NIntegrate(" +
                            fun + "," +
                            "{" + varName + "," + from + "," + to + "},Method->Romberg" + ")";
                }
            }

            case FUN_LIMIT: {
                // Exactly two arguments; x is kept and angles are in radians for both.
                checkArgumentCount(2);
                // variable
                String varName = "x";
                EvaluateConfig newConfig = config.copy().keepVariables(varName);
                newConfig.setAngleUnit(AngleUnit.RADIAN);

                String arg0 = joinArguments(newConfig);
                return "" +
                        ((NamedFunction) token).toString() + "(" +
                        arg0 +
                        ")";
            }


            // Renders the first argument plus the second times I: arguments 3 and 4 give
            // (3+(4)*I).
            case FUN_POL: {
                checkArgumentCount(2);
                String arg0 = this.arguments.get(0).toMathString(config);
                String arg1 = this.arguments.get(1).toMathString(config);
                return "(" + arg0 + "+(" + arg1 + ")*I" + ")";
            }
            // Renders r times Cos of the angle plus r times Sin of the angle times I, with the
            // first argument as r and the second as the angle; both trig calls go through
            // TrigNames.angleFunction with config.
            case FUN_REC: {
                checkArgumentCount(2);
                String arg0 = this.arguments.get(0).toMathString(config);
                String arg1 = this.arguments.get(1).toMathString(config);
                String newArg0 = "(" + arg0 + ")*" + TrigNames.angleFunction("Cos", arg1, config);
                String newArg1 = "(" + arg0 + ")*" + TrigNames.angleFunction("Sin", arg1, config);
                return newArg0 + "+(" + newArg1 + ")*I";
            }

            case FUN_I_SURD: {
                // convertPower checks for exactly two arguments itself.
                return convertPower(config);
            }
            case FUN_SOLVE: {
                // Every variable in every argument is kept; no argument count is checked here.
                EvaluateConfig cfg = config.copy().setKeepAllVariables(true);
                return "" +
                        ((NamedFunction) token).toString() + "(" +
                        joinArguments(cfg) +
                        ")";
            }
            default: {
                // Names listed in TrigNames.trigModes get a radian copy of config; reassigning the
                // parameter affects only this call.
                if (isSpecialFunction(((NamedFunction) token).toString())) {
                    config = config.copy()
                            .setAngleUnit(AngleUnit.RADIAN);
                }
                return convertSpecial(config);
            }
        }
    }

    /**
     * For a list node the result is true only when every argument is itself a list, so an empty
     * list counts as a matrix; any other call is a matrix when FunctionNames lists its name.
     */
    @Override
    public boolean isMatrix(EvaluateConfig config) {
        // functions
        if (isList()) {
            for (ArgSource<? extends Token> token : getArguments()) {
                if (!((ArgSource) token).isList()) {
                    return false;
                }
            }
            return true; // all children are lists
        }
        return FunctionNames.isMatrixFunction(((NamedFunction) token).toString());
    }

    /**
     * A list node is constant only when no element is a list or matrix and each element is
     * constant; otherwise the name must be in the simple-function table.
     */
    @Override
    public boolean isConstant(EvaluateConfig config) {
        // functions
        if (isList()) {
            for (ArgSource<? extends Token> token : getArguments()) {
                if (((ArgSource) token).isList() || ((ArgSource) token).isMatrix(config) || !((ArgSource) token).isConstant(config)) {
                    return false;
                }
            }
            return true;
        }
        return FunctionNames.isSimpleFunction(((NamedFunction) token).toString());
    }

    @Override
    public String toString() {
        return ((NamedFunction) token).toString();
    }

    /**
     * Matches the upper-cased display string against the same names convertTrig handles, whereas
     * convertTrig tests toString.
     */
    public boolean isTrigonometric() {
        switch (((NamedFunction) getToken()).toDisplayString().toUpperCase()) {
            case "SIN":
            case "COS":
            case "TAN":
            case "COT":
            case "CSC":
            case "SEC":
            case "ARCCOS":
            case "ARCSIN":
            case "ARCTAN":
            case "ARCCOT":
            case "ARCCSC":
            case "ARCSEC":
            case "ARG":
            case "VECTORANGLE":
                return true;
            default:
                return false;
        }
    }

    /**
     * Converts trigonometric functions.
     *
     * @param config    information about conversion
     * @return a trig fun. or null
     */
    private String convertTrig(EvaluateConfig config) {
        // Names are compared after upper-casing, so Sin and SIN both match; the emitted call keeps
        // the token's own spelling.
        String asUpper = ((NamedFunction) token).toString().toUpperCase();
        switch (asUpper) {
            case "SIN":
            case "COS":
            case "TAN":
            case "COT":
            case "CSC":
            case "SEC": {
                // Forward trig functions take exactly one argument; the inverse group below checks
                // no count and joins all arguments.
                checkArgumentCount(1);

                String trigFun = ((NamedFunction) token).toString();
                String arg = joinArguments(config);
                // The JSX engine gets TrigNames.wrapAngleArg; every other engine, including a null
                // engine, gets TrigNames.angleFunction.
                if (config.getEngine() == EvaluateConfig.Engine.JSX) {
                    return TrigNames.wrapAngleArg(trigFun, arg, config);
                } else {
                    return TrigNames.angleFunction(trigFun, arg, config);
                }
            }
            case "ARCCOS":
            case "ARCSIN":
            case "ARCTAN":
            case "ARCCOT":
            case "ARCCSC":
            case "ARCSEC":
            case "ARG":
            case "VECTORANGLE":
                String trigFun = ((NamedFunction) token).toString();
                String arg = joinArguments(config);
                if (config.getEngine() == EvaluateConfig.Engine.JSX) {
                    return TrigNames.wrapInverseAngle(trigFun, arg, config);
                } else {
                    return TrigNames.angleFunction(trigFun, arg, config);
                }
        }
        return null;
    }

    /**
     * @param name a function name
     * @return true if the function is a special function
     */
    private boolean isSpecialFunction(String name) {
        // Case-insensitive match against each entry of TrigNames.trigModes; false when none
        // matches.
        for (String s : TrigNames.trigModes) {
            if (name.equalsIgnoreCase(s)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Convert known functions whose arguments name variables.
     *
     * @param config how to modify the operation
     * @return a string representation of the node
     */
    private String convertSpecial(EvaluateConfig config) {
        // Each recognised name, compared case-insensitively, fixes the argument count and which
        // argument names the variable or variable list to keep. An unrecognised name keeps config
        // unchanged and, under the JSX engine only, is replaced by TrigNames.aliasFor. For
        // Roots(p, y) the second argument y is kept, so y prints as a name.
        String funName = ((NamedFunction) token).toString();
        if (funName.equalsIgnoreCase("Discriminant")
                || funName.equalsIgnoreCase("Roots")
                || funName.equalsIgnoreCase("Exponent")
                || funName.equalsIgnoreCase("Eliminate")
                || funName.equalsIgnoreCase("InterpolatingPolynomial")) {
            // variable is the second argument
            checkArgumentCount(2);
            config = convertArgument(1, config);
        } else if (funName.equalsIgnoreCase("Resultant")
                ||
                funName.equalsIgnoreCase("Fit")) {
            // variable is the third argument
            checkArgumentCount(3);
            // Resultant and Fit take three arguments with the variable third.
            config = convertArgument(2, config);
        } else if (funName.equalsIgnoreCase("FindInstance") ||
                funName.equalsIgnoreCase("GroebnerBasis") ||
                funName.equalsIgnoreCase("MonomialList") ||
                funName.equalsIgnoreCase("NMaximize") ||
                funName.equalsIgnoreCase("NMinimize") ||
                funName.equalsIgnoreCase("SatisfiableQ") ||
                funName.equalsIgnoreCase("TautologyQ")
        ) {
            checkArgumentCount(2);
            // These take a list of variables as the second argument, and each of them is kept.
            config = convertArgumentList(1, config);
        } else if (funName.equalsIgnoreCase("FindRoot")) {
            checkArgumentCount(2);
            // second arg is a list whose first element is the variable
            checkListArgument(1);

            // The second argument must be a three-element list whose first element is the
            // variable, e.g. {x, 0, 1}; only x is kept.
            FunctionNode functionNode = (FunctionNode) getArguments().get(1);
            functionNode.checkArgumentCount(3);
            functionNode.checkVariableArgument(0);
            config = functionNode.convertArgument(0, config);
        } else if (funName.equalsIgnoreCase("Solve")) {
            checkArgumentCount(2);
            // When the first argument is a collection, the second is read as a list of variables;
            // otherwise as a single variable.
            if (((ArgSource) getArguments().get(0)).isCollection()) {
                config = convertArgumentList(1, config);
            } else {
                config = convertArgument(1, config);
            }
        } else if (funName.equalsIgnoreCase("SatisfiabilityCount")) {
            // One argument needs no variable list; two or more must be exactly two, with the
            // second a variable list.
            if (getArguments().size() < 2) {
                checkArgumentCount(1);
            } else {
                checkArgumentCount(2);
                config = convertArgumentList(1, config);
            }
        } else if (funName.equalsIgnoreCase("SatisfiabilityInstances")) {
            // Two or three arguments are accepted; in both cases the second is a variable list.
            if (getArguments().size() != 2) {
                checkArgumentCount(3);
            } else {
                checkArgumentCount(2);
            }
            config = convertArgumentList(1, config);
        } else if (funName.equalsIgnoreCase("NRoots")) {
            checkArgumentCount(1);

            // NRoots takes one argument and keeps x.
            String freeVariable = "x";
            config = config.copy().keepVariables(freeVariable);
        } else if (config.getEngine() == EvaluateConfig.Engine.JSX) {
            funName = TrigNames.aliasFor(funName, config);
        }
        // Example: on an engine other than JSX, a name matching no branch, such as Factor(p),
        // comes out as Factor( plus the arguments rendered with the caller's config and ).
        return funName + "(" + joinArguments(config) + ")";
    }

    /**
     * Renders base^(1/exponent): base 8 and exponent 3 give ((8)^(1/(3))). The exponent is
     * simplified first unless config is recording steps or canSimplify declines.
     */
    private String convertPower(EvaluateConfig config) {
        checkArgumentCount(2);
        ArgSource arg0 =  this.getExponent(); // exp
        ArgSource arg1 = this.getBase(); // base

        if (!config.isRecordSteps() && canSimplify(arg0)) {
            simplify(arg0);
        }

        return "((" + arg1.toMathString(config) + ")^(1/(" + arg0.toMathString(config) + ")))";
    }

    /**
     * Checks that the argument at index is a variable, then returns config.copy() with that
     * variable's name kept.
     */
    private EvaluateConfig convertArgument(int index, EvaluateConfig config) {
        checkVariableArgument(index);
        ArgSource<? extends Token> source = getArguments().get(index);
        Expression variable = (Expression) source.getToken();
        return config.copy().keepVariables(variable.getName());

    }

    /**
     * The argument at index must be a list whose elements are all variables; every name is kept in
     * one shared copy, so {x, y} yields a config keeping both.
     */
    private EvaluateConfig convertArgumentList(int index, EvaluateConfig config) {
        // force type to be list
        checkVariableListArgument(index);
        FunctionNode listFunction = (FunctionNode) getArguments().get(index);
        EvaluateConfig listConfig = config.copy();
        for (ArgSource<? extends Token> token : listFunction.getArguments()){
            VariableNode varArg = (VariableNode) token;
            Expression variable = (Expression) varArg.getToken();
            listConfig.keepVariables(variable.getName());
        }
        return listConfig;
    }
}
