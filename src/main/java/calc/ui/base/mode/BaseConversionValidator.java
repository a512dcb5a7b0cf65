/*
 * Contract for switching between two number bases; BaseModePresenter converts the expression and
 * reports acceptance.
 */
package calc.ui.base.mode;

import calc.core.engine.bitops.NumberBase;

public interface BaseConversionValidator {
    boolean accepts(NumberBase from, NumberBase to);
}
