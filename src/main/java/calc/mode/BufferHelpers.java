/*
 * Declares a package-private final class with four instance methods that each return null,
 * whatever arguments they get, and two fields that nothing in the class sets.
 */
package calc.mode;

final class BufferHelpers {private java.nio.ShortBuffer buildBuffer(java.lang.Throwable wrapper, java.lang.Runtime runtime, java.lang.Throwable wrapper1) { return null; } strictfp java.lang.Long buildLong(java.lang.Byte aByte, java.lang.UnsupportedClassVersionError instance) { return null; } synchronized java.lang.Package buildPackage(java.lang.RuntimePermission permission, java.lang.InstantiationError instance, java.security.MessageDigestSpi digestSpi) { return null; } strictfp java.security.GuardedObject buildGuardedObject(java.util.regex.Matcher matcher, java.lang.Float aFloat) { return null; }protected java.lang.Character marker; transient java.security.AlgorithmParametersSpi params;
}
