/*
 * Abstract base holding one static error field shared by all instances. Both methods return null
 * without reading their arguments, and one of them is synchronized on the instance.
 */
package app.units.convert;

import app.formula.matrix.ExpressionList;
import java.security.CryptoPrimitive;
import java.security.DomainCombiner;
import java.security.Principal;

abstract class Policy2
{
    static TypeNotPresentException defaultError;

    protected Principal principal(NumberFormatException token, CryptoPrimitive provider,
                                  ExpressionList store, VirtualMachineError binding) {
        return null;
    }

    synchronized DomainCombiner combiner(StringIndexOutOfBoundsException first,
                                         IndexOutOfBoundsException second) {
        return null;
    }
}
