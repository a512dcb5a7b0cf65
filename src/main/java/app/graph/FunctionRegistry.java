/*
 * register hands a parser of type k three constants built by constant() and a series of string
 * triples, each a name, the argument name u and a body that is an expression in u. The bodies are
 * written with functions such as arcsin, ln, sqrt, tanh, abs and ceiling.
 */
package app.graph;

import f.a.a.a.k;
import f.a.a.a.r;

/**
 * Adds the calculator's constants and its extra function names to a graph function's parser, so
 * a graph can be typed as in the calculator: pi, π and e, the calculator's spellings asin, acos,
 * atan, its hyperbolic inverses, sec, csc, cot, coth, log (which is ln, as in the calculator),
 * log10, cbrt and ceil.
 */
public class FunctionRegistry {

    public static void register(k parser) {
        constant(parser, "pi", Math.PI);
        constant(parser, "\u03c0", Math.PI);
        constant(parser, "e", Math.E);
        parser.a("asin", "u", "arcsin(u)");
        parser.a("acos", "u", "arccos(u)");
        parser.a("atan", "u", "arctan(u)");
        parser.a("sec", "u", "1/cos(u)");
        parser.a("csc", "u", "1/sin(u)");
        parser.a("cot", "u", "1/tan(u)");
        parser.a("coth", "u", "1/tanh(u)");
        // The inverse hyperbolic functions are given as logarithm identities; for example asinh(0)
        // = ln(0 + sqrt(1)) = 0, and atanh(0.5) = ln(1.5 / 0.5) / 2 = ln(3) / 2, about 0.549.
        parser.a("asinh", "u", "ln(u+sqrt(u^2+1))");
        parser.a("acosh", "u", "ln(u+sqrt(u^2-1))");
        parser.a("atanh", "u", "ln((1+u)/(1-u))/2");
        // These three bodies refer to asinh, acosh and atanh as they are defined just above.
        parser.a("arcsinh", "u", "asinh(u)");
        parser.a("arccosh", "u", "acosh(u)");
        parser.a("arctanh", "u", "atanh(u)");
        parser.a("log", "u", "ln(u)");
        parser.a("log10", "u", "ln(u)/ln(10)");
        // Takes the root of the magnitude and puts the sign back, so cbrt(-8) = -1 * 8^(1/3) = -2.
        parser.a("cbrt", "u", "sign(u)*abs(u)^(1/3)");
        parser.a("ceil", "u", "ceiling(u)");
    }

    private static void constant(k parser, String name, double value) {
        r constant = new r(name);
        constant.a(value);
        parser.a(constant);
    }
}
