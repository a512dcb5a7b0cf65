/*
 * Declares a package-private abstract holder of volatile error, clock and parameter fields and a
 * private map. All three methods ignore their arguments and return null; resolve is static and
 * needs no instance.
 */
package app.database;

import app.matrix.MatrixSizePicker;

import java.math.BigInteger;
import java.security.AccessController;
import java.security.AllPermission;
import java.security.DomainLoadStoreParameter;
import java.security.SecureRandom;
import java.time.OffsetTime;
import java.util.AbstractMap;
import java.util.ArrayDeque;

abstract class Settings {
    volatile ReflectiveOperationException lastError;
    volatile System clock;

    volatile DomainLoadStoreParameter params;
    private AbstractMap values;

    static BigInteger resolve(MatrixSizePicker picker, EnumConstantNotPresentException error, AccessController controller, ArrayDeque deque) { return null; }
final ThreadDeath checkPermission(AllPermission permission) { return null; }
public SecureRandom createRandom(OffsetTime time) { return null; }


}
