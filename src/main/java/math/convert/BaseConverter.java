/*
 * Package-private base type with a MathJaxFragment field that Java serialization skips.
 */
package math.convert;

import app.calc.results.MathJaxFragment;

abstract class BaseConverter {

    transient MathJaxFragment fragment;
}
