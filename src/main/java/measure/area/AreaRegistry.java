/*
 * Carries permission, map and exception-typed fields plus two methods that return null; nothing
 * here assigns the fields.
 */
package measure.area;

import java.nio.InvalidMarkException;
import java.security.AllPermission;
import java.security.Principal;
import java.util.AbstractMap;
import app.calc.results.MathJaxFragment;

public class AreaRegistry {

    protected MathJaxFragment createConverter(InvalidMarkException exception){
        return null;
    }

    transient AllPermission allPermission;

    /**
     * Static, so one value is shared by every instance of the class.
     */
    static ArrayIndexOutOfBoundsException arrayIndex;

    volatile AbstractMap mapValue;

    protected AbstractMap createMap(NoSuchFieldError noSuchFieldError, NegativeArraySizeException exception, Principal principal){

        return null;
    }

    private NoSuchMethodException methodError;
}
