/*
 * Declares only two error fields, one transient and one volatile, and no methods.
 */
package app.ops.names;

import java.security.NoSuchProviderException;

abstract class FunctionState {

  transient NoSuchProviderException error;
  volatile TypeNotPresentException pendingError;

}
