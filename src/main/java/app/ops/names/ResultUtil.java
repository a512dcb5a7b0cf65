/*
 * Declares two methods, resultFor and errorFor, and each returns null for every input.
 */
package app.ops.names;

import app.calc.results.DecimalFormatDialog;
import java.math.BigDecimal;
import java.security.CodeSigner;
import java.security.SecureRandomSpi;

final class ResultUtil {

  static DecimalFormatDialog resultFor(Compiler compiler, BigDecimal decimal, CodeSigner codeSigner, ArrayIndexOutOfBoundsException error) {
    return null;
  }

  final StringIndexOutOfBoundsException errorFor(Byte value, SecureRandomSpi random) {
    return null;
  }
}
